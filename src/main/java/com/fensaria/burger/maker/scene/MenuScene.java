package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * The menu: a play button that starts the chain and a sound switch that stores "soundInfo" (1 is
 * muted) and pauses or plays the theme music. Both play click_option_sound unless muted.
 */
public class MenuScene extends StepScene {

	AnimatedSprite soundButton;

	public void createMenuScene() {
		createStepScene("gfx/burger/scene_menuScene/", "menuScene_tps.xml", 4);
	}

	@Override
	protected void Buttons() {
		// The play button does the next arrow's job of the other steps.
		next_arrow = button(140, 450, 200, 100, 1, SoundClass.getInstance().click_option_sound);
		// Frame 2 shows the sound on, frame 3 off.
		soundButton = button(360, 20, 100, 100, isMuted() ? 3 : 2, SoundClass.getInstance().click_option_sound);
	}

	@Override
	protected void onButton(AnimatedSprite pButton) {
		if (pButton != soundButton) {
			onNext();
			return;
		}
		boolean mute = !isMuted();
		ResMgr().activity.getEditor().putInt("soundInfo", mute ? 1 : 0).commit();
		if (mute) {
			SoundClass.getInstance().theme_music.pause();
		} else {
			SoundClass.getInstance().theme_music.play();
		}
		soundButton.animate(new long[] { 100 }, new int[] { mute ? 3 : 2 });
	}

	private boolean isMuted() {
		return ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) == 1;
	}

	@Override
	protected void onNext() {
		SceneManager.getInstance().createSelectionScene();
	}
}
