// Stand-in for AndEngine's Sprite (AndEngine is served by no registry here): an entity that draws
// its texture region stretched to its size, and that a scene can register as a touch area.
package org.andengine.entity.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {

	private final TextureRegion mTextureRegion;
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	@Override
	protected void onDraw(final Canvas pCanvas, final float pAlpha) {
		mPaint.setAlpha(Math.round(pAlpha * 255));
		getTextureRegion().draw(pCanvas, mWidth, mHeight, mPaint);
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
