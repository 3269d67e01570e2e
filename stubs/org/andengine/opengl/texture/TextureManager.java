// Stand-in for AndEngine's TextureManager: keeps the textures loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {

	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	/** Returns false when the texture was loaded already. */
	public boolean loadTexture(final Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}
}
