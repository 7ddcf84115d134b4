package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.SceneManager;

/** The step after the oven; its arrow leads to putting the burger together. */
public class CutBurgerScene extends StepScene {

	public void createCutBurgerScene() {
		createStepScene("gfx/burger/scene_cutBurgerScene/", "cutBurgerScene_tps.xml", 2);
	}

	@Override
	protected void onNext() {
		SceneManager.getInstance().createPrepareBurgerScene();
	}
}
