package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.SceneManager;

/** The step after the eggs are mixed; its arrow leads to baking. */
public class OilScene extends StepScene {

	public void createOilScene() {
		createStepScene("gfx/burger/scene_oilScene/", "oilScene_tps.xml", 2);
	}

	@Override
	protected void onNext() {
		SceneManager.getInstance().createBakingScene();
	}
}
