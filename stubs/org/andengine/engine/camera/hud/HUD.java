// Stand-in for AndEngine's HUD: a scene shown over the current scene, updated with it.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
