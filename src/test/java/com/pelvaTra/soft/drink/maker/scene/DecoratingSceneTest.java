/*
 * Drives the decorating table after makeDrink: category panels and their icons, items placed,
 * dragged and thrown away, the finishing buttons Save, Share, Eat and More, and the back dialog.
 * Save, Share and Eat work through PNG files on external storage, which are read back with
 * BitmapFactory. Share and More are checked through the activity intents that Robolectric records.
 */
package com.pelvaTra.soft.drink.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pelvaTra.soft.drink.maker.R;

import java.io.File;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecoratingSceneTest {

	private final Player player = new Player();
	private DecoratingScene table;

	@Before
	public void makeDrink() {
		// Each test starts at the table with flavour 2 made.
		player.makeDrink(2);
		table = player.table();
	}

	@Test
	public void categoryButtonsOpenOnePanelEachWhoseIconsChangeTheBackgroundAndTheCup() {
		player.tap(table.bg_btn);
		Player.idle(0.5);
		assertEquals(1, table.bg_itemHolder.getScaleX(), 0);
		assertEquals(0, table.cup_itemHolder.getScaleX(), 0);
		// While the background panel is open, the cup button opens nothing.
		player.tap(table.cup_btn);
		Player.idle(0.5);
		assertEquals(0, table.cup_itemHolder.getScaleX(), 0);

		// An icon sets its tile and closes its panel.
		player.tap(table.bg_3_icon);
		assertEquals(3, table.Bg.getCurrentTileIndex());
		assertEquals(0, table.bg_itemHolder.getScaleX(), 0);

		player.pick(table.cup_btn, table.cup_4_Cover_icon);
		assertEquals(20, table.cup_AnimatedSprite.getCurrentTileIndex());
		assertEquals(0, table.cup_itemHolder.getScaleX(), 0);
	}

	@Test
	public void aSideOrderOrSweetGoesOnTheTableShowsNextAndTheBasketThrowsItAway() {
		// Next is hidden until something is put on the table.
		assertEquals(0, table.next_arrow.getScaleX(), 0);
		player.pick(table.topping_btn, table.sweet_2_icon);
		// The new item is the last one in the list of placed elements.
		Sprite sweet = table.Eating_Element_ArrayList.get(table.Eating_Element_ArrayList.size() - 1);
		assertEquals(28, ((org.andengine.entity.sprite.AnimatedSprite) sweet).getCurrentTileIndex());
		assertEquals(1, table.next_arrow.getScaleX(), 0);

		// Dragging moves the item so that its x sits 45 left of the finger; dropping it on the
		// basket at 46, 746 hides it.
		player.drag(411, 640, 250, 600);
		assertEquals(250 - 45, sweet.getX(), 0.01);
		assertTrue(sweet.isVisible());
		player.drag(250, 600, 46, 746);
		assertFalse(sweet.isVisible());
	}

	@Test
	public void nextClearsThePanelsAndBasketFreezesTheItemsAndDropsTheFinishingButtons() {
		// After Next, the main category buttons sit at y 810, below the 800-high screen, and the
		// basket is gone.
		player.finishDrink();
		for (Sprite button : table.Main_btn_ArrayList) {
			assertEquals(810, button.getY(), 0);
		}
		assertFalse(table.basket.isVisible());
		Sprite side = table.Eating_Element_ArrayList.get(table.Eating_Element_ArrayList.size() - 1);
		// Placed items no longer follow a drag: the side order stays at x 26.
		player.drag(81, 605, 250, 600);
		assertEquals(26, side.getX(), 0);
		// The four finishing buttons have come down to y 65 within finishDrink's 2 s.
		for (Sprite button : new Sprite[] { table.save_btn, table.mail_btn, table.eating_btn, table.more_btn }) {
			assertEquals(65, button.getY(), 0);
		}
	}

	@Test
	public void saveCapturesTheScreenToSoftDrinkPngAndSaysSo() {
		player.finishDrink();
		// The capture is written between 0.4 s and 0.6 s after the tap, 320 pixels wide, and a
		// toast names the folder.
		player.tap(table.save_btn);
		File png = new File(Environment.getExternalStorageDirectory(), "SoftDrink/SoftDrink.png");
		Player.idle(0.4);
		assertFalse(png.exists());
		Player.idle(0.2);
		assertEquals(320, BitmapFactory.decodeFile(png.getPath()).getWidth());
		assertEquals("Image Save in SD Card in SoftDrink Directory", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersThePngToSend() {
		player.finishDrink();
		// Sharing wraps an ACTION_SEND of image/png in a chooser, pointing at the same file that
		// Save writes.
		player.tap(table.mail_btn);
		Player.idle(0.6);
		Intent chooser = shadowOf(player.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "SoftDrink/SoftDrink.png")),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void eatCapturesTheTopHidesTheDrinkAndEachTouchBitesWithASoundInTheMouth() {
		player.finishDrink();
		// Eat shows a toast, moves Save off screen to y -1000, and hides every placed item. It
		// then writes the top of the scene to image_to_eat.png, which is 470 * 10 / 13 = 361
		// pixels high with integer division.
		player.tap(table.eating_btn);
		Player.idle(0.6);
		assertEquals("Tap to Eat", ShadowToast.getTextOfLatestToast());
		assertEquals(-1000, table.save_btn.getY(), 0);
		for (Sprite element : table.Eating_Element_ArrayList) {
			assertFalse(element.isVisible());
		}
		Bitmap top = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").getPath());
		assertEquals(470 * 10 / 13, top.getHeight());
		ImageView image = player.game.findViewById(R.id.imagetoeat);
		assertEquals(View.VISIBLE, image.getVisibility());

		// A bite at 20, 20 plays no sound and one at 200, 200 does. Afterwards both spots are
		// fully transparent while 100, 100 keeps full alpha, read as the top byte of the ARGB
		// pixel.
		bite(image, 20, 20);
		assertFalse(SoundClass.getInstance().eat_sound.isPlaying());
		bite(image, 200, 200);
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
		Bitmap bitten = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(0, bitten.getPixel(200, 200) >>> 24);
		assertEquals(0, bitten.getPixel(20, 20) >>> 24);
		assertEquals(255, bitten.getPixel(100, 100) >>> 24);

		// invisible_img hides the eating view again.
		player.game.invisible_img();
		assertEquals(View.INVISIBLE, image.getVisibility());
	}

	/**
	 * Sends a single ACTION_DOWN straight to the ImageView, not through the render view and the
	 * engine; recycle returns the event to Android's pool.
	 */
	private static void bite(ImageView image, float x, float y) {
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		image.dispatchTouchEvent(touch);
		touch.recycle();
	}

	@Test
	public void moreSearchesTheStoreOrItsWebPageWhenNoStoreAppAnswers() {
		player.finishDrink();
		player.tap(table.more_btn);
		Player.idle(0.6);
		// The first try is a market: search for the studio's apps.
		Intent store = shadowOf(player.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://search?q=examplestudio&c=apps"), store.getData());

		// checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
		// that no activity resolves. The market link therefore now fails, and the game falls back
		// to the web page, which the browser entry below resolves.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=examplestudio&c=apps"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(player.game.getPackageManager()).addResolveInfoForIntent(web, browser);
		player.tap(table.more_btn);
		Player.idle(0.6);
		assertEquals(web.getData(), shadowOf(player.game).getNextStartedActivity().getData());
	}

	@Test
	public void backOpensPlayAgainWhoseYesClearsTheHudAndGoesBackToTheMenu() {
		// Back opens the play-again dialog; Yes returns to the one menu instance and leaves the
		// HUD with no children.
		player.back();
		Player.idle(0.5);
		assertEquals(1, table.dialog.getScaleX(), 0);
		player.tap(table.yesButton);
		Player.idle(0.1);
		assertSame(player.menu(), player.scene());
		assertEquals(0, player.game.hud.getChildCount());
	}
}
