// Stand-in for AndEngine's BitmapTextureAtlas (AndEngine is served by no registry here): a blank
// texture of the given size, here an Android Bitmap, that images are placed on.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

public class BitmapTextureAtlas {

	private final Bitmap mBitmap;

	public BitmapTextureAtlas(final int pWidth, final int pHeight) {
		mBitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}
}
