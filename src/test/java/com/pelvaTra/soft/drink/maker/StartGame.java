/*
 * Passes the launcher's start intent on to a Game activity by hand, and advances the paused main
 * looper so that each timed hand-over happens.
 */
package com.pelvaTra.soft.drink.maker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvaTra.soft.drink.maker.MainClass.Game;
import com.pelvaTra.soft.drink.maker.MainClass.StartAppSplashActivity;
import com.pelvaTra.soft.drink.maker.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the game the way Android does, from its launcher activity,
 * lets the splash times pass and prints what it reached. It checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		StartAppSplashActivity splash = Robolectric.buildActivity(StartAppSplashActivity.class).setup().get();
		System.out.println("Showing " + splash.getClass().getSimpleName());
		// idleFor moves the looper clock on 3 s and runs all that falls due, including the
		// splash's delayed start of Game.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// If nothing was started by then, this is null and the next line throws a
		// NullPointerException.
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("After 3 s it started " + next.getComponent().getShortClassName()
				+ (splash.isFinishing() ? " and finished" : ""));
		Game game = Robolectric.buildActivity(Game.class, next).setup().get();
		System.out.println("Showing " + game.getClass().getSimpleName() + " with the "
				+ SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
		// 4.1 s passes the 4 s splash scene, so the menu should be current.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		System.out.println("After 4 s " + game.getClass().getSimpleName() + " shows the "
				+ SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
	}
}
