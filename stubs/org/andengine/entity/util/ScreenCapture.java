// Stand-in for AndEngine's ScreenCapture: at the next update of the scene it is attached to, writes the
// asked part of the screen as a PNG. Nothing is drawn here, so the picture is plain black.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {

	private int mCaptureWidth;
	private int mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mScreenCaptureCallback;

	public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth, final int pCaptureHeight,
			final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		// pCaptureX and pCaptureY are ignored, unlike AndEngine.
		mCaptureWidth = pCaptureWidth;
		mCaptureHeight = pCaptureHeight;
		mFilePath = pFilePath;
		mScreenCaptureCallback = pScreenCaptureCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mScreenCaptureCallback != null) {
			final IScreenCaptureCallback callback = mScreenCaptureCallback;
			mScreenCaptureCallback = null;
			final Bitmap screen = Bitmap.createBitmap(mCaptureWidth, mCaptureHeight, Bitmap.Config.ARGB_8888);
			screen.eraseColor(Color.BLACK);
			try (FileOutputStream out = new FileOutputStream(mFilePath)) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (final IOException e) {
				callback.onScreenCaptureFailed(mFilePath, e);
				return;
			}
			callback.onScreenCaptured(mFilePath);
		}
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
