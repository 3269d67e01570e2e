/*
 * Drives the soda machine scene through Player: pouring soda with the switch, picking and pouring
 * a flavour, stirring, and the exit dialog. Most checks read the scale, alpha, visibility or tile
 * index of the scene's sprites, where scale 0 marks an item hidden and 1 marks it shown.
 */
package com.pelvaTra.soft.drink.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddSodaSceneTest {

	private final Player player = new Player();

	@Test
	public void eachPressPoursAndTheStreamStopsAFewTenthsAfterRelease() {
		player.startMaking();
		AddSodaScene soda = player.soda();
		// 237, 343 is on the switch: pressing shows the stream and tile 20, and releasing sets
		// tile 19.
		player.touch(android.view.MotionEvent.ACTION_DOWN, 237, 343);
		assertTrue(soda.soda_fall.isVisible());
		assertEquals(20, soda.switchs.getCurrentTileIndex());
		player.touch(android.view.MotionEvent.ACTION_UP, 237, 343);
		assertEquals(19, soda.switchs.getCurrentTileIndex());
		// The stream is still there 0.2 s after release and gone by 0.4 s.
		Player.idle(0.2);
		assertTrue(soda.soda_fall.isVisible());
		Player.idle(0.2);
		assertFalse(soda.soda_fall.isVisible());
		// Each press adds 0.1 to the bubbles' scale.
		assertEquals(0.1f, soda.bubbles.getScaleX(), 0.0001f);
	}

	@Test
	public void thePourStopsOnlyOnceTheBubblesAreFull() {
		player.startMaking();
		AddSodaScene soda = player.soda();
		for (int press = 0; press < 10; press++) {
			player.pressSwitch(0.5);
		}
		// A float sum of ten 0.1 steps need not be exactly 1, so only a lower bound is checked;
		// Next is still hidden.
		assertTrue(soda.bubbles.getScaleX() > 0.95f);
		assertEquals(0, soda.next_arrow.getScaleX(), 0);

		// The eleventh press stops the pour and shows Next; a further press neither pours nor
		// fills.
		player.pressSwitch(0.5);
		assertEquals(1, soda.next_arrow.getScaleX(), 0);
		assertFalse(soda.soda_fall.isVisible());
		float full = soda.bubbles.getScaleX();
		player.pressSwitch(0.5);
		assertFalse(soda.soda_fall.isVisible());
		assertEquals(full, soda.bubbles.getScaleX(), 0);
	}

	@Test
	public void aFlavourArmsTheSwitchForThreePressesEachAfterTheLastOnesHalfSecond() {
		player.startMaking();
		player.pourSoda();
		player.pickFlavour(2);
		AddSodaScene soda = player.soda();
		// Picking closes the flavour picker and hides Next until the flavour is poured.
		assertEquals(0, soda.itemHolder.getScaleX(), 0);
		assertEquals(0, soda.next_arrow.getScaleX(), 0);

		// A press counts only 0.5 s or more after the last counted one. The first press at 0 s
		// shows tile 17 and the one at 0.1 s is ignored. The one at 0.6 s gives 18, and the next,
		// 0.6 s on, gives 19 and shows Next.
		player.pressSwitch(0.1);
		assertTrue(soda.mixFall.isVisible());
		assertEquals(17, soda.mixFall.getCurrentTileIndex());
		player.pressSwitch(0.5);
		assertEquals(17, soda.mixFall.getCurrentTileIndex());
		player.pressSwitch(0.6);
		assertEquals(18, soda.mixFall.getCurrentTileIndex());
		assertEquals(0, soda.next_arrow.getScaleX(), 0);
		player.pressSwitch(0.6);
		assertEquals(19, soda.mixFall.getCurrentTileIndex());
		assertEquals(1, soda.next_arrow.getScaleX(), 0);
		assertFalse(soda.fallFlavor.isVisible());
	}

	@Test
	public void aSecondFlavourTappedWhileThePickerShrinksIsIgnored() {
		player.startMaking();
		player.pourSoda();
		AddSodaScene soda = player.soda();
		// Next opens the picker, and flavour 2 is picked after its 0.5 s entrance; flavour 5
		// tapped at once must change neither the straw sprite nor count.
		player.tap(soda.next_arrow);
		Player.idle(0.5);
		player.tap(soda.flavor_2);
		org.andengine.entity.sprite.AnimatedSprite straw = soda.strawMixer;
		player.tap(soda.flavor_5);
		assertSame(straw, soda.strawMixer);
		assertEquals(10, soda.count);
	}

	@Test
	public void stirringFillsTheColourMarkerByMarkerThenNextDecoratesThatFlavour() {
		player.startMaking();
		player.pourSoda();
		player.pickFlavour(4);
		player.pourFlavour();
		AddSodaScene soda = player.soda();
		// Next hides the machine and the switch; 2.6 s later the text and straw have reached 140
		// and 110.
		player.tap(soda.next_arrow);
		assertFalse(soda.machine.isVisible());
		assertFalse(soda.switchs.isVisible());
		Player.idle(2.6);
		assertEquals(140, soda.text.getX(), 0);
		assertEquals(110, soda.strawMixer.getY(), 0);

		float[] alphas = { 0.2f, 0.4f, 0.6f, 0.8f, 1 };
		// In each stage, a move over the markers at 205, 380 raises the colour's alpha by 0.2, and
		// a second move in the same stage adds nothing. Next stays hidden until the fifth stage,
		// and 2.1 s passes the 2 s between stages.
		for (float alpha : alphas) {
			player.touch(android.view.MotionEvent.ACTION_MOVE, 205, 380);
			assertEquals(alpha, soda.color.getAlpha(), 0);
			player.touch(android.view.MotionEvent.ACTION_MOVE, 205, 380);
			assertEquals(alpha, soda.color.getAlpha(), 0);
			assertEquals(0, soda.next_arrow.getScaleX(), 0);
			Player.idle(2.1);
		}
		// After the last stage the pour sprite is faded out, and Next leads to the decorating
		// table, whose flavour sprite shows the tile for flavour 4.
		assertEquals(0, soda.mixFall.getAlpha(), 0);
		player.tap(soda.next_arrow);
		assertTrue(player.scene() instanceof DecoratingScene);
		assertEquals(40, player.table().selectedFlavor.getCurrentTileIndex());
	}

	@Test
	public void backOpensTheExitDialogWhoseOverlayTakesTheSwitchUntilNoClosesIt() {
		player.startMaking();
		AddSodaScene soda = player.soda();
		player.back();
		Player.idle(0.5);
		assertEquals(1, soda.dialog.getScaleX(), 0);
		// While the dialog shows, the switch does not pour.
		player.pressSwitch(0.5);
		assertEquals(0, soda.bubbles.getScaleX(), 0);

		player.tap(soda.noButton);
		Player.idle(0.5);
		assertEquals(0, soda.dialog.getScaleX(), 0);
		// After No, the same press pours one 0.1 step.
		player.pressSwitch(0.5);
		assertEquals(0.1f, soda.bubbles.getScaleX(), 0.0001f);
	}
}
