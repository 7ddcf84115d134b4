/*
 * Builds the egg step of the burger game as an AndEngine scene: the three eggs are dragged onto
 * the bowl one at a time, then a mixer sprite is swept left and right to stir, and finally a next
 * arrow leads to the oil scene. Each egg that lands turns on its own overlay inside the bowl and,
 * after a short delay, hands the touch area on to the next egg. The last egg hands it to the
 * mixer. The field counter drives the stirring sequence shared between the mixer and its overlay.
 * createEggScene must run first, because every other method expects the sprites it creates.
 */
package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.ResourceManager;
import com.fensaria.burger.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class EggScene extends Scene {
	AnimatedSprite[] eggInBowl , egg;
	AnimatedSprite bowlCover,MixerMachine, mixer, bowl, next_arrow;
	/**
	 * Stirring step, 0 to 9: even values wait for the mixer to move left of x 200 and odd values
	 * wait for it to move right of x 300.
	 */
	int counter = 0;
	AnimatedSprite yesButton , noButton, transImg, dialog, bg;
	TiledTextureRegion eggSceneRegion;
	TiledTextureRegion dialogueRegion;

	public EggScene() {
		
	}

	/**
	 * The build order matters: bowlSprites must run before EggSprites, which attaches the egg
	 * overlays and the mixer overlay to bowl. EggSprites must run before Mixer, whose touch
	 * handler uses those overlays. bowlCover is attached after them, so it is drawn on top of
	 * them.
	 */
	public void createEggScene() {
		
		ResourceManager.getInstance().activity.admobInterstial();		
		// Front-to-back traversal makes the sprite drawn on top receive the touch first.
		setOnAreaTouchTraversalFrontToBack();
		
		// --- For Dialogue ----------------
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);
		
		eggSceneRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/burger/scene_eggScene/", "eggScene_tps.xml",
				new int[] { 0 }, 21);
		Bg();
		bowlSprites();
		EggSprites();
		Mixer();
		bowlCover();
		dialog();

	}
	private void Bg() {
		bg = new AnimatedSprite(0, 0, 480, 800, eggSceneRegion, ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[] { 100 }, new int[] { 0 });
		
		next_arrow = new AnimatedSprite(380, 380, 68, 68, eggSceneRegion,
				ResMgr().vbom) {// Next arrow
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Sound plays unless the stored soundInfo preference is 1; an unset preference
					// reads as 0, so sound plays by default.
					SceneManager.getInstance().createOilScene();
					if(ResourceManager.getInstance().activity
							.getSharedPreferences().getInt(
									"soundInfo", 0) != 1)
						SoundClass.getInstance().next.play();
				}
				return true;
			}
			
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[] { 100 }, new int[] { 19});
		// Scale 0 keeps the arrow out of sight until the 3-second timer at the end of the stirring
		// sets it to 1.
		next_arrow.setScale(0);
	}

	private void EggSprites() {
		egg = new AnimatedSprite[3];
		int [] PoX = {100,200,300};
		int [] PoY = {170,170,170};
		for (int i = 0; i < 3; i++) {
			
			egg [i]= new AnimatedSprite(PoX[i], PoY[i], 100, 63, eggSceneRegion,
					ResMgr().vbom) {// draging egg
		
				@Override
				public boolean onAreaTouched(final TouchEvent e, final float x,
						final float y) {
				if (e.isActionMove()) {
											
						// Centers the egg on the finger: a 100×63 egg touched at (300, 500) moves
						// to (250, 468.5).
						setPosition(e.getX() - this.getWidth() / 2, e.getY()
										- this.getHeight() / 2);
						
							// Every egg's handler checks all three eggs against the bowl. Only one
							// egg is registered at a time, so this forms a chain: egg 0 lands,
							// then egg 1 is enabled, then egg 2, then the mixer.
							if (egg[0].collidesWith(bowl)) {
								unregisterTouchArea(egg[0]);
								egg[0].animate(new long[] { 100 },new int[] { 7 });
								eggInBowl[0].setAlpha(1);
								eggInBowl[0].animate(new long[] { 100 },new int[] { 4 });
								// The 0.2-second delay lets the landing frame show before the egg
								// slides off to x 810. The handler unregisters itself, so it fires
								// only once.
								registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
									public void onTimePassed(TimerHandler pTimerHandler) {
										unregisterUpdateHandler(pTimerHandler);// realse
										egg[0].registerEntityModifier(new MoveXModifier(0.5f, egg[0].getX(),810));
										registerTouchArea(egg[1]);
									}
								}));

							}
							if (egg[1].collidesWith(bowl)) {
								unregisterTouchArea(egg[1]);
								egg[1].animate(new long[] { 100 },new int[] { 7 });
								eggInBowl[1].setAlpha(1);
								eggInBowl[1].animate(new long[] { 100 },new int[] { 5});
								registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
									public void onTimePassed(TimerHandler pTimerHandler) {
										unregisterUpdateHandler(pTimerHandler);// realse
										egg[1].registerEntityModifier(new MoveXModifier(0.5f, egg[1].getX(),810));
										registerTouchArea(egg[2]);
									}
								}));
							}
							if (egg[2].collidesWith(bowl)) {
								unregisterTouchArea(egg[2]);
								egg[2].animate(new long[] { 100 },new int[] { 7 });
								eggInBowl[2].setAlpha(1);
								eggInBowl[2].animate(new long[] { 100 },new int[] { 6});
								registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
									public void onTimePassed(TimerHandler pTimerHandler) {
										unregisterUpdateHandler(pTimerHandler);// realse
										egg[2].registerEntityModifier(new MoveXModifier(0.5f, egg[2].getX() , 810));
										// After the third egg, the mixer becomes touchable and
										// pulses between scale 1 and 0.9, one second per cycle,
										// until a drag clears the pulse.
										registerTouchArea(MixerMachine);
										MixerMachine.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
												new ScaleModifier(0.5f,1f, 0.9f),
												new ScaleModifier(0.5f, 0.9f, 1f))));
									}
								}));
							}
					}
					return true;
				}
			};
			attachChild(egg[i]);
			// Every egg is drawn turned 90 degrees.
			egg[i].setRotation(90f);
			egg[i].animate(new long[] { 100 }, new int[] { 3 });
		}
		// Only the first egg accepts touches at the start; the others are registered by the
		// landing timers.
		registerTouchArea(egg[0]);
		eggInBowl = new AnimatedSprite [3];
		int [] Pox = new int [] { 0, 0, 0 };
		int [] Poy = new int [] { 0, 0, 0 };

		for (int i = 0; i < 3; i++) {
			// Each overlay is bowl-sized at the bowl's own origin, so it covers the bowl exactly.
			// Alpha 0 keeps it invisible until its egg lands.
			eggInBowl[i] = new AnimatedSprite(Pox[i], Poy[i], 257, 210,
					eggSceneRegion,
					ResMgr().vbom);// eggs in bowl
			bowl.attachChild(eggInBowl[i]);
			eggInBowl[i].setAlpha(0);
		}
		// This stirring overlay stays hidden until the first stroke sets its frame.
		mixer= new AnimatedSprite(0, 0, 267, 210, eggSceneRegion, ResMgr().vbom);
		bowl.attachChild(mixer);
		mixer.setVisible(false);
	}

	private void bowlSprites() {
		bowl = new AnimatedSprite(100, 500, 267, 210, eggSceneRegion,
				ResMgr().vbom);//bowl
		attachChild(bowl);
		bowl.animate(new long[] { 100 }, new int[] { 1 });

	}

	private void bowlCover() {
		bowlCover = new AnimatedSprite(100, 500, 267, 210, eggSceneRegion,
				ResMgr().vbom);// bowl Cover
		attachChild(bowlCover);
		bowlCover.animate(new long[] { 100 }, new int[] { 2 });

	}

	private void Mixer() {		
		MixerMachine = new AnimatedSprite(330, 400, 125, 167, eggSceneRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionMove()) {
					// Clearing modifiers stops the pulse loop as soon as the user drags the mixer.
					MixerMachine .clearEntityModifiers();
					setPosition(e.getX() - this.getWidth() / 2, e.getY() - this.getHeight() / 2);
					// Y is confined to two rows. A touch above 470 puts the sprite at 410, and one
					// below 520 puts it at 480. Between those, it stays centered on the finger.
					if (e.getY() < 470){ 
						MixerMachine.setY(410);
					}
					if (e.getY() > 520){
						MixerMachine.setY(480);
					}
					// Each move advances counter by one at most, because one X value cannot pass
					// both thresholds. For example, counter 0 and a drag to x 150 show frame 9 and
					// set counter to 1. A drag to x 320 then shows frame 10 and sets counter to 2.
					if (MixerMachine.getX() < 200&& counter == 0) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 9 },false);
						counter = 1;
					}
					if (MixerMachine.getX() > 300 && counter == 1) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 10,},false);
						counter = 2;
					}
					if (MixerMachine.getX() < 200	&& counter == 2) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 11, },false);
						counter = 3;
					}
					if (MixerMachine.getX() > 300 && counter == 3) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 12}, false);
						counter = 4;
					}
					if (MixerMachine.getX() < 200 && counter == 4) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 13, },	false);
						counter = 5;
					}
					if (MixerMachine.getX() > 300 && counter == 5) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 14},	false);
						counter = 6;
					}
					if (MixerMachine.getX() < 200 && counter == 6) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 15},	false);
						counter = 7;
					}
					if (MixerMachine.getX() > 300 && counter == 7) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 16},	false);
						counter = 8;
					}
					if (MixerMachine.getX() < 200 && counter == 8) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 17}, false);
						counter = 9;
					}
					
					// The tenth stroke shows frame 18, and 3 seconds later the next arrow appears.
					// counter stays at 9.
					if (MixerMachine.getX() > 300 && counter == 9) {
						mixer.setVisible(true);
						mixer.animate(new long[] { 500 }, new int[] { 18 },	false);
						registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
							public void onTimePassed(TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);// realse
								next_arrow.setScale(1);
								
							}
						}));

					}

				}
				return true;
			}
		};
		attachChild(MixerMachine);// Mixer
		MixerMachine.animate(new long[] { 100 }, new int[] { 8 });

	}

	public void appearDialog() {
		// Scale 1 on the full-screen overlay shows the dialog layer.
		transImg.setScale(1);
		// Clearing first keeps a close animation that is still running from fighting this one. The
		// dialog then grows from 0 and spins two full turns in 0.4 seconds.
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
		// A full-screen backdrop that returns true for every touch, so touches on it go no further
		// while it is shown.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
				}
				return true;
			}
		};
		// Attached to the HUD instead of the scene, so it stays fixed over whatever the camera
		// shows.
		ResMgr().activity.hud.attachChild(transImg);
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
					// The No button plays the opening animation in reverse. The backdrop is hidden
					// at once, not after the 0.4 seconds.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier( .4f, 1, 0),new RotationModifier(.4f, 720,0)));
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton used throughout this scene.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
