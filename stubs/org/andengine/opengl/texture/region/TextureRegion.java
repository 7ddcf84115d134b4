// Stand-in for AndEngine's TextureRegion (AndEngine is served by no registry here): a rectangle of
// a texture, which here is an Android Bitmap rather than an OpenGL texture.
package org.andengine.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class TextureRegion {

	private final Bitmap mTexture;
	private final Rect mRect;

	public TextureRegion(final Bitmap pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		mTexture = pTexture;
		mRect = new Rect(pX, pY, pX + pWidth, pY + pHeight);
	}

	/** Draws the region stretched over (0, 0, pWidth, pHeight). */
	public void draw(final Canvas pCanvas, final float pWidth, final float pHeight, final Paint pPaint) {
		pCanvas.drawBitmap(mTexture, mRect, new RectF(0, 0, pWidth, pHeight), pPaint);
	}
}
