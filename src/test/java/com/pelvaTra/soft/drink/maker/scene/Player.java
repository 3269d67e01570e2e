package com.pelvaTra.soft.drink.maker.scene;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.pelvaTra.soft.drink.maker.MainClass.Game;
import com.pelvaTra.soft.drink.maker.MainClass.StartAppSplashActivity;
import com.pelvaTra.soft.drink.maker.R;
import com.pelvaTra.soft.drink.maker.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a person does: starts it from the launcher, then touches the render view,
 * presses the back key and lets time pass. Its flows each end where the next one starts.
 */
public class Player {

	/**
	 * The controller is kept so tests can pause, resume, stop and destroy the game.
	 */
	public final ActivityController<Game> controller;
	public final Game game;
	private final View screen;

	/** Starts from the launcher activity and waits until the menu shows. */
	public Player() {
		StartAppSplashActivity splash = Robolectric.buildActivity(StartAppSplashActivity.class).setup().get();
		// The splash starts Game after 3 s, and its intent is reused below.
		idle(3);
		controller = Robolectric.buildActivity(Game.class, shadowOf(splash).getNextStartedActivity()).setup();
		game = controller.get();
		screen = game.findViewById(R.id.xmllayoutRenderSurfaceView);
		// 4.1 s lets the splash scene give way to the menu.
		idle(4.1);
	}

	public static void idle(double seconds) {
		// The cast truncates, so a product just under a whole millisecond loses that millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** A touch at a point of the game's 480x800 screen. */
	public void touch(int action, float x, float y) {
		// Game points are scaled to the view's pixels, which Engine scales back. For example, x
		// 240 on a view 320 px wide is 160. A view that is still 0 wide gets its touch dropped.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				x * screen.getWidth() / 480, y * screen.getHeight() / 800, 0);
		screen.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of a sprite where it shows now. */
	public void tap(Sprite sprite) {
		// This uses scene coordinates, so a moved parent or moved sprite is followed.
		float[] middle = sprite.convertLocalToSceneCoordinates(sprite.getWidth() / 2, sprite.getHeight() / 2);
		tap(middle[0], middle[1]);
	}

	/** Drags a finger in small steps. */
	public void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// There are 20 moves of a twentieth of the way each, and the last one lands on the end
		// point.
		for (int step = 1; step <= 20; step++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 20, fromY + (toY - fromY) * step / 20);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	public void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The sound on and sound off buttons of the menu share one spot. */
	public void tapSoundToggle() {
		// This point is where both toggle buttons sit.
		tap(55, 745);
	}

	public int soundInfo() {
		// -1 means that nothing was saved.
		return game.getSharedPreferences("Data", Context.MODE_PRIVATE).getInt("soundInfo", -1);
	}

	public MenuScene menu() {
		return SceneManager.getInstance().getMenuSceneInstance();
	}

	public AddSodaScene soda() {
		return SceneManager.getInstance().getAddSodaSceneInstance();
	}

	public DecoratingScene table() {
		return SceneManager.getInstance().getDecoratingInstance();
	}

	/** From the menu: waits for the Start button to come in, and taps it. */
	public void startMaking() {
		// 2.1 s for Start to come in, then 0.3 s for the soda scene after the tap.
		idle(2.1);
		tap(menu().start_btn);
		idle(0.3);
	}

	/** Presses and releases the switch, and waits. */
	public void pressSwitch(double seconds) {
		tap(soda().switchs);
		idle(seconds);
	}

	/** Pours soda until the glass is full: ten presses fill it, the eleventh stops the pour. */
	public void pourSoda() {
		for (int press = 0; press < 11; press++) {
			pressSwitch(0.5);
		}
	}

	/** Opens the picker and picks flavour 1 to 6. */
	public void pickFlavour(int flavour) {
		tap(soda().next_arrow);
		// Each 0.5 s wait covers the picker opening, then closing.
		idle(0.5);
		AddSodaScene soda = soda();
		tap(new Sprite[] { soda.flavor_1, soda.flavor_2, soda.flavor_3, soda.flavor_4, soda.flavor_5, soda.flavor_6 }[flavour - 1]);
		idle(0.5);
	}

	public void pourFlavour() {
		for (int press = 0; press < 3; press++) {
			// Presses are 0.6 s apart, past the half second a flavour press needs after the last
			// one.
			pressSwitch(0.6);
		}
	}

	/** Moves the straw over the markers, one stage each 2 s. */
	public void stir(int stages) {
		for (int stage = 0; stage < stages; stage++) {
			// One move per stage; more moves within a stage add nothing.
			touch(MotionEvent.ACTION_MOVE, 205, 380);
			idle(2.1);
		}
	}

	/** From the menu to the decorating table with a flavour. */
	public void makeDrink(int flavour) {
		startMaking();
		pourSoda();
		pickFlavour(flavour);
		pourFlavour();
		tap(soda().next_arrow);
		// 2.6 s for the stirring setup, then 3 s after the last Next for the table.
		idle(2.6);
		stir(5);
		tap(soda().next_arrow);
		idle(3);
	}

	/** Opens a category of the table and picks one of its icons. */
	public void pick(Sprite category, Sprite icon) {
		tap(category);
		idle(0.5);
		tap(icon);
		idle(0.1);
	}

	/** Puts a side order on the table and taps Next; the finishing buttons land. */
	public void finishDrink() {
		// A side order on the table makes Next show.
		pick(table().sideOrder_btn, table().sideOrder_1_icon);
		tap(table().next_arrow);
		// 2 s for the finishing buttons to land.
		idle(2);
	}
}
