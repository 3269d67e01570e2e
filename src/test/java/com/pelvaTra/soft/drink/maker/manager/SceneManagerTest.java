/*
 * Checks that SceneManager keeps one menu instance, routes touches only to the scene it shows, and
 * empties a scene on a later engine tick.
 */
package com.pelvaTra.soft.drink.maker.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvaTra.soft.drink.maker.scene.AddSodaScene;
import com.pelvaTra.soft.drink.maker.scene.MenuScene;
import com.pelvaTra.soft.drink.maker.scene.Player;
import com.pelvaTra.soft.drink.maker.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SceneManagerTest {

	private final Player player = new Player();
	private final SceneManager scenes = SceneManager.getInstance();

	@Test
	public void setSceneShowsABuiltSceneAndOnlyItTakesTouches() {
		MenuScene menu = scenes.getMenuSceneInstance();
		// 2.1 s lets the menu's Start button come in; 250, 580 lies on it, as the second tap
		// shows.
		Player.idle(2.1);
		scenes.setScene(SceneManager.SceneType.SCENE_SPLASH);
		assertTrue(scenes.getCurrentScene() instanceof SplashScene);
		// The menu is built but not shown, so this tap does not start the soda machine.
		player.tap(250, 580);
		Player.idle(0.3);
		assertTrue(scenes.getCurrentScene() instanceof SplashScene);

		scenes.setScene(SceneManager.SceneType.SCENE_MENU);
		assertSame(menu, scenes.getCurrentScene());
		player.tap(250, 580);
		Player.idle(0.3);
		assertTrue(scenes.getCurrentScene() instanceof AddSodaScene);
	}

	@Test
	public void clearCurrentSceneEmptiesItAndSaysClear() {
		MenuScene menu = scenes.getMenuSceneInstance();
		Player.idle(2.1);
		// The toast comes at once, but the children are gone only after time passes, as the engine
		// runs queued work at its next update.
		scenes.clearCurrentScene(menu);
		assertEquals("Clear", ShadowToast.getTextOfLatestToast());
		Player.idle(0.1);
		assertEquals(0, menu.getChildCount());
		// With the menu emptied, the Start spot does nothing.
		player.tap(250, 580);
		Player.idle(0.3);
		assertSame(menu, scenes.getCurrentScene());
	}
}
