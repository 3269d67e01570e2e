// Stand-in for AndEngine's SmoothCamera: its speeds only smooth moves of the camera, and nothing moves it.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight,
			final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}
}
