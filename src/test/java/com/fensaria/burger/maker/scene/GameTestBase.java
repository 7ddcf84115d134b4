package com.fensaria.burger.maker.scene;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.fensaria.burger.maker.Game;
import com.fensaria.burger.maker.R;
import com.fensaria.burger.maker.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts Game as Android does and plays it as a player would: time passes, fingers touch. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	ActivityController<Game> controller;
	Game game;
	View surface;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		surface = game.findViewById(R.id.xmllayoutRenderSurfaceView);
	}

	static void idle(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	static SceneManager scenes() {
		return SceneManager.getInstance();
	}

	static Scene current() {
		return scenes().getCurrentScene();
	}

	int soundInfo() {
		return game.getSharedPreferences().getInt("soundInfo", 0);
	}

	/** A finger on the screen at (x, y) of the 480x800 camera. */
	void touch(int action, float x, float y) {
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * surface.getWidth() / 480,
				y * surface.getHeight() / 800, 0));
		idle(20);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Down, moves of about 10 camera units, up. */
	void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		int steps = (int) Math.max(1, Math.hypot(toX - fromX, toY - fromY) / 10);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/** The colour that the screen shows at (x, y) of the camera. */
	int pixel(float x, float y) {
		Bitmap screen = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
		surface.draw(new Canvas(screen));
		return screen.getPixel((int) (x * surface.getWidth() / 480), (int) (y * surface.getHeight() / 800));
	}

	/** The three eggs, in order, into the bowl. */
	void eggsIntoBowl() {
		for (int i = 0; i < 3; i++) {
			drag(150 + 100 * i, 201, 233, 560);
			idle(800);
		}
	}

	/** A stroke of the mixer machine from where it stands to the left (x 250) or right (x 380). */
	float stroke(float fromX, boolean left) {
		float toX = left ? 250 : 380;
		drag(fromX, 495, toX, 495);
		return toX;
	}

	/** The prepare scene with a sauce on the plate: bottle 0 picked, spoon dragged onto it. */
	PreparingBurgerScene sauceOnPlate() {
		scenes().createPrepareBurgerScene();
		game.mListView2.performItemClick(null, 0, 0);
		drag(340, 268, 355, 560);
		return (PreparingBurgerScene) current();
	}
}
