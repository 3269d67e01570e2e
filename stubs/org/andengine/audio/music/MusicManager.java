// Stand-in for AndEngine's MusicManager: the master volume of the music.
package org.andengine.audio.music;

public class MusicManager {

	private float mMasterVolume = 1;

	/**
	 * This only stores the value; AndEngine applies it to each clip.
	 */
	public void setMasterVolume(final float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
