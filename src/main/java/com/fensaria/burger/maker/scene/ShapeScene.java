/*
 * Runs the burger-shaping step. The player taps six pulsing shapes on a pan, and each tap hides
 * the top sprite and swaps the shape beneath to another frame. Once all six are tapped, an arrow
 * appears on the HUD. The first arrow tap hides the pan and builds the oven, its animated cover
 * and a draggable tray. Dragging the tray up into the oven starts a four-second timer, after which
 * the arrow shows again, and a later tap opens the cut burger scene. The counter field and the six
 * flags carry this progress between the touch handlers, and appearDialog raises a HUD exit dialog.
 * createShapeScene must run first, since it loads the regions every sprite is built from.
 */
package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.ResourceManager;
import com.fensaria.burger.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ShapeScene extends Scene {



	

	/**
	 * Each shapeNTop sprite sits at the same pan position as shapeN, on top of it, and hides
	 * itself when tapped.
	 */
	AnimatedSprite pan,ovenCover,shapeImgs[],oven,tray,shape1,shape2,shape3,shape4, shape5,
		shape6,bg,shape1Top,shape2Top,shape3Top,shape4Top,shape5Top,shape6Top,next_arrow,transImg,dialog,yesButton,noButton;
	TiledTextureRegion shapeRegions,dialogueRegion;


	int counter,PADDING=3;
	/**
	 * flagN turns true when shapeNTop is tapped and is not reset in this class, so the arrow shows
	 * once all six are true, whatever the tap order.
	 */
	boolean flag1,flag2,flag3,flag4,flag5,flag6;
	/**
	 * Both regions are loaded before Bg, Sahpes and dialog build sprites from them. The order of
	 * those three calls also sets drawing order, with the background attached first so it stays
	 * behind the pan.
	 */
	public void createShapeScene()
	{

		//showing  any ADs
		ResMgr().activity.admobInterstial();

		
		// With front-to-back traversal, the touch areas registered last are tried first, so areas
		// registered later take a touch before those registered earlier.
		setOnAreaTouchTraversalFrontToBack();

		// The last argument, 5 here and 14 below, is one more than the highest frame index this
		// class shows from each region (4 and 13).
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion
				("gfx/dialogue/","dialog.xml",new int[1] ,5);
		
		shapeRegions=ResourceManager.getInstance().getAnimatedRegion
				("gfx/burger/scene_ShapeScene/","shapeScene_tps.xml", new int[1],14);


		// Set before any sprite exists, so the first arrow tap takes the oven branch.
		counter =0;

		Bg();
		Sahpes();

		dialog();
	}



	private void Bg() {

		// A one-frame animate call holds a sprite on a single tile of the shared region; every
		// sprite in this class uses it to pick its picture, here frame 0.
		bg=new AnimatedSprite(0, 0, 480, 800, shapeRegions, ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[]{100}, new int[]{0});


		// ----------------------->	next burger Scene Switch Button (jump)  	<--------------------
		next_arrow=new AnimatedSprite(380, 380, 68, 68, shapeRegions, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				// Acts only on the press so one tap triggers once, but returns true for every
				// event so the touch is not passed on to areas behind.
				if(e.isActionDown())
				{

					// counter is 0 until the oven cover animation finishes, or the tray has baked,
					// and sets it to 1. The
					// first tap builds the oven; a tap after that opens the cut burger scene. The
					// counter 0 branch leaves counter unchanged, so one tap never runs both
					// branches.
					if(counter==0)
					{
						// Scale 0 hides the pan together with all twelve shape sprites attached to
						// it.
						pan.setScale(0.0f);
						next_arrow.setScale(0);

						oven();
						ovenCover();
						ShapeSprite();
					}
					if(counter ==1)
					{
						next_arrow.setScale(0);
						SceneManager.getInstance().createCutBurgerScene();
					}

					// A missing soundInfo key reads as 0, so sound plays unless the preference was
					// stored as 1.
					if(ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
						SoundClass.getInstance().next.play();

				}

				return true;
			};
		};
		// The arrow is attached to the activity's HUD but registered as a touch area of this
		// scene.
		ResMgr().activity.hud.attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[]{100}, new int[]{3});
		// Hidden at start; it is shown by the last of the six shape taps, by the end of the cover
		// animation, or by the end of the oven timer.
		next_arrow.setScale(0);
	}




	private void Sahpes() {

		// The pan is the parent of all shape sprites, so their positions below are relative to it.
		pan=new AnimatedSprite(50, 550, 382, 154, shapeRegions, ResMgr().vbom);
		attachChild(pan);
		pan.animate(new long[]{100}, new int[]{10});

		// The grid is three columns at x 35, 135 and 240 and two rows at y 10 and 80. Base shapes
		// show frame 12 until their top sprite is tapped, then frame 11.
		shape1=new AnimatedSprite(35, 10, 98, 71, shapeRegions, ResMgr().vbom);
		pan.attachChild(shape1);
		shape1.animate(new long[]{100}, new int[]{12});

		shape2=new AnimatedSprite(135, 10, 98, 71, shapeRegions, ResMgr().vbom);
		pan.attachChild(shape2);
		shape2.animate(new long[]{100}, new int[]{12});

		shape3=new AnimatedSprite(240, 10, 98, 71, shapeRegions, ResMgr().vbom);
		pan.attachChild(shape3);
		shape3.animate(new long[]{100}, new int[]{12});

		shape4=new AnimatedSprite(35, 80, 98, 71, shapeRegions, ResMgr().vbom);
		pan.attachChild(shape4);
		shape4.animate(new long[]{100}, new int[]{12});

		shape5=new AnimatedSprite(135, 80, 98, 71, shapeRegions, ResMgr().vbom);
		pan.attachChild(shape5);
		shape5.animate(new long[]{100}, new int[]{12});

		shape6=new AnimatedSprite(240, 80, 98, 71, shapeRegions, ResMgr().vbom);
		pan.attachChild(shape6);
		shape6.animate(new long[]{100}, new int[]{12});


		// ---------->  showing  Highlighted/  Enlarged  shape with  Jump   <----------
		shape1Top=new AnimatedSprite(35, 10, 98, 71, shapeRegions, ResMgr().vbom) {
			// Unqualified clearEntityModifiers and setScale resolve to this top sprite itself, so
			// a tap stops its pulse and hides it, showing shape1 beneath in frame 11.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){

					
					flag1=true;
					
					// The all-six check runs on each tap, so whichever shape is tapped last is the
					// one that shows the arrow.
					if(flag1 && flag2 && flag3 && flag4 && flag5 && flag6)
					{
						next_arrow.setScale(1);
					}
					
					clearEntityModifiers();
					setScale(0f);
					shape1.animate(new long []{100}, new int []{11});
				}

				return true;
			}
		};
		pan.attachChild(shape1Top);
		registerTouchArea(shape1Top);
		shape1Top.animate(new long[]{100}, new int[]{13});
		// Pulses without end, scaling 1 to 1.1 over 0.5 s and back over 0.5 s, a one-second cycle,
		// until the tap clears it.
		shape1Top.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier
				(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))));

		// Same behaviour as shape1Top, for shape2 and flag2.
		shape2Top=new AnimatedSprite(135, 10, 98, 71, shapeRegions, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					
					

					
					flag2=true;
					
					
					if(flag1 && flag2 && flag3 && flag4 && flag5 && flag6)
					{
						next_arrow.setScale(1);
					}
					
					clearEntityModifiers();
					setScale(0f);
					shape2.animate(new long []{100}, new int []{11});

				}

				return true;
			}
		};
		pan.attachChild(shape2Top);
		registerTouchArea(shape2Top);
		shape2Top.animate(new long[]{100}, new int[]{13});
		shape2Top.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier
				(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))));

		// Same behaviour as shape1Top, for shape3 and flag3.
		shape3Top=new AnimatedSprite(240, 10, 98, 71, shapeRegions, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					
					flag3=true;
					
					if(flag1 && flag2 && flag3 && flag4 && flag5 && flag6)
					{
						next_arrow.setScale(1);
					}
					
					clearEntityModifiers();
					setScale(0f);
					shape3.animate(new long []{100}, new int []{11});

				}

				return true;
			}
		};
		pan.attachChild(shape3Top);
		registerTouchArea(shape3Top);
		shape3Top.animate(new long[]{100}, new int[]{13});
		shape3Top.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier
				(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))));

		// Same behaviour as shape1Top, for shape4 and flag4.
		shape4Top=new AnimatedSprite(35, 80, 98, 71, shapeRegions, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					
					
					flag4=true;
					
					if(flag1 && flag2 && flag3 && flag4 && flag5 && flag6)
					{
						next_arrow.setScale(1);
					}
					
					clearEntityModifiers();
					setScale(0f);
					shape4.animate(new long []{100}, new int []{11});

				}

				return true;
			}
		};
		pan.attachChild(shape4Top);
		registerTouchArea(shape4Top);
		shape4Top.animate(new long[]{100}, new int[]{13});
		shape4Top.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier
				(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))));

		// Same behaviour as shape1Top, for shape5 and flag5.
		shape5Top=new AnimatedSprite(135, 80, 98, 71, shapeRegions, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					
					
					flag5=true;
					
					if(flag1 && flag2 && flag3 && flag4 && flag5 && flag6)
					{
						next_arrow.setScale(1);
					}
					
					clearEntityModifiers();
					setScale(0f);
					shape5.animate(new long []{100}, new int []{11});

				}

				return true;
			}
		};
		pan.attachChild(shape5Top);
		registerTouchArea(shape5Top);
		shape5Top.animate(new long[]{100}, new int[]{13});
		shape5Top.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier
				(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))));

		// Same behaviour as shape1Top, for shape6 and flag6.
		shape6Top=new AnimatedSprite(240, 80, 98, 71, shapeRegions, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					
					
					flag6=true;
					
					if(flag1 && flag2 && flag3 && flag4 && flag5 && flag6)
					{
						next_arrow.setScale(1);
					}
					
					clearEntityModifiers();
					setScale(0f);
					shape6.animate(new long []{100}, new int []{11});

				}

				return true;
			}
		};
		pan.attachChild(shape6Top);
		registerTouchArea(shape6Top);
		shape6Top.animate(new long[]{100}, new int[]{13});
		shape6Top.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier
				(new ScaleModifier(0.5f, 1, 1.1f), new ScaleModifier(0.5f, 1.1f, 1))));
	}



	//----------> the oven image   <--------------
	private void oven() {

		// Frame 4 is held until the oven timer ends, then frame 5.
		oven=new AnimatedSprite(60, 190, 377, 374, shapeRegions, ResMgr().vbom);
		attachChild(oven);
		oven.animate(new long[]{100}, new int[]{4});
	}



	//------------------>  close and open Oven <----------------------
	private void ovenCover() {

		// Attached after the oven, so it draws on top of it.
		ovenCover=new AnimatedSprite(60,250,314,216, shapeRegions, ResMgr().vbom);
		attachChild(ovenCover);
		// Alternates frames 1 and 2 every 100 ms with 15 as the loop count, so unlike the later
		// continuous run, it ends and calls onAnimationFinished.
		ovenCover.animate(new long[]{100,100}, new int[]{1,2}, 15, new AnimatedSprite.IAnimationListener() {

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {

		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {

		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			
			// This alone sets counter to 1, so once the animation ends the arrow leads on whether
			// or not the tray has been dragged in.
			next_arrow.setScale(1);

			counter =1;

		}
		});

	}

	//----------->  Oven Tray and 6 shapes of burger     <-----------------
	private void ShapeSprite() {

		tray=new AnimatedSprite(40, 290, 382, 152, shapeRegions, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				// Only move events drag the tray; a press does nothing but is still consumed.
				if(e.isActionMove())
				{
					// Centres the tray under the finger using its unscaled 382 by 152 size, not
					// the 0.6 scale.
					this.setPosition(e.getX()-getWidth()/2, e.getY()-getHeight()/2);
					// Tested after the move, so the new position counts. A finger at y 350 gives
					// 350 - 76 = 274 and the tray snaps in, while at y 400 the top is 324 and the
					// tray keeps following.
					if(getY()<300)
					{
						// unregisterTouchArea resolves to the scene, so the tray cannot be dragged
						// again and this block cannot run a second time.
						unregisterTouchArea(tray);
						tray.setPosition( 40 , 250 );
						

						//-->	show the oven cover animation once the tray is inside		<---
						ovenCover.setVisible(true);
						// No loop count is given here, so the cover keeps cycling until the timer
						// hides it.
						ovenCover.animate(new long[]{100,100}, new int[]{1,2});
						
						
						//------>	close the oven as per animation of ovencover			<----
						registerUpdateHandler(new TimerHandler(4.0f, new ITimerCallback() {
							// registerUpdateHandler above resolves to the tray sprite, so this
							// 4-second timer runs on the tray's updates and removes itself on its
							// first firing.
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {

								unregisterUpdateHandler(pTimerHandler);
								// Hiding the tray also hides the six shapes attached to it.
								tray.setVisible(false);
								ovenCover.setVisible(false);
								oven.animate(new long []{100}, new int []{5});
								next_arrow.setScale(1);
								// The tray's cover animation replaced the first one, so the
								// arrow leads on from here too.
								counter =1;
							}
						}));

					}
				}

				return true;
			}
		};
		attachChild(tray);
		registerTouchArea(tray);
		// Scaling does not change getWidth or getHeight, which the drag centring uses.
		tray.setScale(.6f);
		tray.animate(new long[]{100}, new int[]{7});



		// Index i takes PoX[i], PoY[i] on the tray, giving three columns and two rows; for
		// example, i = 4 is at (130, 70).
		shapeImgs=new AnimatedSprite[6];

		int [] PoX={20,130,250,20,130,250};
		int [] PoY={10,10,10,70,70,70};

		for(int i=0;i<shapeImgs.length;i++)
		{
			shapeImgs[i]=new AnimatedSprite(PoX[i], PoY[i], 97, 71, shapeRegions, ResMgr().vbom);
			tray.attachChild(shapeImgs[i]);
			registerTouchArea(shapeImgs[i]);
			shapeImgs[i].animate(new long[]{100}, new int[]{6});
		}

	}





	//----------->  Bring Transparent Image  <------------
	public void appearDialog()
	{
		// Shows the overlay at once, then spins the dialog in from scale 0 to 1 through 720
		// degrees over 0.4 s. Clearing first drops a closing animation that may still be running.
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier
				(new ScaleModifier(0.4f, 0, 1),  new RotationModifier(0.4f, 0, 720)));

		//-->	Register ImageTransparentTouchArea as well as dialog yes or no Button	<---
		// Unregistered first, so each opening leaves the three areas in the list once.
		unregisterTouchArea(transImg);
		unregisterTouchArea(noButton);
		unregisterTouchArea(yesButton);
		// Under front-to-back traversal, the buttons, registered last, are tried before the
		// full-screen transImg. transImg, registered after all game areas, is tried before them
		// and consumes each touch it receives.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}




	//-----------------------------------------> Exit Dialog Creation Part <---------------
	private void dialog()
	{
		// Full-screen overlay whose handler returns true for every event and does nothing else, so
		// it absorbs touches meant for areas under it.
		transImg=new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if(e.isActionDown())
				{

				}

				return true;
			};
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1}, new int[]{4});
		transImg.setScale(0);

		dialog=new AnimatedSprite(10,300,460,317, dialogueRegion, ResMgr().vbom);
		// The dialog is a child of the overlay, and the buttons are children of the dialog, so
		// their coordinates are relative and scaling a parent scales its children.
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0);

		yesButton=new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if(e.isActionDown())
				{
					// Ends the whole process with status 0.
					System.exit(0);
				}

				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});

		noButton=new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if(e.isActionDown())
				{
					// Reverses the opening spin, scale 1 to 0 and 720 back to 0 degrees over 0.4
					// s. The three areas stay registered until appearDialog re-registers them.
					dialog.registerEntityModifier(new ParallelEntityModifier
							(new ScaleModifier(0.4f, 1, 0),  new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);
				}

				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1}, new int[]{0});

	}



	/**
	 * Shorthand for the ResourceManager singleton, whose activity and vbom every sprite here
	 * needs.
	 */
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}

}
