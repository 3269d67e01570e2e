// Stand-in for AndEngine's TiledTextureRegion: the frames of one texture, by tile index.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TiledTextureRegion {

	private final Texture mTexture;
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(final Texture pTexture, final TextureRegion... pTextureRegions) {
		mTexture = pTexture;
		mTextureRegions = pTextureRegions;
	}

	public int getTileCount() {
		return mTextureRegions.length;
	}

	public TextureRegion getTextureRegion(final int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}
}
