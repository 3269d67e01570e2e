/*
 * Robolectric checks of the launch path and of Game: the launcher activity hands over to Game, and
 * Game stores a sound setting, starts its theme, and shows the splash scene before the menu. The
 * checks also cover lifecycle pauses silencing the clips and getSize scaling by the screen. Timed
 * steps are checked just before and just after their moment by advancing the paused main looper
 * with Player.idle, while SoundClass and SceneManager are read as singletons.
 */
package com.pelvaTra.soft.drink.maker.MainClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pelvaTra.soft.drink.maker.R;
import com.pelvaTra.soft.drink.maker.manager.SceneManager;
import com.pelvaTra.soft.drink.maker.scene.MenuScene;
import com.pelvaTra.soft.drink.maker.scene.Player;
import com.pelvaTra.soft.drink.maker.scene.SoundClass;
import com.pelvaTra.soft.drink.maker.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void theLauncherShowsItsSplashAndThreeSecondsLaterStartsTheGame() {
		// setup() runs create, start and resume, so any delay the splash posts counts from here.
		StartAppSplashActivity splash = Robolectric.buildActivity(StartAppSplashActivity.class).setup().get();
		TextView name = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(splash.getString(R.string.app_name), name.getText().toString());
		// 2.9 s and then 0.1 s more bracket the 3 s hand-over: nothing has started just before it,
		// and Game has just after.
		Player.idle(2.9);
		assertNull(shadowOf(splash).getNextStartedActivity());
		Player.idle(0.1);
		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(Game.class.getName(), game.getComponent().getClassName());
		// The splash finishes itself as it starts Game.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void theGameSavesSoundOnLoadsItsSoundsAndShowsTheSplashSceneThenTheMenu() {
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		// -1 is only the fallback for a missing key, so 0 means Game wrote the value on start;
		// MenuSceneTest shows 1 and 2 for the toggle.
		assertEquals(0, game.getSharedPreferences("Data", Context.MODE_PRIVATE).getInt("soundInfo", -1));
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		// The eating sound is loaded but stays silent until a bite.
		assertFalse(SoundClass.getInstance().eat_sound.isPlaying());
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);
		// The eating image stays hidden until the Eat flow shows it.
		assertEquals(View.INVISIBLE, game.findViewById(R.id.imagetoeat).getVisibility());
		assertTrue(((ViewGroup) game.findViewById(R.id.lay_admob_banner)).getChildAt(0) instanceof AdView);
		// 3.9 s and then 0.2 s more bracket the 4 s that the splash scene lasts.
		Player.idle(3.9);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);
		Player.idle(0.2);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MenuScene);
	}

	@Test
	public void leavingPausesTheSoundsAndComingBackPlaysTheThemeOnlyWithSoundOn() {
		Player player = new Player();
		SoundClass.getInstance().eat_sound.play();
		SoundClass.getInstance().camera_sound.play();
		// Pausing through the controller runs onPause, which silences all three clips, not just
		// the theme.
		player.controller.pause();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertFalse(SoundClass.getInstance().eat_sound.isPlaying());
		assertFalse(SoundClass.getInstance().camera_sound.isPlaying());
		player.controller.resume();
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());

		// Turns sound off from the menu, so the resume after this pause leaves the theme silent.
		player.tapSoundToggle();
		player.controller.pause().resume();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
	}

	@Test
	public void getSizeTakesAPercentOfTheWidthOrElseTheHeight() {
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		// 25 percent of the 480-wide screen is 120; with "h" it is 25 percent of the 800 height,
		// 200.
		assertEquals(120, game.getSize("w", 25), 0);
		assertEquals(200, game.getSize("h", 25), 0);
	}
}
