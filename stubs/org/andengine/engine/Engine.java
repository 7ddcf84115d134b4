// Stand-in for AndEngine's Engine (AndEngine is served by no registry here): it ticks on a
// main-thread Handler, runs what was queued for the update thread, updates the scene and the
// camera's HUD, serves pending screen captures, and draws the frame on an Android Canvas.
package org.andengine.engine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public class Engine {

	/**
	 * Ticks come a fixed 16 ms apart; the real Engine has no fixed rate and updates again as soon
	 * as it can, and only LimitedFPSEngine caps it.
	 */
	private static final long FRAME_MILLISECONDS = 16;

	private final Camera mCamera;
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	/**
	 * Ticks run on the main looper, so updates, queued runnables and touches all share the UI
	 * thread; the real Engine runs updates on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTickMilliseconds) / 1000f);
			mLastTickMilliseconds = now;
			mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};
	private Scene mScene;
	private RenderSurfaceView mRenderSurfaceView;
	private boolean mRunning;
	private long mLastTickMilliseconds;

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMilliseconds = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, FRAME_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		if (mCamera.getHUD() != null) {
			mCamera.getHUD().onUpdate(pSecondsElapsed);
		}
		final ArrayList<ScreenCapture> captures = new ArrayList<ScreenCapture>();
		findScreenCaptures(mScene, captures);
		findScreenCaptures(mCamera.getHUD(), captures);
		for (final ScreenCapture capture : captures) {
			capture.onFrame(this);
		}
		if (mRenderSurfaceView != null) {
			mRenderSurfaceView.invalidate();
		}
	}

	private static void findScreenCaptures(final Entity pEntity, final ArrayList<ScreenCapture> pCaptures) {
		if (pEntity instanceof ScreenCapture) {
			pCaptures.add((ScreenCapture) pEntity);
		}
		for (int i = 0; pEntity != null && i < pEntity.getChildCount(); i++) {
			findScreenCaptures(pEntity.getChildByIndex(i), pCaptures);
		}
	}

	/** Draws the scene, then the HUD, scaled from the camera to the surface's size. */
	public void onDrawFrame(final Canvas pCanvas) {
		pCanvas.drawColor(Color.BLACK);
		pCanvas.save();
		pCanvas.scale(getSurfaceWidth() / mCamera.getWidth(), getSurfaceHeight() / mCamera.getHeight());
		if (mScene != null) {
			mScene.draw(pCanvas, 1);
		}
		if (mCamera.getHUD() != null) {
			mCamera.getHUD().draw(pCanvas, 1);
		}
		pCanvas.restore();
	}

	/** The HUD is asked first, then the scene. */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
	}

	private int getSurfaceWidth() {
		return mRenderSurfaceView.getWidth();
	}

	private int getSurfaceHeight() {
		return mRenderSurfaceView.getHeight();
	}

	public void setRenderSurfaceView(final RenderSurfaceView pRenderSurfaceView) {
		mRenderSurfaceView = pRenderSurfaceView;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
