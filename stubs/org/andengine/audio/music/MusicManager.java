// Stand-in for AndEngine's MusicManager (AndEngine is served by no registry here): keeps the
// master volume of the game's music.
package org.andengine.audio.music;

public class MusicManager {

	private float mMasterVolume = 1;

	public void setMasterVolume(final float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
