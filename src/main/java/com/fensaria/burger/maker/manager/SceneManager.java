/*
 * Keeps one instance of each step scene and switches the engine between them through
 * ResourceManager's engine, so ResourceManager.prepareManager must have run before any create
 * call. Each create method builds a new scene, runs that scene's own build method, stores it in
 * the matching field and then sets it on the engine. The splash differs: it is not stored but
 * handed to the game's scene callback. The getters return the last scene built of each kind, which
 * stays stored after the engine moves on, or null if that kind was never built.
 */
package com.fensaria.burger.maker.manager;

import com.fensaria.burger.maker.scene.BakingScene;
import com.fensaria.burger.maker.scene.CutBurgerScene;
import com.fensaria.burger.maker.scene.EggScene;
import com.fensaria.burger.maker.scene.FreezerScene;
import com.fensaria.burger.maker.scene.MenuScene;
import com.fensaria.burger.maker.scene.MixingScene;
import com.fensaria.burger.maker.scene.OilScene;
import com.fensaria.burger.maker.scene.PreparingBurgerScene;
import com.fensaria.burger.maker.scene.SelectionScene;
import com.fensaria.burger.maker.scene.ShapeScene;
import com.fensaria.burger.maker.scene.SplashScene;

import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

/**
 * Builds each scene of the chain, Splash, Menu, Selection, Freezer, Egg, Oil, Baking, Mixing,
 * Shape, CutBurger, PrepareBurger and home to Menu again, and sets it on the engine. Each call
 * builds a new scene, so a step played again starts over.
 */
public class SceneManager {

	/**
	 * Built eagerly when the class loads, so every caller shares this one manager.
	 */
	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Each field holds the latest scene of its kind; a new create call replaces it, and the old
	 * scene is no longer reachable from here.
	 */
	private MenuScene menuScene;
	private SelectionScene selectionScene;
	private FreezerScene freezerScene;
	private EggScene eggScene;
	private OilScene oilScene;
	private BakingScene bakingScene;
	private MixingScene mixingScene;
	private ShapeScene shapeScene;
	private CutBurgerScene cutBurgerScene;
	private PreparingBurgerScene prepareBurgerScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Reads straight from the engine, so this is whatever was set last, including the splash, not
	 * one of the stored fields.
	 */
	public Scene getCurrentScene() {
		return ResourceManager.getInstance().engine.getScene();
	}

	private void setScene(Scene scene) {
		ResourceManager.getInstance().engine.setScene(scene);
	}

	/** The splash is handed to the game's callback, which sets it on the engine. */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		// The splash is never stored, so no getter returns it.
		SplashScene splashScene = new SplashScene();
		splashScene.createScene();
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene() {
		// The scene is fully built before it is set on the engine, so the engine never takes a
		// scene without its background and buttons.
		menuScene = new MenuScene();
		menuScene.createMenuScene();
		setScene(menuScene);
	}

	public void createSelectionScene() {
		selectionScene = new SelectionScene();
		selectionScene.createSelectionScene();
		setScene(selectionScene);
	}

	public void createFreezerScene() {
		freezerScene = new FreezerScene();
		freezerScene.createFreezerScene();
		setScene(freezerScene);
	}

	public void createEggScene() {
		eggScene = new EggScene();
		eggScene.createEggScene();
		setScene(eggScene);
	}

	public void createOilScene() {
		oilScene = new OilScene();
		oilScene.createOilScene();
		setScene(oilScene);
	}

	public void createBakingScene() {
		bakingScene = new BakingScene();
		bakingScene.createBakingScene();
		setScene(bakingScene);
	}

	public void createMixingScene() {
		mixingScene = new MixingScene();
		mixingScene.createMixingScene();
		setScene(mixingScene);
	}

	public void createShapeScene() {
		shapeScene = new ShapeScene();
		shapeScene.createShapeScene();
		setScene(shapeScene);
	}

	public void createCutBurgerScene() {
		cutBurgerScene = new CutBurgerScene();
		cutBurgerScene.createCutBurgerScene();
		setScene(cutBurgerScene);
	}

	public void createPrepareBurgerScene() {
		prepareBurgerScene = new PreparingBurgerScene();
		// The build method of this scene is named createPreparingBurger, unlike the other steps.
		prepareBurgerScene.createPreparingBurger();
		setScene(prepareBurgerScene);
	}

	/**
	 * Returns null until createMenuScene has run once.
	 */
	public MenuScene getMenuSceneInstance() {
		return menuScene;
	}

	public SelectionScene getSelectionSceneInstance() {
		return selectionScene;
	}

	public FreezerScene getFreezerSceneInstance() {
		return freezerScene;
	}

	public EggScene getEggSceneInstance() {
		return eggScene;
	}

	public OilScene getOilSceneInstance() {
		return oilScene;
	}

	public BakingScene getBakingSceneInstance() {
		return bakingScene;
	}

	public MixingScene getMixingSceneInstance() {
		return mixingScene;
	}

	public ShapeScene getShapeSceneInstance() {
		return shapeScene;
	}

	public CutBurgerScene getCutBurgerSceneInstance() {
		return cutBurgerScene;
	}

	public PreparingBurgerScene getPrepareBurgerSceneInstance() {
		return prepareBurgerScene;
	}
}
