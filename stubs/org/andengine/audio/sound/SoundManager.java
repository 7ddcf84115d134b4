// Stand-in for AndEngine's SoundManager (AndEngine is served by no registry here): keeps the
// master volume of the game's sounds.
package org.andengine.audio.sound;

public class SoundManager {

	private float mMasterVolume = 1;

	public void setMasterVolume(final float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
