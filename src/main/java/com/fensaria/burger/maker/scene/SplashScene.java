/*
 * Shows a full-screen splash image and, four seconds later, asks SceneManager for the menu scene;
 * createScene also publishes this instance through a static getter.
 */
package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.ResourceManager;
import com.fensaria.burger.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {

	Sprite Bg;
 
	/*-------------------------Bitmap Resources-------------------------*/
	/*------------------------- Splash_Sence -------------------------*/
	private TextureRegion bgRegion;
	/**
	 * Set only in createScene, so the getter returns null before then and the most recently
	 * created splash afterwards.
	 */
	private static SplashScene instance;

	
	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createScene() {		
		instance = this;
		splashBg();
		moveToMenuScreen();
	}



	private void moveToMenuScreen() {

		// The timer unregisters itself on its first firing, so the menu scene is requested only
		// once.
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			
			public void onTimePassed(final TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));

	}


	private void splashBg()
	{
		// The region and sprite both span the 480 by 800 layout used across these scenes.
		bgRegion=ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/burger/scene_splash/splash.png");
		Bg=new Sprite(0, 0,480,800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}




}
