// Stand-in for AndEngine's AnimatedSprite: shows the frames it is given in turn, as its current tile.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	private long[] mFrameDurations;
	private int[] mFrames;
	private long mLoopMillis;
	private float mAnimationSeconds;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	/** Shows pFrames in a loop, each for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopMillis = 0;
		for (final long duration : pFrameDurations) {
			mLoopMillis += duration;
		}
		mAnimationSeconds = 0;
		mCurrentTileIndex = pFrames[0];
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mFrames != null && mFrames.length > 1) {
			mAnimationSeconds += pSecondsElapsed;
			long millis = (long) (mAnimationSeconds * 1000) % mLoopMillis;
			int frame = 0;
			while (millis >= mFrameDurations[frame]) {
				millis -= mFrameDurations[frame++];
			}
			mCurrentTileIndex = mFrames[frame];
		}
	}
}
