// Stand-in for AndEngine's IRendererListener (AndEngine is served by no registry here): what a
// RenderSurfaceView is handed with its engine. With no OpenGL surface there is nothing to report.
package org.andengine.opengl.view;

public interface IRendererListener {
}
