// Stand-in for AndEngine's HUD (AndEngine is served by no registry here): a scene that the engine
// draws over the current scene and asks first for touches.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
