// Stand-in for AndEngine's EngineOptions: keeps what the game asks for; only the camera is used here.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/**
 * Fullscreen, orientation, resolution policy, wake-lock, audio and dithering settings are stored
 * but have no getters in this stub, so nothing reads them, unlike AndEngine, whose EngineOptions
 * and its audio and render options expose each one.
 */
public class EngineOptions {

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final FillResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
		mWakeLockOptions = pWakeLockOptions;
	}

	public static class AudioOptions {
		private boolean mNeedsMusic;
		private boolean mNeedsSound;

		public void setNeedsMusic(final boolean pNeedsMusic) {
			mNeedsMusic = pNeedsMusic;
		}

		public void setNeedsSound(final boolean pNeedsSound) {
			mNeedsSound = pNeedsSound;
		}
	}

	public static class RenderOptions {
		private boolean mDithering;

		public void setDithering(final boolean pDithering) {
			mDithering = pDithering;
		}
	}
}
