// Stand-in for AndEngine's RenderSurfaceView (AndEngine is served by no registry here): a plain
// View, with no OpenGL, that draws the engine's frame on its Canvas and hands touches to the
// engine in camera coordinates.
package org.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		mEngine = pEngine;
		pEngine.setRenderSurfaceView(this);
	}

	@Override
	protected void onDraw(final Canvas pCanvas) {
		if (mEngine != null) {
			mEngine.onDrawFrame(pCanvas);
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (mEngine == null || getWidth() == 0 || getHeight() == 0) {
			return false;
		}
		final Camera camera = mEngine.getCamera();
		mEngine.onTouchEvent(new TouchEvent(pEvent.getActionMasked(), pEvent.getX() * camera.getWidth() / getWidth(),
				pEvent.getY() * camera.getHeight() / getHeight()));
		return true;
	}
}
