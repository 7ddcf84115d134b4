package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.SceneManager;

/** The step after the menu; its arrow opens the freezer. */
public class SelectionScene extends StepScene {

	public void createSelectionScene() {
		createStepScene("gfx/burger/scene_selectionScene/", "selectionScene_tps.xml", 2);
	}

	@Override
	protected void onNext() {
		SceneManager.getInstance().createFreezerScene();
	}
}
