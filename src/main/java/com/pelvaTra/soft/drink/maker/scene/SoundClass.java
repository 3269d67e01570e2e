/*
 * Loads and holds the game's sounds in one shared instance, and other scenes play its public
 * fields directly, as MenuScene does. load_game_sound needs ResourceManager to be prepared because
 * it reads the activity, and the fields stay null until it runs.
 */
package com.pelvaTra.soft.drink.maker.scene;

import com.pelvaTra.soft.drink.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {

	public Music theme_music, next, click_option_sound, eat_sound, camera_sound;
	private static SoundClass instance = new SoundClass();

	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManager() {
		return ResourceManager.getInstance();
	}

	public void load_game_sound() {
		// Each file name below is looked up under mfx/ in the assets.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			theme_music = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),
					getResourceManager().activity, "themeSound.mp3");
			// The theme repeats until paused and plays at 70 percent volume.
			theme_music.setLooping(true);
			theme_music.setVolume(0.7f);
			next = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),
					getResourceManager().activity, "ting.mp3");

			click_option_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine()
					.getMusicManager(), getResourceManager().activity, "click.mp3");

			camera_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine()
					.getMusicManager(), getResourceManager().activity, "img_cap_sound.mp3");

			eat_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),
					getResourceManager().activity, "eat.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}

	}
}
