// Stand-in for AndEngine's FillResolutionPolicy (AndEngine is served by no registry here): the
// frame fills the whole RenderSurfaceView, which is how the stand-in always draws it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
