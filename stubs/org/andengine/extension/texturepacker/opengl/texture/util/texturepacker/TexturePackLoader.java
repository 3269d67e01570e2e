// Stand-in for the AndEngine TexturePacker extension's TexturePackLoader: reads a TexturePacker XML, a
// <texture file=...> element with <textureregion id x y width height> children, from the assets.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The sheet image named by the XML is only opened and closed to prove it exists, and no texture is
 * built from it, unlike AndEngine's loader, which loads that image into the pack's texture.
 */
public class TexturePackLoader {

	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	/** Throws when the XML or the sheet image it names is missing, or the XML is malformed. */
	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		final Texture texture = new Texture(mTextureManager);
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final String[] sheet = new String[1];
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) {
					if (pQualifiedName.equals("texture")) {
						sheet[0] = pAttributes.getValue("file");
					} else if (pQualifiedName.equals("textureregion")) {
						library.put(new TexturePackerTextureRegion(texture, Integer.parseInt(pAttributes.getValue("id")),
								Integer.parseInt(pAttributes.getValue("x")), Integer.parseInt(pAttributes.getValue("y")),
								Integer.parseInt(pAttributes.getValue("width")), Integer.parseInt(pAttributes.getValue("height"))));
					}
				}
			});
			if (sheet[0] == null) {
				throw new TexturePackParseException(pAssetPath + " names no <texture file=...>");
			}
			pAssetManager.open(mAssetBasePath + sheet[0]).close();
		} catch (final TexturePackParseException e) {
			throw e;
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
		return new TexturePack(texture, library);
	}
}
