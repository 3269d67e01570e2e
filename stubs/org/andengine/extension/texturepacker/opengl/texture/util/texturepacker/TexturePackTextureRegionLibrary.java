// Stand-in for the AndEngine TexturePacker extension's TexturePackTextureRegionLibrary: a pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {

	private final HashMap<Integer, TexturePackerTextureRegion> mRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	public void put(final TexturePackerTextureRegion pRegion) {
		mRegions.put(pRegion.getID(), pRegion);
	}

	public TexturePackerTextureRegion get(final int pID) {
		return mRegions.get(pID);
	}
}
