/*
 * Builds and runs the burger-assembly scene. createPreparingBurger loads four texture regions and
 * lays out the background, the plate and breads, a hidden spoon, bottle and topping banner, a
 * hidden next arrow and an exit dialog. Touches then drive the steps: dragging the spoon onto the
 * bottle shows a topping, the next arrow moves from the first row to the banner, and a second
 * press adds the top bread, balloons and the Home, Share and Eat buttons. The field counter holds
 * the step, eating_item_ArrayList collects the burger's pieces, and two ScreenCapture paths write
 * PNGs to external storage. Sprites are split between this scene and the activity's HUD, but every
 * touch area is registered with this scene.
 */
package com.fensaria.burger.maker.scene;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.fensaria.burger.maker.manager.ResourceManager;
import com.fensaria.burger.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Layout is built by createPreparingBurger, not by the constructor, so every sprite field stays
 * null until that runs; the touch handlers read these fields.
 */
public class PreparingBurgerScene extends Scene 
{

	//the scene last set up, handed out by getInstance
	public static PreparingBurgerScene instance;
	
	//TiledTextureRegion For BG or other sprites
	TiledTextureRegion prepareBurgerRegion,FirstRowRegion,SecondRowRegion;
	//AnimatedSprite
	AnimatedSprite bg,bread_1,bread_2,Btn_Banner,lettuce,dialog,noButton,yesButton;
	//Final step buttons, balloons and dialog overlay
	AnimatedSprite homeBtn,shareBtn,eatBtn,transImg,ballon_1,ballon_2,ballon_3,ballon_4,ballon_5;
	// Second Row Buttons........................................................................
	AnimatedSprite Button_1,Button_1_selected_Item;
	AnimatedSprite Button_2,Button_2_selected_Item;
	AnimatedSprite Button_3,Button_3_selected_Item;
	
    public AnimatedSprite selectedBottle;
    public AnimatedSprite spoon;
	AnimatedSprite plate;
	public AnimatedSprite next_arrow;
	
	public AnimatedSprite  selectedItem;
	/**
	 * Read by the next arrow, appearDialog and the No button. It is set to 0 on setup and to 1 by
	 * each Button_N_SelectedItem method, and nothing in this class sets it back.
	 */
	int counter;
	// Set once the eating picture is shown; No shows it again after the dialog hid it.
	boolean eating;
	/**
	 * Holds the burger's pieces: bottom bread, lettuce, top bread and the spoon topping, then each
	 * second-row item as it is added. A successful eating capture makes every entry invisible.
	 */
	ArrayList< Sprite>  eating_item_ArrayList = new ArrayList< Sprite>() ;
	//TiledTextureRegion for dialog
	TiledTextureRegion dialogueRegion;
	/**
	 * Must run before any other method, since it fills the regions that every sprite builder
	 * reads. The builders run in this order so the dialog, attached to the HUD last, draws above
	 * the HUD's top bread and next arrow.
	 */
	public void createPreparingBurger() 
	{
		instance = this;
		// With front-to-back traversal, the areas registered last receive a touch first;
		// appearDialog relies on this.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion	    = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml",              new int[1],  5);
		prepareBurgerRegion = ResMgr().getAnimatedRegion("gfx/burger/scene_PreparingBurger/", "preparingBurger_tp.xml",new int[1], 16);
		FirstRowRegion	    = ResMgr().getAnimatedRegion("gfx/burger/scene_PreparingBurger/", "FirstRowButtons_tp.xml",new int[1], 17);
		SecondRowRegion	    = ResMgr().getAnimatedRegion("gfx/burger/scene_PreparingBurger/", "SecondRowButtons_tp.xml",new int[1], 68);
		Background();
		FirstRowSprites();
		SecondRowSprites();
		NextArrow();
		dialog();
		//current step: 0 = first row, 1 = second row
		counter=0;
		// Called with 0 at the start of the first row. The next arrow calls mList2(1) when it
		// leaves that row, and No may call mList2(0) again.
		ResMgr().activity.mList2(0);
	}

	/**
	 * Returns null until createPreparingBurger has run. After a second setup it returns the newer
	 * scene.
	 */
	public static PreparingBurgerScene getInstance() {
		return instance;
	}
	
//*****************************************************Background******************************************************************
	public void Background() {
		// Full 480x800 picture at frame 1, attached first so every later scene child draws above
		// it.
		bg = new AnimatedSprite(0, 0, 480, 800, prepareBurgerRegion,ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[] { 100 }, new int[] { 1 });

	}

	//**********************************************************Next Arrow*****************************************************************
	private void NextArrow()
	{
		// Kept on the HUD and hidden at scale 0. Spoon contact or any Button_N_SelectedItem call
		// shows it, and each second-row button hides it again.
		next_arrow = new AnimatedSprite(380, 380, 97, 97,prepareBurgerRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				// Only the down event acts, but moves and ups still return true, so they are not
				// passed to areas below.
				if(e.isActionDown())
				{
					//*************************** Next Arrow Scaling according to First Row *************************************************
					if(counter==0)
					{
						selectedBottle.setScale(0);
						spoon.setScale(0);
						next_arrow.setScale(0);
                    	ResMgr().activity.mList2(1);
						// Showing the banner shows its three child buttons with it.
						Btn_Banner.setScale(1);
						//items placed so far can no longer be touched
						for(int i=0; i < eating_item_ArrayList.size();i++)
						{
							 unregisterTouchArea(eating_item_ArrayList.get(i));
						}
					}
					//***********************************************************************************************************************
					
					//*************************** Next Arrow Scaling according to Second Row ***********************************************
					if(counter==1)
					{
						// The top bread appears on the HUD at (90, 320), above any scene piece
						// dragged under it.
						bread_1.setScale(1);
						Btn_Banner.setScale(0);
						//hide the arrow itself
					     setScale(0);
					     // Builds the finishing buttons and the balloons.
					     Ballons();
					}
					//*************************************************************************************************************************
				}	

				return true;
			}
		};
		
		// On the HUD, so it draws above the scene, while its touch area is registered with this
		// scene.
		ResMgr().activity.hud.attachChild(next_arrow);
		next_arrow.animate(new long[] { 100 }, new int[] { 5 });
		next_arrow.setScale(0);
		
		registerTouchArea(next_arrow); 
	}
	
	//**********************************************************Final Buttons and Balloons**********************************************************************
	private void Ballons()
	{
			// Home, Share and Eat are scene children, while the five balloons go on the HUD and so
			// draw above them.
			homeBtn = new AnimatedSprite(370, 45, 68, 68,	prepareBurgerRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(final TouchEvent touchEvent,final float touchAreaLocalX, final	float touchAreaLocalY) 
			{
				if (touchEvent.isActionDown())
				{
					// The HUD is cleared on the update thread, so the tree is not changed while a
					// draw or update walks it. The menu scene below is created straight away.
					ResMgr().engine.runOnUpdateThread(new Runnable() {
						public void run() {
							ResMgr().activity.hud.detachChildren();
						}
					});

					// Guarded on img, so the call is skipped when the activity has no image view.
					if (ResMgr().activity.img != null) 
					{

						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					}

					SceneManager.getInstance().createMenuScene();
				}

				return true;
			}
		};

		attachChild(homeBtn);
		homeBtn.animate(new long[] { 100 }, new int[] { 14 });
		registerTouchArea(homeBtn);


		shareBtn = new AnimatedSprite(290, 45, 68, 68,prepareBurgerRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
				     // The capture is written on a later draw; its callback opens the share chooser.
				     capture_image();
				}

				return true;

			}
		};

		attachChild(shareBtn);
		shareBtn.animate(new long[] { 100 }, new int[] { 15 });
		registerTouchArea(shareBtn);
			
							
							
							// Starts at x = -460, fully off the left edge since the button is 356
							// wide, then slides in to x = 57.
							eatBtn = new AnimatedSprite(-460, 125, 356, 53,prepareBurgerRegion, ResMgr().vbom) {
								public boolean onAreaTouched(TouchEvent e, float x,float y) {
									if (e.isActionDown()) {
										// Stops both the slide-in and the pulsing loop, so the
										// button stays still once tapped; a second tap takes no
										// second capture of the already hidden burger.
										unregisterTouchArea(eatBtn);
										eatBtn.clearEntityModifiers();
										// The eating picture is taken 0.2 s later. The handler
										// removes itself so the finished timer does not stay in
										// the scene's update list.
										registerUpdateHandler(new TimerHandler(0.2f,new ITimerCallback() {

											@Override
											public void onTimePassed(TimerHandler pTimerHandler) 
											{
												unregisterUpdateHandler(pTimerHandler);
												// The capture is drawn on a later frame, so moving
												// the three buttons off in this same callback keeps
												// them out of the saved picture.
												capture_image_Eating();
												ResMgr().activity.toastOnUIThread("Start Eating");
												// Buttons are hidden by moving them outside the
												// 480x800 area. Home's and Share's touch areas stay
												// registered.
												eatBtn.setPosition(1000,1000);
												homeBtn.setPosition(1000,1000);
												shareBtn.setPosition(1000,1000);
											}
										}));
									}

									return true;

								}

							};
							attachChild(eatBtn);
							eatBtn.animate(new long[] { 100 }, new int[] { 13 });
							registerTouchArea(eatBtn);
							
							// Two modifiers run together. This one waits 1 s, then moves x from
							// -460 to 57 in 0.5 s with a bounce at the end. The loop below scales
							// from 1 to 0.8 and back each second, with no end count.
							eatBtn.registerEntityModifier(new SequenceEntityModifier(
									
									new DelayModifier(1),
									new MoveXModifier(0.5f,eatBtn.getX(), 57, EaseBounceOut.getInstance())));
							
							eatBtn.registerEntityModifier(new LoopEntityModifier(
				                    new SequenceEntityModifier(
				                    		
				                    		new ScaleModifier(0.5f, 1, 0.8f),
				                   		   	new ScaleModifier(0.5f, 0.8f, 1))));
							
												// Five balloons start at y = 460 and rise to y =
												// -250 in 1.72 to 1.99 s, so their starts are
												// staggered. Their heights run from 153 to 250, so
												// each ends fully above the top edge. They stay on
												// the HUD until Home clears it.
												ballon_1 = new AnimatedSprite(40,460,69,250,prepareBurgerRegion,ResMgr().vbom);
												ResMgr().activity.hud.attachChild(ballon_1);
												ballon_1.animate(new long[] { 100 }, new int[] { 8 });
												ballon_1.registerEntityModifier(new MoveYModifier(1.8f, ballon_1.getY(), -250));
			                         ballon_2 = new AnimatedSprite(110,460,128,250,prepareBurgerRegion,ResMgr().vbom);
												ResMgr().activity.hud.attachChild(ballon_2);
												ballon_2.animate(new long[] { 100 }, new int[] { 9 });
												ballon_2.registerEntityModifier(new MoveYModifier(1.72f, ballon_2.getY(), -250));
				    		     ballon_3 = new AnimatedSprite(200,460,97,185,prepareBurgerRegion,ResMgr().vbom);
												ResMgr().activity.hud.attachChild(ballon_3);
												ballon_3.animate(new long[] { 100 }, new int[] { 10 });
												ballon_3.registerEntityModifier(new MoveYModifier(1.99f, ballon_3.getY(), -250));
							ballon_4 = new AnimatedSprite(290,460,80,153,prepareBurgerRegion,ResMgr().vbom);
												ResMgr().activity.hud.attachChild(ballon_4);
												ballon_4.animate(new long[] { 100 }, new int[] { 11 });
												ballon_4.registerEntityModifier(new MoveYModifier(1.89f, ballon_4.getY(), -250));
							ballon_5 = new AnimatedSprite(390,460,103,193,prepareBurgerRegion,ResMgr().vbom);
												ResMgr().activity.hud.attachChild(ballon_5);
												ballon_5.animate(new long[] { 100 }, new int[] { 12 });
												ballon_5.registerEntityModifier(new MoveYModifier(1.79f, ballon_5.getY(), -250));
							

	}//======================================================PlateAndBreads==============================================================================
	  private void FirstRowSprites()
	  {
		  plate = new AnimatedSprite(40, 460, 406, 233,prepareBurgerRegion, ResMgr().vbom);
			attachChild(plate);
			plate.animate(new long[] { 100 }, new int[] { 6 });
			
			
		//==================================== BREADS ==================================================================================
			bread_2 = new AnimatedSprite(42,-20,313,228,prepareBurgerRegion,ResMgr().vbom);
			plate.attachChild(bread_2);
			bread_2.animate(new long[] { 100 }, new int[] { 3 });
			eating_item_ArrayList.add(bread_2);
			//-------------------------------------------Lettuce----------------------------------------------------------------------
			lettuce = new AnimatedSprite(2,-30,313,228,prepareBurgerRegion,ResMgr().vbom);
			bread_2.attachChild(lettuce);
			lettuce.animate(new long[] { 100 }, new int[] { 4 });
			eating_item_ArrayList.add(lettuce);
			    //top bread, shown at the last step
			bread_1 = new AnimatedSprite(90,320,313,228,prepareBurgerRegion,ResMgr().vbom);
			ResMgr().activity.hud.attachChild(bread_1);
			// Hidden until the step-1 arrow press.
			bread_1.setScale(0);
			bread_1.animate(new long[] { 100 }, new int[] { 2 });
			eating_item_ArrayList.add(bread_1);
			// Uses the first-row sheet. It gets scale 1 and a frame once the spoon touches the
			// bottle.
			selectedItem  = new AnimatedSprite(42,43 ,158,140,FirstRowRegion,ResMgr().vbom);
		    lettuce.attachChild(selectedItem);
		    selectedItem.setScale(0);
			eating_item_ArrayList.add(selectedItem);
		//=================================================SPOON========================================================================
			
		    spoon = new AnimatedSprite(310,110,93,152,prepareBurgerRegion,ResMgr().vbom)
		    {
				public boolean onAreaTouched(TouchEvent e, float x, float y) 
				{
					 // Only move events are handled. The sprite is recentred on the finger: at
					 // 93x152, a touch at (200, 300) puts its corner at (153.5, 224).
					 if(e.isActionMove())
					 {
						setPosition(e.getX() - getWidth() /2 ,e.getY() - getHeight() /2);
						
						// Tested on every move while overlapping, so for val 3 the three-frame run
						// starts over on each move and finishes only when the spoon rests or
						// leaves the bottle.
						if(collidesWith(selectedBottle))
						{
							//selecteItem On top of plate
							selectedItem.setScale(1);
							//next_arrow
							next_arrow.setScale(1);
							
							// val picks the frame: 0 gives frame 2, 1 gives 5, 2 gives 8. A val of
							// 3 plays 14, 15 and 16 once (100, 600 and 600 ms) and stays on 16.
							// Any other value shows the item with the frame it already has.
							if(ResMgr().activity.val ==0)
					    	{
					    	  selectedItem.animate(new long[] { 100}, new int[] {2});
					    	}
					    	 if(ResMgr().activity.val ==1)
					    	{
					    		 selectedItem.animate(new long[] { 100}, new int[] {5});
					    	}
					    	 if(ResMgr().activity.val ==2)
					    	{
					    		 selectedItem.animate(new long[] { 100}, new int[] {8});
					    	}
					    	 if(ResMgr().activity.val ==3)
					    	{
					    		 selectedItem.animate(new long[] { 100,600,600},new int[] {14,15,16},false);
					    	}
							 
						}

					 }
					return true;
				}
		    };
		    attachChild(spoon);
		    spoon.setScale(0);
			registerTouchArea(spoon);
			spoon.animate(new long[] { 100}, new int[] {7});
	

		//************************************************************ Selected Bottle *****************************************
	          selectedBottle = new AnimatedSprite(305,510,101,155,FirstRowRegion,ResMgr().vbom);
			  attachChild(selectedBottle);
			  selectedBottle.setScale(0);
	  }
		//************************************************************ Second Row SPrites *****************************************
	  private void SecondRowSprites()
	  {
		        // The banner holds the three buttons as children, so its scale of 0 or 1 hides or
		        // shows them together. Their touch areas stay registered throughout.
		        Btn_Banner = new AnimatedSprite(0,10,480,135,SecondRowRegion,ResMgr().vbom);
				attachChild(Btn_Banner);
				Btn_Banner.animate(new long[] { 100 }, new int[] { 67 });
				Btn_Banner.setScale(0);
	//-----------------------------------------Button 1-------------------------------------------------------------------------------------------		  
				Button_1	= new AnimatedSprite(30,5,127,127,SecondRowRegion,ResMgr().vbom) {
				public boolean onAreaTouched(TouchEvent e, float x, float y) {
					
					// Each button calls its own activity method with 0 and hides the arrow until a
					// Button_N_SelectedItem call shows it again.
					if(e.isActionDown())
					{   
						ResMgr().activity.mList3(0);
						next_arrow.setScale(0);
					}  
					return true;
					}
	  		    	};
	  		    	Btn_Banner.attachChild(Button_1);
	  		    	Button_1.animate(new long[] { 100 }, new int[] { 0 });
	  		    	registerTouchArea(Button_1);
	  		       
	  		    //------------------------------------------Button  2--------------------------------------------------------------------------------   	
	  		    	Button_2	= new AnimatedSprite(170,5,127,127,SecondRowRegion,ResMgr().vbom) {
		  		    	public boolean onAreaTouched(TouchEvent e, float x, float y) {
		  		    		if(e.isActionDown())
					      {
		  		    			ResMgr().activity.mList4(0);
		  		    			next_arrow.setScale(0);
					      }
		  		    		return true;
		  		    		}
					  	};
		  		    Btn_Banner.attachChild(Button_2);
		  		    Button_2.animate(new long[] { 100 }, new int[] { 2 });
		  		    registerTouchArea(Button_2);
		  		  	
//---------------------------------------------------- Button3---------------------------------------------------------------------------	
		  		    	Button_3	= new AnimatedSprite(310,5,127,127,SecondRowRegion,ResMgr().vbom) {
					  		public boolean onAreaTouched(TouchEvent e, float x, float y) {
					  			if(e.isActionDown()){  
					  				ResMgr().activity.mList5(0);
					  				next_arrow.setScale(0);
					  			}  
					  			return true;
					  			}
		  		    	};
		  		    	Btn_Banner.attachChild(Button_3);
		  		    	Button_3.animate(new long[] { 100 }, new int[] { 4 });
		  		    	registerTouchArea(Button_3);
	  }
	  //*******************************************************************************************************************
	  public void Button_1_SelectedItem()
	  {
		  Button_1_selected_Item = new AnimatedSprite(200,455,203,150,SecondRowRegion,ResMgr().vbom) 
		  {
			  public boolean onAreaTouched(TouchEvent e, float x, float y) {
					 // Dragging recentres the sprite under the finger as the spoon does, with no
					 // collision test.
					 if(e.isActionMove())
					 {
						setPosition(e.getX() - getWidth() /2 ,e.getY() - getHeight() /2); 
					 }

					return true;
				}
		  };
		  attachChild(Button_1_selected_Item);
		  Button_1_selected_Item.animate(new long[] { 100 }, new int[] { ResMgr().activity.val+6 });
		  registerTouchArea(Button_1_selected_Item);
		  eating_item_ArrayList.add(Button_1_selected_Item);
		  next_arrow.setScale(1);
		  counter=1;
	  }
	  //*************************************************************************************************************************************
	  public void Button_2_SelectedItem()
	  {
		  // Works like Button_1_SelectedItem with frame offset 16, so val 2 gives frame 18.
		  Button_2_selected_Item = new AnimatedSprite(200,455,203,150,SecondRowRegion,ResMgr().vbom) 
		  {
			  public boolean onAreaTouched(TouchEvent e, float x, float y) {
					 if(e.isActionMove())
					 {
						setPosition(e.getX() - getWidth() /2 ,e.getY() - getHeight() /2); 
					 }

					return true;
				}
		  };
		  attachChild(Button_2_selected_Item);
		  Button_2_selected_Item.animate(new long[] { 100 }, new int[] { ResMgr().activity.val+16 });
		  registerTouchArea(Button_2_selected_Item);
		  eating_item_ArrayList.add(Button_2_selected_Item);
		  next_arrow.setScale(1);
		  counter=1;
	  }
	  //***************************************************************************************************************************************
	  public void Button_3_SelectedItem()
	  {
		  // Works like Button_1_SelectedItem with offset 41, so val 2 gives frame 43.
		  Button_3_selected_Item = new AnimatedSprite(200,455,203,150,SecondRowRegion,ResMgr().vbom) 
		  {
			  public boolean onAreaTouched(TouchEvent e, float x, float y) {
					 if(e.isActionMove())
					{
						 setPosition(e.getX() - getWidth() /2 ,e.getY() - getHeight() /2); 
					}

					return true;
				}
		  };
		  attachChild(Button_3_selected_Item);
		  Button_3_selected_Item.animate(new long[] { 100 }, new int[] { ResMgr().activity.val+41 });
		  registerTouchArea(Button_3_selected_Item);
		  eating_item_ArrayList.add(Button_3_selected_Item);
		 
		  next_arrow.setScale(1);
		 
		  counter=1;
	  }
	  
	  
	  //**************************************************************************************************************************
	  public void capture_image_Eating()
		{
		
			// Captures the full display width and two thirds of its height. A 720x1280 display
			// gives 720 by 853, with the cast dropping the fraction.
			DisplayMetrics dm = new DisplayMetrics();
			ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenHeight = (int) (dm.heightPixels/1.5f);
			int screenWidth = dm.widthPixels;
			Debug.e("screenHeight"+screenHeight);
			Debug.e("screenWidth"+screenWidth);
			 final ScreenCapture snapShot = new ScreenCapture();
			 // Created on first use under external storage. mkdir makes only this last folder, and
			 // later captures write the same file name.
			 File eatingFolder = new File(Environment.getExternalStorageDirectory()+"/EatingFolder");
			 if(!eatingFolder.exists())
			 {
				 eatingFolder.mkdir();
			 }
			 // Attached to the HUD, so the capture is drawn after the scene and the earlier HUD
			 // children.
			 ResMgr().activity.hud.attachChild(snapShot);
			 snapShot.capture(0,0, screenWidth,screenHeight, eatingFolder.getAbsolutePath()+"/"+"image_to_eat.png" , new ScreenCapture.IScreenCaptureCallback()
			 {
				
				@Override
				public void onScreenCaptured(String pFilePath)
				{
					
					      // Hides every collected piece, including the top bread on the HUD,
					      // without detaching any of them.
					      for (int i = 0; i < eating_item_ArrayList.size(); i++) 
						  {
								eating_item_ArrayList.get(i).setVisible(false);
						  }
						
					eating = true;
					ResourceManager.getInstance().activity.show_eating_xml();
				}
				
				@Override
				public void onScreenCaptureFailed(String pFilePath, Exception pException) 
				{
					ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
				}
			});
		
		}
		
		//*************************************************capture_image**************************************************************
		
		
		public void capture_image()
		{
		
			DisplayMetrics dm = new DisplayMetrics();
			ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Full display size, unlike the eating capture: a 720x1280 display gives 720 by 1280.
			int screenHeight = dm.heightPixels;
			int screenWidth = dm.widthPixels;
			Debug.e("screenHeight"+screenHeight);
			Debug.e("screenWidth"+screenWidth);
			 final ScreenCapture snapShot = new ScreenCapture();
			 // Each share writes Burger Maker.png into this folder under the same name.
			 File shareFolder = new File(Environment.getExternalStorageDirectory()+"/Kids Cooking Games");
			 if(!shareFolder.exists())
			 {
				 shareFolder.mkdir();
			 }
			 // Unlike the eating capture, this one is a scene child, and it is detached on both
			 // success and failure.
			 attachChild(snapShot);
			 snapShot.capture(0,0, screenWidth,screenHeight, shareFolder.getAbsolutePath()+"/"+"Burger Maker.png" , new ScreenCapture.IScreenCaptureCallback()
			 {
				
				@Override
				public void onScreenCaptured(String pFilePath)
				{
					detachSnapShot(snapShot);
					File sharedPicture = new File(pFilePath);
					// Sends the PNG as EXTRA_STREAM with type image/png; the chooser lets the user
					// pick the receiving app.
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(sharedPicture));
					sendIntent.setType("image/png");
					ResourceManager.getInstance().activity
							.startActivity(Intent.createChooser(sendIntent,"Picture Share"));
				}
				
				@Override
				public void onScreenCaptureFailed(String pFilePath, Exception pException) 
				{
					detachSnapShot(snapShot);
					ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
				}
			});
		
		}
		
		// Each share attaches a new capture; it is detached on the update thread once done, so the
		// scene graph is not changed while the engine is walking it.
		private void detachSnapShot(final ScreenCapture snapShot)
		{
			ResMgr().engine.runOnUpdateThread(new Runnable() {
				public void run() {
					detachChild(snapShot);
				}
			});
		}
		
		//********************************************* Exit Dialog ***********************************************************************/
	
		public void appearDialog() 
	{
		// Shows the overlay, then spins the card in: scale 0 to 1 with two full turns (720
		// degrees) in 0.4 s. Clearing the modifiers first stops a No-button spin that is still
		// running.
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0,1),new RotationModifier(0.4f, 0, 720)));
		// Unregistered first, so each opening leaves the three areas in the list once.
		unregisterTouchArea(transImg);
		unregisterTouchArea(noButton);
		unregisterTouchArea(yesButton);
		// Registered last, so front-to-back traversal asks Yes first, then No, then the overlay.
		// The overlay covers 480x800 and returns true, so taps elsewhere stop there.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		
		// Calls three activity methods with 1. No undoes only mList2, and only at step 0 with the
		// banner hidden.
		ResMgr().activity.mList5(1);
		ResMgr().activity.mList2(1);
    	ResMgr().activity.mList3(1);
    	
    	// The image view is hidden here only at step 1, and No shows it again only once eating is
    	// set.
    	if(counter ==1)
    	{
    		setOnAreaTouchTraversalFrontToBack();
    		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
    	}
	}

	private void dialog() 
	{
		// Full-screen HUD overlay that holds the dialog card. Its handler only returns true, which
		// takes the touch.
		transImg = new AnimatedSprite(0, 0,	480, 800, dialogueRegion,ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) 
	    {
			if(e.isActionDown()){
				
			}
			return true;
		}
	};
	ResMgr().activity.hud.attachChild(transImg);
	transImg.animate(new long[] { 1 }, new int[] { 4 });
	transImg.setScale(0);
	
	// The card and buttons are children, so they hide with the overlay at scale 0. On screen the
	// card sits at (10, 300), Yes at (65, 455) and No at (245, 455).
	dialog = new AnimatedSprite(10, 300, 460, 317,dialogueRegion, ResMgr().vbom);
	transImg.attachChild(dialog);
	dialog.animate(new long[] { 1 }, new int[] { 2 });
	dialog.setScale(0);
	
	yesButton = new AnimatedSprite(55, 155, 174, 81,dialogueRegion, ResMgr().vbom) {
		public boolean onAreaTouched(TouchEvent e, float x, float y) {
			if(e.isActionDown())
			{
				// Ends the whole process at once, with no scene teardown.
				System.exit(0);
			}
			
			return true;
		}
   };
   dialog.attachChild(yesButton);
   yesButton.animate(new long[] {1}, new int[]{3});
   
	noButton = new AnimatedSprite(235, 155,	174, 81, dialogueRegion, ResMgr().vbom)
	{
		public boolean onAreaTouched(TouchEvent e, float x, float y) 
	    {
			if(e.isActionDown()){
				// Runs the reverse spin, 720 back to 0 degrees and scale 1 to 0 in 0.4 s, while
				// the overlay, the card's parent, is hidden at once.
				dialog.registerEntityModifier(new ParallelEntityModifier(
						new ScaleModifier(0.4f, 1, 0), 	new RotationModifier(0.4f, 720, 0)));
				transImg.setScale(0);
				// Shows again what appearDialog hid: the bottle list in the first row, the picture
				// being eaten.
				if(counter==0 && Btn_Banner.getScaleX()==0)
					ResMgr().activity.mList2(0);
				if(eating)
					ResMgr().activity.setVisibleInvisibleToImageView(View.VISIBLE);
				
			}

			return true;
		}
     };
   dialog.attachChild(noButton);
   noButton.animate(new long[] { 1 }, new int[] { 0 });


}
	
	
	
/**
 * Shorthand for the ResourceManager singleton, fetched on each call rather than kept in a field.
 */
private ResourceManager ResMgr() {
	return ResourceManager.getInstance();
}

}
