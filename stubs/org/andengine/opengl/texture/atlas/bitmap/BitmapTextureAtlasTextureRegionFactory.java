// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: puts an asset image on an atlas and gives
// its region, or col x row equal tiles of it.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	/** The region has the size of the image; an image that does not fit on the atlas at x, y is refused. */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		// Opens the path as given, with no asset base path prefixed, unlike AndEngine, which
		// prepends the one set by setAssetBasePath; the image is never added to the atlas either.
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, size);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
		if (size.outWidth <= 0 || size.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pAssetPath);
		}
		if (pTextureX + size.outWidth > pBitmapTextureAtlas.getWidth() || pTextureY + size.outHeight > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " (" + size.outWidth + "x" + size.outHeight
					+ ") must not exceed the bounds of its atlas.");
		}
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final TextureRegion image = createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		final float tileWidth = image.getWidth() / pTileColumns;
		final float tileHeight = image.getHeight() / pTileRows;
		final TextureRegion[] tiles = new TextureRegion[pTileColumns * pTileRows];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				tiles[row * pTileColumns + column] = new TextureRegion(pBitmapTextureAtlas, pTextureX + column * tileWidth,
						pTextureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(pBitmapTextureAtlas, tiles);
	}
}
