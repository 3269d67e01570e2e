// Stand-in for AndEngine's Texture: an image that regions are cut from; loading it hands it to the
// texture manager. Nothing reaches GL.
package org.andengine.opengl.texture;

public class Texture {

	private final TextureManager mTextureManager;

	public Texture(final TextureManager pTextureManager) {
		mTextureManager = pTextureManager;
	}

	public void load() {
		mTextureManager.loadTexture(this);
	}
}
