/*
 * Pins down the rules that the jobs in JobsTest rest on, each test driving one scene with taps and
 * drags in camera units. The tests cover order and counting rules, such as eggs going in only in
 * turn, mixer strokes counting only when they alternate and reach the far side, and each shape
 * counting once. They also cover gating rules: which items are free, when the arrow shows, and how
 * "soundInfo" silences sounds. Failure paths are covered too: a lock on a paid grid item, and a
 * capture folder that cannot be created, both leave the scene as it was.
 */
package com.fensaria.burger.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.fensaria.burger.maker.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The game's rules that its jobs rest on. */
public class RulesTest extends GameTestBase {

	@Test
	public void eggsGoInOnlyInOrderAndTheMixerCountsOnlyAlternateStrokes() {
		scenes().createEggScene();
		EggScene eggScene = (EggScene) current();
		// x 250 is the second egg (150 + 100 × 1); out of turn it stays at x 200 and its copy in
		// the bowl stays transparent.
		drag(250, 201, 233, 560);
		assertEquals(200, eggScene.egg[1].getX(), 0);
		assertEquals(0, eggScene.eggInBowl[1].getAlpha(), 0);
		// Before all the eggs are in, a stroke does not even show the mixer.
		drag(392, 495, 250, 495);
		assertFalse(eggScene.mixer.isVisible());
		eggsIntoBowl();
		// A second left stroke in a row and a stroke that stops at x 300, short of 380, leave the
		// frame at 9; only a stroke to the right side after that reaches 10.
		float x = stroke(392, true);
		x = stroke(x, true);
		drag(x, 495, 300, 495);
		assertEquals(9, eggScene.mixer.getCurrentTileIndex());
		stroke(300, false);
		assertEquals(10, eggScene.mixer.getCurrentTileIndex());
	}

	@Test
	public void freezerArrowShowsOnlyOnceEggAndMeatArePlaced() {
		scenes().createFreezerScene();
		FreezerScene freezer = (FreezerScene) current();
		tap(240, 450);
		// With the meat alone placed, the arrow stays hidden and a tap on it does nothing; placing
		// the egg then shows it.
		drag(204, 312, 309, 652);
		assertEquals(0, freezer.next_arrow.getScaleX(), 0);
		tap(414, 414);
		assertTrue(current() instanceof FreezerScene);
		drag(210, 194, 135, 644);
		assertEquals(1, freezer.next_arrow.getScaleX(), 0);
	}

	@Test
	public void shapeArrowShowsAfterAllSixHighlightsThenBuildsTheOvenThenLeadsOn() {
		scenes().createShapeScene();
		ShapeScene shape = (ShapeScene) current();
		for (float x : new float[] { 134, 234, 339 }) {
			tap(x, 596);
		}
		// A second tap on the same shape does not count, so after five different shapes the arrow
		// is still hidden.
		tap(134, 666);
		tap(134, 666);
		tap(234, 666);
		assertEquals(0, shape.next_arrow.getScaleX(), 0);
		tap(339, 666);
		// The arrow tap after the sixth shape builds the oven and stays here; the arrow shows
		// again within 3.3 s and then leads on.
		tap(414, 414);
		assertTrue(current() instanceof ShapeScene);
		assertNotNull(shape.oven);
		idle(3300);
		assertEquals(1, shape.next_arrow.getScaleX(), 0);
		tap(414, 414);
		assertTrue(current() instanceof CutBurgerScene);
	}

	@Test
	public void theChosenBottleAndItemPickTheFramesOfThePieces() {
		scenes().createPrepareBurgerScene();
		PreparingBurgerScene prepare = (PreparingBurgerScene) current();
		// Bottle position 3 gives bottle frame 9, following the 0, 3, 6, 9 mapping, and sauce
		// frame 16 once the spoon has poured.
		game.mListView2.performItemClick(null, 3, 3);
		assertEquals(9, prepare.selectedBottle.getCurrentTileIndex());
		drag(340, 268, 355, 560);
		idle(1400);
		assertEquals(16, prepare.selectedItem.getCurrentTileIndex());
		tap(428, 428);
		tap(234, 78);
		game.igrid_1.performItemClick(null, 2, 2);
		// Position 2 gives a different frame in each grid: 18 in the second and 43 in the third.
		assertEquals(18, prepare.Button_2_selected_Item.getCurrentTileIndex());
		tap(374, 78);
		game.igrid_1.performItemClick(null, 2, 2);
		assertEquals(43, prepare.Button_3_selected_Item.getCurrentTileIndex());
	}

	@Test
	public void gridItemsUnderSixAreFreeAndTheRestLockedUnpaid() {
		sauceOnPlate();
		tap(428, 428);
		PreparingBurgerScene prepare = (PreparingBurgerScene) current();
		float[] buttons = { 94, 234, 374 };
		for (float button : buttons) {
			tap(button, 78);
			// In every grid, position 6 carries the lock image and position 5 none.
			assertEquals(R.drawable.vg_privacy, lockOf(6));
			assertEquals(android.R.color.transparent, lockOf(5));
			// Clicking the last item, which is locked, still closes the grid and must add nothing.
			game.igrid_1.performItemClick(null, game.igrid_1.getAdapter().getCount() - 1, 0);
			assertEquals(View.GONE, game.igrid_1.getVisibility());
		}
		assertNull(prepare.Button_1_selected_Item);
		assertNull(prepare.Button_2_selected_Item);
		assertNull(prepare.Button_3_selected_Item);
		assertFalse(game.getPurchased(game.sideorders));
	}

	int lockOf(int position) {
		// Builds a fresh row from the grid's adapter and returns the resource id its lock drawable
		// was made from.
		View row = game.igrid_1.getAdapter().getView(position, null, game.igrid_1);
		return shadowOf(((ImageView) row.findViewById(R.id.lock)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void soundInfoOneSilencesTheSoundsAndTheThemeOnResume() {
		scenes().createMenuScene();
		// The tap mutes the game, so the click, the next arrow's sound and the theme after a
		// resume must all stay silent.
		tap(410, 70);
		assertFalse(SoundClass.getInstance().click_option_sound.isPlaying());
		scenes().createSelectionScene();
		tap(414, 414);
		assertFalse(SoundClass.getInstance().next.isPlaying());
		controller.pause().resume();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
	}

	@Test
	public void aCaptureThatCannotBeWrittenEndsInImageNotCapture() throws Exception {
		PreparingBurgerScene prepare = sauceOnPlate();
		// A plain file where the folder should be makes the eating capture fail; the toast must
		// show and the sauce must stay visible.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder").createNewFile());
		prepare.capture_image_Eating();
		idle(100);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
		assertTrue(prepare.selectedItem.isVisible());
	}
}
