/*
 * Checks ResourceManager's region helpers against real assets: the 480x800 splash image and the
 * dialog pack that dialog.xml lists.
 */
package com.pelvaTra.soft.drink.maker.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.pelvaTra.soft.drink.maker.MainClass.Game;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

	private static final String SPLASH = "gfx/scene_splash/splash.png";

	/**
	 * JUnit makes a new instance per test, so each test builds Game first and only then fetches
	 * the ResourceManager singleton.
	 */
	private final Game game = Robolectric.buildActivity(Game.class).setup().get();
	private final ResourceManager resources = ResourceManager.getInstance();

	@Test
	public void aSimpleRegionTakesTheImageSizeAndItsAtlasMustHoldIt() {
		// The 512x1024 atlas holds the image; the region takes the image's size, not the atlas's.
		TextureRegion splash = resources.getSimpleRegion(512, 1024, SPLASH);
		assertEquals(480, splash.getWidth(), 0);
		assertEquals(800, splash.getHeight(), 0);
		// An atlas one pixel shorter than the image is refused.
		assertThrows(IllegalArgumentException.class, () -> resources.getSimpleRegion(480, 799, SPLASH));
	}

	@Test
	public void aTiledRegionCutsTheImageIntoEqualTiles() {
		// 2 columns and 4 rows give 8 tiles of 480/2 = 240 by 800/4 = 200; tile 7 is the last.
		TiledTextureRegion tiles = resources.getTiledRegion(480, 800, SPLASH, 2, 4);
		assertEquals(8, tiles.getTileCount());
		assertEquals(240, tiles.getTextureRegion(7).getWidth(), 0);
		assertEquals(200, tiles.getTextureRegion(7).getHeight(), 0);
	}

	@Test
	public void anAnimatedRegionTakesTheListedIdsOrTheFirstOnesOfThePack() {
		// Listed ids become tiles in list order: id 4 gives the 480-wide tile 0, and id 3 the
		// 174-wide tile 1.
		TiledTextureRegion picked = resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 4, 3 }, 0);
		assertEquals(2, picked.getTileCount());
		assertEquals(480, picked.getTextureRegion(0).getWidth(), 0);
		assertEquals(174, picked.getTextureRegion(1).getWidth(), 0);

		// A count of 3 takes the pack's first three images instead of the listed id.
		TiledTextureRegion first = resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 4 }, 3);
		assertEquals(3, first.getTileCount());
		assertEquals(317, first.getTextureRegion(2).getHeight(), 0);

		// A missing pack file ends in a NullPointerException, not an IOException.
		assertThrows(NullPointerException.class, () -> resources.getAnimatedRegion("gfx/dialogue/", "missing.xml", new int[1], 5));
	}
}
