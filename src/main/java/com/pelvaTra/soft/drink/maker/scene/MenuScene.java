/*
 * Builds the main menu: a background, a logo that drops in, a spinning shine, a start button that
 * slides in and spins, a sound toggle, and a hidden quit dialog. All sprites share frames from two
 * TexturePacker sheets, which createMenuScene loads; it must be called once after construction,
 * before anything else here. The start button and the sound toggle read the "soundInfo"
 * preference, and the toggle also writes it: 1 means sound off, while 0 or 2 mean on. Tapping
 * start opens the add-soda scene after a short delay.
 */
package com.pelvaTra.soft.drink.maker.scene;

import com.pelvaTra.soft.drink.maker.manager.ResourceManager;
import com.pelvaTra.soft.drink.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene {

	AnimatedSprite Bg, bg_shine, logo, bottles, start_btn, sound_on, sound_off, transImg, dialog, yesButton, noButton;
	TiledTextureRegion menuRegion, dialogueRegion;

	public MenuScene() {
		super();
	}

	public void createMenuScene() {

		ResourceManager.getInstance().activity.showStartApp();
		ResourceManager.getInstance().activity.admobInterstitial();
		// Touch areas are tested from the last registered to the first. This lets the dialog
		// buttons, registered after the overlay, get touches before it.
		setOnAreaTouchTraversalFrontToBack();

		// A non-zero frame count makes the frame id array irrelevant: the dialogue region takes
		// frames 0 to 4 and the menu region takes frames 0 to 13.
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		menuRegion = ResMgr().getAnimatedRegion("gfx/scene_MenuScene/", "menuScene_tp.xml", new int[1], 14);

		Bg();
		// Built after the menu sprites so the overlay is attached last and drawn over them.
		dialog();
	}

	private void Bg() {

		Bg = new AnimatedSprite(0, 0, 480, 800, menuRegion, ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[] { 1 }, new int[] { 0 });

		logo = new AnimatedSprite(30, -400, 420, 157, menuRegion, ResMgr().vbom);
		attachChild(logo);
		logo.animate(new long[] { 1 }, new int[] { 9 });
		// The logo starts above the screen at y -400 and, after 2 seconds, bounces down to y 30 in
		// half a second.
		logo.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2), new MoveYModifier(0.5f, -400, 30,
				EaseBounceOut.getInstance())));

		bg_shine = new AnimatedSprite(50, 380, 368, 368, menuRegion, ResMgr().vbom);
		attachChild(bg_shine);
		bg_shine.animate(new long[] { 1 }, new int[] { 1 });
		bg_shine.registerEntityModifier(new LoopEntityModifier(new RotationModifier(3, 0, 360)));

		bottles = new AnimatedSprite(0, 325, 480, 483, menuRegion, ResMgr().vbom);
		attachChild(bottles);
		bottles.animate(new long[] { 100 }, new int[] { 2 });

		start_btn = new AnimatedSprite(480, 0, 200, 200, menuRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (e.isActionDown()) {

					start_btn.animate(new long[] { 1 }, new int[] { 11 });
					// Removed at once so repeated taps during the 0.2 second delay cannot create
					// the add-soda scene more than once.
					unregisterTouchArea(start_btn);

					registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							SceneMgr().createAddSodaScene();
						}
					}));

					// The effect plays unless the preference is 1, the value stored when sound is
					// switched off; the default 0 counts as on.
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};

		attachChild(start_btn);
		registerTouchArea(start_btn);
		start_btn.animate(new long[] { 1 }, new int[] { 10 });
		start_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.5f), new MoveModifier(0.5f,
				480, 150, 0, 480, EaseBounceOut.getInstance())));
		// Runs alongside the slide-in. After each 2 second pause, the button turns two full
		// circles in 3 seconds, and this repeats without end.
		start_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(2),
				new RotationModifier(3, 0, 360 * 2))));

		sound_on = new AnimatedSprite(10, 700, 90, 90, menuRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Tapping the on icon turns sound off: it stores 1, pauses the music and swaps
					// to the off icon. The touch area moves with the swap, so only the visible
					// icon reacts.
					ResMgr().activity.getEditor().putInt("soundInfo", 1);
					ResMgr().activity.getEditor().commit();

					SoundClass.getInstance().theme_music.pause();

					registerTouchArea(sound_off);
					unregisterTouchArea(sound_on);

					sound_off.setVisible(true);
					sound_on.setVisible(false);
				}

				return true;
			}
		};
		attachChild(sound_on);
		sound_on.setVisible(false);
		sound_on.animate(new long[] { 1 }, new int[] { 13 });
		sound_on.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2, 0, 360)));

		sound_off = new AnimatedSprite(10, 700, 90, 90, menuRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					ResMgr().activity.getEditor().putInt("soundInfo", 2);
					ResMgr().activity.getEditor().commit();

					SoundClass.getInstance().theme_music.play();

					registerTouchArea(sound_on);
					unregisterTouchArea(sound_off);
					sound_on.setVisible(true);
					sound_off.setVisible(false);
				}
				return true;
			}
		};
		attachChild(sound_off);
		sound_off.animate(new long[] { 1 }, new int[] { 12 });
		sound_off.setVisible(false);

		// Only one icon is shown and touchable at start, chosen from the stored preference; 0, the
		// value before any tap, shows the on icon.
		if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) == 0
				|| ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) == 2) {
			sound_on.setVisible(true);
			registerTouchArea(sound_on);
		} else {
			sound_off.setVisible(true);
			registerTouchArea(sound_off);
		}
	}

	public void appearDialog() {
		transImg.setScale(1F);
		dialog.clearEntityModifiers();
		// The dialog grows from zero to full size with a bounce in 0.4 seconds. Earlier modifiers
		// are cleared first so a shrink that is still running cannot override it.
		dialog.registerEntityModifier(new ScaleModifier(0.4f, 0, 1, EaseBounceOut.getInstance()));

		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {

		// Full-screen overlay that swallows touches while the dialog is shown
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				touchEvent.isActionDown();
				return true;
			}
		};
		attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Scale 0 hides the overlay, and with it the dialog and buttons attached beneath it.
		transImg.setScale(0F);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0F);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {

					// The yes button ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {

					// Hides the dialog and unregisters the overlay and button touch areas;
					// appearDialog registers them again on each opening.
					dialog.registerEntityModifier(new ScaleModifier(0.4f, 1, 0));
					transImg.setScale(0F);
					unregisterTouchArea(transImg);
					unregisterTouchArea(noButton);
					unregisterTouchArea(yesButton);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	private SceneManager SceneMgr() {
		return SceneManager.getInstance();
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
