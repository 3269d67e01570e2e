/*
 * Holds the engine, activity, camera and vertex buffer manager in one shared instance, and builds
 * texture regions from them. prepareManager fills those fields and must run before any loader here
 * is used, since every loader reads them. getSimpleRegion and getTiledRegion each make and load a
 * new atlas for one image asset. getAnimatedRegion reads a TexturePacker sheet through
 * getTexturePack and gathers chosen frames into one tiled region that sprites can switch between.
 */
package com.pelvaTra.soft.drink.maker.manager;

import com.pelvaTra.soft.drink.maker.MainClass.Game;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {

	/**
	 * Created when the class loads, so getInstance never returns null, but the fields below stay
	 * null until prepareManager runs.
	 */
	private final static ResourceManager INSTANCE = new ResourceManager();

	public Engine engine;
	public Game activity;
	public Camera camera;

	public VertexBufferObjectManager vbom;

	public static void prepareManager(Engine engine, Game activity, Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Each call makes and loads a separate atlas of width by height and places the image at its
	 * top-left corner, so the size must be at least the image's. SplashScene asks for 480 by 800
	 * for a full-screen picture.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String fileName) {
		BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonAtlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonAtlas, activity, fileName, 0, 0);
	}

	public TiledTextureRegion getTiledRegion(int width, int height, String fileName, int col, int row) {
		BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		// The image is cut into col by row equal tiles; for example, an image 400 wide and 100
		// high with col 4 and row 1 gives four 100 by 100 frames.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTiledTextureAtlas,
				activity, fileName, 0, 0, col, row);
	}

	/**
	 * When frameCount is 0, frames are picked by the packer ids listed in frameIds; otherwise the
	 * first frameCount ids, 0 to frameCount-1, are used and frameIds is ignored. For example,
	 * frameCount 14 gives frames 0..13.
	 */
	public TiledTextureRegion getAnimatedRegion(String absolutePath, String texturePackerXml, int[] frameIds, int frameCount) {
		TexturePack texturePackForAnimatedSprite = getTexturePack(absolutePath, texturePackerXml);
		TexturePackTextureRegionLibrary texturePackLibrary = texturePackForAnimatedSprite.getTexturePackTextureRegionLibrary();

		if (frameCount == 0) {
			TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[frameIds.length];
			for (int i = 0; i < regions.length; i++) {
				regions[i] = texturePackLibrary.get(frameIds[i]);
			}
			return new TiledTextureRegion(texturePackForAnimatedSprite.getTexture(), regions);
		} else {
			// MenuScene passes a one-element frameIds with frameCount 14, so its region holds
			// frames 0 to 13 and frameIds goes unused.
			TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[frameCount];
			for (int i = 0; i < regions.length; i++) {
				regions[i] = texturePackLibrary.get(i);
			}
			return new TiledTextureRegion(texturePackForAnimatedSprite.getTexture(), regions);
		}
	}

	private TexturePack getTexturePack(String absolutePath, String xmlName) {
		TexturePack texturePack = null;
		try {
			texturePack = new TexturePackLoader(activity.getTextureManager(), absolutePath).loadFromAsset(
					activity.getAssets(), xmlName);
			// Loads the sheet's texture into the texture manager so regions taken from its library
			// can be drawn.
			texturePack.loadTexture();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return texturePack;
	}

}
