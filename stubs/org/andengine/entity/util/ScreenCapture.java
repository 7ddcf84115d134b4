// Stand-in for AndEngine's ScreenCapture (AndEngine is served by no registry here): once attached
// and asked, on the engine's next frame it draws the scene and the HUD as the surface shows them,
// keeps the asked rectangle, writes it as a PNG file and calls back.
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {

	private int mCaptureX;
	private int mCaptureY;
	private int mCaptureWidth;
	private int mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mScreenCaptureCallback;

	public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth, final int pCaptureHeight,
			final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		mCaptureX = pCaptureX;
		mCaptureY = pCaptureY;
		mCaptureWidth = pCaptureWidth;
		mCaptureHeight = pCaptureHeight;
		mFilePath = pFilePath;
		mScreenCaptureCallback = pScreenCaptureCallback;
	}

	/** Called by the engine after each update; captures once for each capture asked. */
	public void onFrame(final Engine pEngine) {
		final String filePath = mFilePath;
		if (filePath == null) {
			return;
		}
		mFilePath = null;
		final Bitmap bitmap = Bitmap.createBitmap(mCaptureWidth, mCaptureHeight, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		canvas.translate(-mCaptureX, -mCaptureY);
		pEngine.onDrawFrame(canvas);
		try (FileOutputStream out = new FileOutputStream(filePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (final IOException e) {
			mScreenCaptureCallback.onScreenCaptureFailed(filePath, e);
			return;
		}
		mScreenCaptureCallback.onScreenCaptured(filePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
