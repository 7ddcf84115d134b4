/*
 * Drives the game end to end under Robolectric, one test per job in the order a player meets them.
 * Each test starts from the fresh Game that GameTestBase builds. It jumps to a step through
 * SceneManager and then taps and drags the render surface in camera units, so positions read
 * straight off the scenes' layouts. It checks sprite frames, scales and positions, the "soundInfo"
 * preference, sound playback, Android views, files written to external storage, started intents
 * and toasts. Waits passed to idle bracket animation timings, so a change in a scene's timing
 * shows up here.
 */
package com.fensaria.burger.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fensaria.burger.maker.R;
import com.fensaria.burger.maker.util.IabResult;
import com.fensaria.burger.maker.util.Purchase;
import com.google.android.gms.ads.AdView;

import java.io.File;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the game, in the order a player meets them. */
public class JobsTest extends GameTestBase {

	@Test
	public void startShowsSplashWithMusicAndBannerThenMenu() {
		// Stored as muted and then restarted, so the check that follows shows that a fresh start
		// writes 0 back.
		game.getEditor().putInt("soundInfo", 1).commit();
		startGame();
		assertEquals(0, soundInfo());
		assertTrue(current() instanceof SplashScene);
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(((ViewGroup) game.findViewById(R.id.lay_admob_banner)).getChildAt(0) instanceof AdView);
		// The switch to the menu is expected between 3.8 s and 4.2 s after start.
		idle(3800);
		assertTrue(current() instanceof SplashScene);
		idle(400);
		assertTrue(current() instanceof MenuScene);
	}

	@Test
	public void menuSoundSwitchMutesAndUnmutesAndPlayLeadsOn() {
		scenes().createMenuScene();
		MenuScene menu = (MenuScene) current();
		// (410, 70) lies inside the sound button, which spans x 360 to 460 and y 20 to 120.
		tap(410, 70);
		assertEquals(1, soundInfo());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertEquals(3, menu.soundButton.getCurrentTileIndex());
		tap(410, 70);
		assertEquals(0, soundInfo());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertEquals(2, menu.soundButton.getCurrentTileIndex());
		// The click plays on the unmuting tap because onButton stores 0 before the button checks
		// "soundInfo".
		assertTrue(SoundClass.getInstance().click_option_sound.isPlaying());
		// (240, 500) lies inside the play button, which spans x 140 to 340 and y 450 to 550.
		tap(240, 500);
		assertTrue(current() instanceof SelectionScene);
	}

	@Test
	public void arrowsOfTheStepsWithoutPlayLeadOn() {
		// The two arrays pair by index: each step's arrow must lead to the class at the same index
		// in next.
		Runnable[] steps = { scenes()::createSelectionScene, scenes()::createOilScene, scenes()::createBakingScene,
				scenes()::createMixingScene, scenes()::createCutBurgerScene };
		Class<?>[] next = { FreezerScene.class, BakingScene.class, MixingScene.class, ShapeScene.class,
				PreparingBurgerScene.class };
		for (int i = 0; i < steps.length; i++) {
			steps[i].run();
			// (414, 414) is the centre of the default arrow, which spans 380 to 448 on both axes.
			tap(414, 414);
			assertEquals(next[i], current().getClass());
		}
		assertTrue(SoundClass.getInstance().next.isPlaying());
	}

	@Test
	public void freezerOpensAndEggAndMeatLockInPlaceThenArrowToEgg() {
		scenes().createFreezerScene();
		FreezerScene freezer = (FreezerScene) current();
		// The tap opens the freezer (frame 4) and shows the egg; the two drags then place the egg
		// and the meat.
		tap(240, 450);
		assertEquals(4, freezer.freezer.getCurrentTileIndex());
		assertEquals(1, freezer.egg.getScaleX(), 0);
		drag(210, 194, 135, 644);
		drag(204, 312, 309, 652);
		assertEquals(60, freezer.egg.getX(), 0);
		assertEquals(610, freezer.meat.getY(), 0);
		// Dragging the placed egg away leaves it where it was placed.
		drag(135, 644, 300, 300);
		assertEquals(590, freezer.egg.getY(), 0);
		assertEquals(1, freezer.next_arrow.getScaleX(), 0);
		tap(414, 414);
		assertTrue(current() instanceof EggScene);
	}

	@Test
	public void eggsGoIntoTheBowlAndTenStrokesMixThenArrowToOil() {
		scenes().createEggScene();
		EggScene eggScene = (EggScene) current();
		eggsIntoBowl();
		// A placed egg is moved to x 810, off the 480-wide camera, and its copy in the bowl
		// becomes opaque.
		for (int i = 0; i < 3; i++) {
			assertEquals(1, eggScene.eggInBowl[i].getAlpha(), 0);
			assertEquals(810, eggScene.egg[i].getX(), 0);
		}
		// Strokes alternate left and right from the mixer's start at x 392; the i-th stroke sets
		// frame 9 + i, so ten strokes end on frame 18.
		float x = 392;
		for (int i = 0; i < 10; i++) {
			x = stroke(x, i % 2 == 0);
			assertEquals(9 + i, eggScene.mixer.getCurrentTileIndex());
		}
		// The arrow is still hidden 2.9 s after the last stroke and shows within another 0.2 s.
		idle(2900);
		assertEquals(0, eggScene.next_arrow.getScaleX(), 0);
		idle(200);
		tap(414, 390);
		assertTrue(current() instanceof OilScene);
	}

	@Test
	public void shapesHighlightedThenTrayBakesInTheOvenThenArrowToCutBurger() {
		scenes().createShapeScene();
		ShapeScene shape = (ShapeScene) current();
		// Taps each of the six shapes: three columns at x 134, 234 and 339, on rows y 596 and 666.
		for (int row = 0; row < 2; row++) {
			for (float x : new float[] { 134, 234, 339 }) {
				tap(x, 596 + 70 * row);
			}
		}
		// The first arrow tap hides the pan and builds the oven instead of leading on.
		tap(414, 414);
		assertEquals(0, shape.pan.getScaleX(), 0);
		assertNotNull(shape.oven);
		drag(231, 366, 231, 330);
		assertEquals(250, shape.tray.getY(), 0);
		// After 4.1 s the oven should be on frame 5 with the tray hidden, and only then does the
		// arrow lead on.
		idle(4100);
		assertEquals(5, shape.oven.getCurrentTileIndex());
		assertFalse(shape.tray.isVisible());
		tap(414, 414);
		assertTrue(current() instanceof CutBurgerScene);
	}

	@Test
	public void firstRowBottlePickedAndSpoonPutsSauceOnThePlate() {
		PreparingBurgerScene prepare = sauceOnPlate();
		assertEquals(View.VISIBLE, game.mListView2.getVisibility());
		assertEquals(4, game.mListView2.getAdapter().getCount());
		// Bottle 0 gives bottle frame 0, and the spoon puts item frame 2 on the plate.
		assertEquals(0, prepare.selectedBottle.getCurrentTileIndex());
		assertEquals(1, prepare.selectedItem.getScaleX(), 0);
		assertEquals(2, prepare.selectedItem.getCurrentTileIndex());
		assertEquals(1, prepare.next_arrow.getScaleX(), 0);
		// This scene's arrow sits at (428, 428); leaving the sauce hides the bottle list and shows
		// the banner button.
		tap(428, 428);
		assertEquals(View.GONE, game.mListView2.getVisibility());
		assertEquals(1, prepare.Btn_Banner.getScaleX(), 0);
	}

	@Test
	public void secondRowFreeItemIsAddedLockedOneAsksToBuyThenArrowFinishes() {
		PreparingBurgerScene prepare = sauceOnPlate();
		tap(428, 428);
		tap(94, 78);
		assertEquals(View.VISIBLE, game.igrid_1.getVisibility());
		// Position 7 is locked, so the click only logs a failed purchase and leaves the arrow
		// hidden.
		game.igrid_1.performItemClick(null, 7, 7);
		assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(l -> l.msg.equals("Purchase has failed")));
		assertEquals(0, prepare.next_arrow.getScaleX(), 0);
		tap(94, 78);
		// A free item closes the grid and appears on frame 8; the drag then leaves it at y 525.
		game.igrid_1.performItemClick(null, 2, 2);
		assertEquals(View.GONE, game.igrid_1.getVisibility());
		assertEquals(8, prepare.Button_1_selected_Item.getCurrentTileIndex());
		drag(301, 530, 250, 600);
		assertEquals(525, prepare.Button_1_selected_Item.getY(), 0);
		tap(428, 428);
		assertEquals(1, prepare.bread_1.getScaleX(), 0);
		assertEquals(0, prepare.Btn_Banner.getScaleX(), 0);
		// Two seconds after the top bread, the eat button should have settled at x 57 and the
		// balloon should have risen above the top edge.
		idle(2000);
		assertEquals(57, prepare.eatBtn.getX(), 0.5);
		assertTrue(prepare.ballon_1.getY() < 0);
	}

	/** The prepare scene finished: top bread, balloons and the home, share and eat buttons. */
	PreparingBurgerScene finishedBurger() {
		PreparingBurgerScene prepare = sauceOnPlate();
		tap(428, 428);
		tap(94, 78);
		game.igrid_1.performItemClick(null, 0, 0);
		tap(428, 428);
		idle(2000);
		return prepare;
	}

	@Test
	public void shareCapturesThePictureThenOpensAChooser() throws Exception {
		finishedBurger();
		// (324, 79) is the share button; the picture must be as wide as the surface and reach the
		// chooser as an image/png stream.
		tap(324, 79);
		idle(300);
		File picture = new File(Environment.getExternalStorageDirectory(), "Kids Cooking Games/Burger Maker.png");
		Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath());
		assertEquals(surface.getWidth(), bitmap.getWidth());
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
		// The folder is swapped for a plain file of the same name, so the next capture cannot be
		// written and must end in the toast with no chooser.
		assertTrue(picture.delete() && picture.getParentFile().delete() && picture.getParentFile().createNewFile());
		tap(324, 79);
		idle(300);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void eatCapturesTheBurgerThenTouchesBiteItAndTheMouthPlaysTheSound() {
		PreparingBurgerScene prepare = finishedBurger();
		// The bun colour is sampled before eating so the captured bitmap can be compared with the
		// screen.
		int bun = pixel(240, 420);
		tap(235, 151);
		tap(235, 151);
		idle(300);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").exists());
		assertFalse(prepare.bread_1.isVisible());
		assertEquals(View.VISIBLE, game.img.getVisibility());
		// The camera point (240, 420) is scaled to surface pixels, because the capture has the
		// surface's size.
		assertEquals(bun, eatingPixel(240 * surface.getWidth() / 480, 420 * surface.getHeight() / 800));
		assertEquals(255, Color.alpha(eatingPixel(50, 50)));
		// A touch down clears a bite at its point only, without the eat sound; a move to a new
		// point bites there and plays the sound.
		game.img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
		assertEquals(0, Color.alpha(eatingPixel(50, 50)));
		assertEquals(255, Color.alpha(eatingPixel(150, 250)));
		assertFalse(SoundClass.getInstance().eat_sound.isPlaying());
		game.img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 250, 0));
		assertEquals(0, Color.alpha(eatingPixel(150, 250)));
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(500);
		// (332, 495) hits No: the dialog at (10, 300) puts it at x 245 to 419 and y 455 to 536.
		tap(332, 495);
		assertEquals(View.VISIBLE, game.img.getVisibility());
	}

	int eatingPixel(int x, int y) {
		return ((BitmapDrawable) game.img.getDrawable()).getBitmap().getPixel(x, y);
	}

	@Test
	public void homeClearsTheHudAndLeadsToTheMenu() {
		finishedBurger();
		// The HUD is expected to be empty within 100 ms, and the menu built by home must still
		// lead on.
		tap(404, 79);
		assertTrue(current() instanceof MenuScene);
		idle(100);
		assertEquals(0, game.hud.getChildCount());
		tap(240, 500);
		assertTrue(current() instanceof SelectionScene);
	}

	@Test
	public void backKeyOpensTheExitDialogInEverySceneAndNoClosesIt() {
		// Every stored step is checked, from the menu to the prepare scene.
		Runnable[] create = { scenes()::createMenuScene, scenes()::createSelectionScene, scenes()::createFreezerScene,
				scenes()::createEggScene, scenes()::createOilScene, scenes()::createBakingScene,
				scenes()::createMixingScene, scenes()::createShapeScene, scenes()::createCutBurgerScene,
				scenes()::createPrepareBurgerScene };
		for (Runnable scene : create) {
			scene.run();
			Scene shown = current();
			int background = pixel(20, 20);
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			idle(500);
			// The overlay darkens the screen, so red at (20, 20) drops while the dialog is open.
			assertTrue(Color.red(pixel(20, 20)) < Color.red(background));
			// With the dialog open, the arrow tap must be taken by the overlay and leave the scene
			// unchanged.
			tap(414, 414);
			assertEquals(shown, current());
			tap(332, 495);
			// The 0.5 s wait covers the 0.4 s spin-out before the colour is compared again.
			idle(500);
			assertEquals(background, pixel(20, 20));
		}
		// The last scene built is the prepare scene, which leaves the bottle list showing.
		assertEquals(View.VISIBLE, game.mListView2.getVisibility());
	}

	@Test
	public void pauseStopsPlayingSoundsAndResumePlaysTheThemeAgain() {
		SoundClass.getInstance().eat_sound.play();
		controller.pause();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertFalse(SoundClass.getInstance().eat_sound.isPlaying());
		controller.resume();
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
	}

	@Test
	public void aPurchaseReportedDoneUnlocksThatGrid() {
		// The purchase is reported done before the scene exists, so the unlock must come from the
		// stored purchase state.
		game.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "OK"), new Purchase(game.cheeses));
		PreparingBurgerScene prepare = sauceOnPlate();
		tap(428, 428);
		tap(94, 78);
		game.igrid_1.performItemClick(null, 9, 9);
		assertEquals(15, prepare.Button_1_selected_Item.getCurrentTileIndex());
		// The second grid's position 9 stays locked: nothing is added there and the first item
		// keeps frame 15.
		tap(234, 78);
		game.igrid_1.performItemClick(null, 9, 9);
		assertEquals(15, prepare.Button_1_selected_Item.getCurrentTileIndex());
		assertEquals(null, prepare.Button_2_selected_Item);
	}
}
