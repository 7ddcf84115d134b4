package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.ResourceManager;

import org.andengine.audio.music.Music;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A step of the chain with no play of its own: a background (tile 0 of the step's own sheet), a
 * next arrow (tile 1) that asks SceneManager for the next scene, and the exit dialog.
 */
public abstract class StepScene extends Scene {

	AnimatedSprite bg, next_arrow, transImg, dialog, yesButton, noButton;
	TiledTextureRegion sceneRegion;
	TiledTextureRegion dialogueRegion;

	protected void createStepScene(String folder, String xmlName, int count) {
		// The dialog, registered last, is asked first, so its overlay blocks the scene behind it.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);
		sceneRegion = ResMgr().getAnimatedRegion(folder, xmlName, new int[] { 0 }, count);
		bg = new AnimatedSprite(0, 0, 480, 800, sceneRegion, ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[] { 100 }, new int[] { 0 });
		Buttons();
		dialog();
	}

	protected void Buttons() {
		next_arrow = button(380, 380, 68, 68, 1, SoundClass.getInstance().next);
	}

	/** Asks SceneManager for the scene after this step. */
	protected abstract void onNext();

	/** Called on a tap of one of the scene's buttons; the next arrow leads on. */
	protected void onButton(AnimatedSprite pButton) {
		onNext();
	}

	/** A button of the scene's sheet that plays its sound, unless "soundInfo" is 1, on a tap. */
	protected AnimatedSprite button(float x, float y, float width, float height, int frame, final Music sound) {
		AnimatedSprite button = new AnimatedSprite(x, y, width, height, sceneRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float touchX, float touchY) {
				if (e.isActionDown()) {
					onButton(this);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						sound.seekTo(0);
						sound.play();
					}
				}
				return true;
			}
		};
		attachChild(button);
		registerTouchArea(button);
		button.animate(new long[] { 100 }, new int[] { frame });
		return button;
	}

	/** Shows the overlay and spins the dialog in over 0.4 s; only then do its buttons take touches. */
	public void appearDialog() {
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 0, 1),
				new RotationModifier(.4f, 0, 720)));
		// Unregistered first, so each opening leaves the three areas in the list once.
		unregisterTouchArea(transImg);
		unregisterTouchArea(noButton);
		unregisterTouchArea(yesButton);
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {
		// Attached to the scene, not the HUD: the home button clears the HUD on the update thread
		// after the menu is built, which would take the menu's dialog with it.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				return true;
			}
		};
		attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Scale 0 hides the overlay together with the dialog and buttons attached to it.
		transImg.setScale(0);
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Yes ends the whole process.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 1, 0),
							new RotationModifier(.4f, 720, 0)));
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
