/*
 * Checks the menu's Start button, the sound toggle and how its choice is stored, and the exit
 * dialog, each from a Player that already shows the menu.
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
public class MenuSceneTest {

	private final Player player = new Player();

	@Test
	public void startPlaysNextAndShowsTheSodaMachineAfterAFifthOfASecond() {
		// 2.1 s lets Start come in; the scene changes between 0.1 s and 0.3 s after the tap, with
		// the next clip playing.
		Player.idle(2.1);
		player.tap(player.menu().start_btn);
		Player.idle(0.1);
		assertSame(player.menu(), player.scene());
		Player.idle(0.2);
		assertTrue(player.scene() instanceof AddSodaScene);
		assertTrue(SoundClass.getInstance().next.isPlaying());
	}

	@Test
	public void soundToggleSavesTheChoiceAndPausesOrPlaysTheMusic() {
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		// Sound off stores 1 and sound on stores 2 under soundInfo, and only one of the two
		// buttons shows at a time.
		player.tap(player.menu().sound_on);
		assertEquals(1, player.soundInfo());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(player.menu().sound_off.isVisible());
		assertFalse(player.menu().sound_on.isVisible());

		player.tap(player.menu().sound_off);
		assertEquals(2, player.soundInfo());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(player.menu().sound_on.isVisible());
		assertFalse(player.menu().sound_off.isVisible());
	}

	@Test
	public void soundOffOutlivesARestartWithOnlySoundOffShownAndNoMusic() {
		player.tapSoundToggle();
		// The controller takes Game through pause, stop and destroy. A new Player then launches it
		// again, reads soundInfo 1 back from SharedPreferences, shows only sound off and keeps the
		// theme silent.
		player.controller.pause().stop().destroy();
		Player again = new Player();
		assertEquals(1, again.soundInfo());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(again.menu().sound_off.isVisible());
		assertFalse(again.menu().sound_on.isVisible());
	}

	@Test
	public void withSoundOffStartPlaysNoClip() {
		// With sound turned off first, starting plays no next clip.
		player.tap(player.menu().sound_on);
		player.startMaking();
		assertTrue(player.scene() instanceof AddSodaScene);
		assertFalse(SoundClass.getInstance().next.isPlaying());
	}

	@Test
	public void backOpensTheExitDialogWhoseOverlayTakesTouchesUntilNoClosesIt() {
		Player.idle(2.1);
		player.back();
		Player.idle(0.5);
		assertEquals(1, player.menu().dialog.getScaleX(), 0);

		// While the dialog shows, a tap on Start leaves the menu current even after 0.3 s.
		player.tap(player.menu().start_btn);
		Player.idle(0.3);
		assertSame(player.menu(), player.scene());

		player.tap(player.menu().noButton);
		Player.idle(0.5);
		assertEquals(0, player.menu().dialog.getScaleX(), 0);
		// After No closes the dialog, the same tap reaches Start.
		player.tap(player.menu().start_btn);
		Player.idle(0.3);
		assertTrue(player.scene() instanceof AddSodaScene);
	}
}
