// Stand-in for the AndEngine TexturePacker extension's TexturePackerTextureRegion: a region with its id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {

	private final int mID;

	public TexturePackerTextureRegion(final Texture pTexture, final int pID, final float pX, final float pY,
			final float pWidth, final float pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight);
		mID = pID;
	}

	public int getID() {
		return mID;
	}
}
