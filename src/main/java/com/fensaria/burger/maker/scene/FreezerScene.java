/*
 * Builds the freezer step of the burger game as an AndEngine scene. Tapping the freezer opens it
 * and reveals an egg and a piece of meat. Each item is dragged onto a highlighted target that
 * appears only while that item is dragged. When an item overlaps its target, it snaps into place
 * and stops taking touches. When both flags eggToPlace and meatToPlace are false, a next arrow
 * appears that moves on to the egg scene. createFreezerScene must run before appearDialog, which
 * uses the dialog sprites it builds.
 */
package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.ResourceManager;
import com.fensaria.burger.maker.manager.SceneManager;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class FreezerScene extends Scene {

	AnimatedSprite meat, freezer, yesButton , noButton, dialog, egg, transImg, Bg,
		next_arrow, egg2, meat2;
	TiledTextureRegion freezerSceneRegion;
	TiledTextureRegion dialogueRegion;
	int count = 0;
	boolean eggToPlace, meatToPlace;

	public FreezerScene() {
		
	}

	public void createFreezerScene() {
		
		ResourceManager.getInstance().activity.admobInterstial();		
		
		// With binding on down and move enabled, a drag keeps going to the sprite where it
		// started, even if the finger moves faster than the sprite follows.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnAreaTouchTraversalFrontToBack();

		// --- For Dialogue ----------------
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);

		freezerSceneRegion = ResourceManager.getInstance()
				.getAnimatedRegion("gfx/burger/scene_freezerScen/",
						"freezer_tps.xml", new int[] { 0 }, 8);
		// True while the egg or the meat is not yet placed. They are reset here so a rebuilt scene
		// starts over, and the arrow shows only when both are false.
		eggToPlace = true;
		meatToPlace = true;
		Bg();
		freezer();
		NextArrow();
		dialog();		
		
	}

	private void Bg() {
		Bg = new AnimatedSprite(0, 0, 480, 800, freezerSceneRegion,
				ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[] { 10 }, new int[] { 0 });
	}

	private void NextArrow() {
		next_arrow = new AnimatedSprite(380, 380, 68, 68, freezerSceneRegion,
				ResMgr().vbom) {// Next arrow
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					SceneManager.getInstance().createEggScene();
					// The arrow is moved out of view at (1000, 1000) after the tap.
					next_arrow.setPosition(1000, 1000);
					if(ResourceManager.getInstance().activity
						    .getSharedPreferences().getInt(
									"soundInfo", 0) != 1)
					{	
					// Rewinding first makes a repeated tap replay the sound from the start.
					SoundClass.getInstance().next.seekTo(0);
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
			
		};
		attachChild(next_arrow);
		next_arrow.setScale(0);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[] { 10 }, new int[] { 7 });
	}

	private void freezer() {
		freezer = new AnimatedSprite(50, 100, 385, 427, freezerSceneRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Every tap shows the open frame and sets both items to scale 1. Tapping again
					// after an item is placed leaves it as it is.
					freezer.animate(new long[] { 10 }, new int[] { 4 });
					egg.setScale(1);
					meat.setScale(1);
				}

				return true;
			}

		};
		attachChild(freezer);
		registerTouchArea(freezer);
		freezer.animate(new long[] { 10 }, new int[] { 3 });

		egg = new AnimatedSprite(135, 140, 149, 107, freezerSceneRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
					// The target outline shows during a drag and is hidden again when the finger
					// lifts.
					egg2.setScale(1);
					if (this.collidesWith(egg2)) {
						// The snap position (60, 590) is egg2's own position, so the placed egg
						// sits exactly on its target.
						setPosition(60, 590);
						unregisterTouchArea(this);
						eggToPlace = false;
					}
					// This is checked on every move of either item, so whichever item is placed
					// last reveals the arrow.
					if (!eggToPlace && !meatToPlace) {
						next_arrow.setScale(1);
					}
				}
				if (e.isActionUp())
					egg2.setScale(0);

				return true;
			}
		};
		attachChild(egg);
		registerTouchArea(egg);
		egg.setScale(0);
		egg.animate(new long[] { 10 }, new int[] { 1 });

		egg2 = new AnimatedSprite(60, 590, 149, 107, freezerSceneRegion,
				ResMgr().vbom);
		attachChild(egg2);
		egg2.animate(new long[] { 10 }, new int[] { 2 });
		egg2.setScale(0);

		// The meat works the same way as the egg, with its target meat2 at (240, 610).
		meat = new AnimatedSprite(135, 270, 137, 83, freezerSceneRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
					meat2.setScale(1);
					if (this.collidesWith(meat2)) {
						setPosition(240, 610);
						unregisterTouchArea(this);
						meatToPlace = false;
					}
					if (!eggToPlace && !meatToPlace) {
						next_arrow.setScale(1);
					}
				}
				if (e.isActionUp())
					meat2.setScale(0);
				return true;
			}
		};
		attachChild(meat);
		registerTouchArea(meat);
		meat.setScale(0);
		meat.animate(new long[] { 10 }, new int[] { 5 });

		meat2 = new AnimatedSprite(240, 610, 137, 83, freezerSceneRegion,
				ResMgr().vbom);
		attachChild(meat2);
		meat2.animate(new long[] { 10 }, new int[] { 6 });
		meat2.setScale(0);
	}

	public void appearDialog() {
		// Shows the backdrop, then grows and spins the dialog two turns in 0.4 seconds. Clearing
		// modifiers first stops any close animation that is still running.
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(.4f, 0, 1),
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
		// Dialogue work----------------------------------------------------
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);// to keep dialog on the
		// screen
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,
				ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// The Yes button ends the whole process.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// The No button reverses the opening animation, while the backdrop is hidden
					// at once.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(.4f, 1, 0),
							new RotationModifier(.4f, 720, 0)));
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	
}
