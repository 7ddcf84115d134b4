// Stand-in for AndEngine's Music (AndEngine is served by no registry here): one opened music asset
// and its playing, looping, volume and position state; no sound device is driven.
package org.andengine.audio.music;

public class Music {

	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;
	private int mPositionMilliseconds;

	Music() {
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public void seekTo(final int pMilliseconds) {
		mPositionMilliseconds = pMilliseconds;
	}
}
