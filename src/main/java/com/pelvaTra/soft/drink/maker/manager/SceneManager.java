/*
 * Creates the game's scenes, keeps one instance of each, and makes one of them the engine's
 * current scene. Each create method builds a new scene, runs its setup, then shows it through
 * setScene(Scene). That method reads the engine from ResourceManager on every call, so
 * ResourceManager must be prepared first. setScene(SceneType) only switches among scenes that were
 * already created, and clearCurrentScene tears a scene down, partly on the engine's update thread.
 */
package com.pelvaTra.soft.drink.maker.manager;

import com.pelvaTra.soft.drink.maker.MainClass.Game;
import com.pelvaTra.soft.drink.maker.scene.AddSodaScene;
import com.pelvaTra.soft.drink.maker.scene.DecoratingScene;
import com.pelvaTra.soft.drink.maker.scene.MenuScene;
import com.pelvaTra.soft.drink.maker.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	private static SceneManager INSTANCE;

	private AddSodaScene addSodaScene;
	private MenuScene menuScene;
	private SplashScene splashScene;
	private DecoratingScene decorating;

	private Scene currentScene;
	private Engine engine;
	private Game activity;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, Scene_addSoda, SCENE_DECORATING
	}

	public static SceneManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SceneManager();
		}

		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	public SceneType getCurSceneType() {
		return currentSceneType;
	}

	public void setScene(Scene scene) {
		engine = ResourceManager.getInstance().engine;
		engine.setScene(scene);
		currentScene = scene;
	}

	/**
	 * Switches to the instance stored by the matching create method; nothing new is built here.
	 */
	public void setScene(SceneType sceneType) {
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;

		case SCENE_MENU:
			setScene(menuScene);
			break;
			
		case Scene_addSoda:
			setScene(addSodaScene);
			break;
			
		case SCENE_DECORATING:
			setScene(decorating);
			break;
			

		default:
			break;
		}
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		splashScene = new SplashScene();
		splashScene.createScene();

		setScene(splashScene);
		// Hands the finished splash scene to the callback so the engine can go on with its
		// start-up using it.
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public Scene createMenuScene() {
		menuScene = new MenuScene();
		menuScene.createMenuScene();

		setScene(menuScene);
		return menuScene;
	}

	/** This method is return menuscene instance. */
	public MenuScene getMenuSceneInstance() {
		return menuScene;
	}

	public Scene createAddSodaScene() {
		addSodaScene = new AddSodaScene();
		addSodaScene.createAddSodaScene();
		setScene(addSodaScene);
		return addSodaScene;
	}

	public AddSodaScene getAddSodaSceneInstance() {
		return addSodaScene;
	}

	public Scene createDecoratingScene() {
		decorating = new DecoratingScene();
		decorating.createDecorating();
		setScene(decorating);
		return decorating;
	}

	public DecoratingScene getDecoratingInstance() {
		return decorating;
	}

	/**
	 * Modifiers, touch areas and update handlers are removed at once on the calling thread.
	 * Detaching is queued for the update thread, so for a short time the scene may still be
	 * attached.
	 */
	public void clearCurrentScene(Scene scene) {
		activity = Game.getGameInstance();
		detachAllChildren(scene);
		scene.clearEntityModifiers();
		scene.clearTouchAreas();
		scene.clearUpdateHandlers();
		ResourceManager.getInstance().activity.toastOnUIThread("Clear");
	}

	private void detachAllChildren(final Scene scene) {
		// Runs on the update thread so the scene graph is not changed while the engine is walking
		// it during an update.
		ResourceManager.getInstance().activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				scene.clearChildScene();
				scene.detachSelf();
				scene.detachChildren();
			}
		});
	}

}
