// Stand-in for AndEngine's Sprite: a rectangle of a given size that can be a touch area. Nothing is drawn,
// so the region is not kept.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Touch and collision checks use an axis-aligned box built only from position, scale and parents,
 * so a rotated sprite is tested as if unturned, unlike AndEngine, which tests the rotated corners.
 */
public class Sprite extends Entity {

	private final float mWidth;
	private final float mHeight;

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pWidth, pHeight);
	}

	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mScaleCenterX = pWidth / 2;
		mScaleCenterY = pHeight / 2;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** Left, top, right and bottom in scene coordinates; a scale of 0 on the way leaves them empty. */
	private float[] getSceneBounds() {
		final float[] topLeft = convertLocalToSceneCoordinates(0, 0);
		final float[] bottomRight = convertLocalToSceneCoordinates(mWidth, mHeight);
		return new float[] { Math.min(topLeft[0], bottomRight[0]), Math.min(topLeft[1], bottomRight[1]),
				Math.max(topLeft[0], bottomRight[0]), Math.max(topLeft[1], bottomRight[1]) };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] bounds = getSceneBounds();
		return pX >= bounds[0] && pX < bounds[2] && pY >= bounds[1] && pY < bounds[3];
	}

	public boolean collidesWith(final Sprite pOther) {
		final float[] bounds = getSceneBounds();
		final float[] other = pOther.getSceneBounds();
		return Math.max(bounds[0], other[0]) < Math.min(bounds[2], other[2])
				&& Math.max(bounds[1], other[1]) < Math.min(bounds[3], other[3]);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] bounds = getSceneBounds();
		return new float[] { (pX - bounds[0]) * mWidth / (bounds[2] - bounds[0]),
				(pY - bounds[1]) * mHeight / (bounds[3] - bounds[1]) };
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
