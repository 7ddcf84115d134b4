package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.SceneManager;

/** The step after baking; its arrow leads to shaping the patties. */
public class MixingScene extends StepScene {

	public void createMixingScene() {
		createStepScene("gfx/burger/scene_mixingScene/", "mixingScene_tps.xml", 2);
	}

	@Override
	protected void onNext() {
		SceneManager.getInstance().createShapeScene();
	}
}
