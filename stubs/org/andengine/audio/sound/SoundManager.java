// Stand-in for AndEngine's SoundManager: the master volume of the sounds.
package org.andengine.audio.sound;

public class SoundManager {

	private float mMasterVolume = 1;

	/**
	 * This only stores the value; AndEngine applies it to each sound.
	 */
	public void setMasterVolume(final float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
