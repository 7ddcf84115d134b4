package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.SceneManager;

/** The step after the oil; its arrow leads to mixing. */
public class BakingScene extends StepScene {

	public void createBakingScene() {
		createStepScene("gfx/burger/scene_bakingScene/", "bakingScene_tps.xml", 2);
	}

	@Override
	protected void onNext() {
		SceneManager.getInstance().createMixingScene();
	}
}
