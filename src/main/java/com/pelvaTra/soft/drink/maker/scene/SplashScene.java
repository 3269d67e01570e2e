/*
 * Shows a full-screen splash image and, 4 seconds after createScene, asks SceneManager to build
 * and show the menu scene.
 */
package com.pelvaTra.soft.drink.maker.scene;

import com.pelvaTra.soft.drink.maker.manager.ResourceManager;
import com.pelvaTra.soft.drink.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {

	private static SplashScene instance;

	Sprite Bg;
	private TextureRegion bgRegion;

	public SplashScene() {

	}

	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createScene() {

		splashBg();

		moveToMenuScreen();
	}

	private void moveToMenuScreen() {

		// The handler unregisters itself when it fires, so the menu scene is created only once.
		registerUpdateHandler(new TimerHandler(4.0f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
	}

	private void splashBg() {

		// A 480 by 800 atlas matches the 480 by 800 sprite, which fills the same screen size that
		// MenuScene lays out.
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_splash/splash.png");

		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);

		attachChild(Bg);
	}

}
