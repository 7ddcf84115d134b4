// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (AndEngine is served by no
// registry here): places an image from the assets on an atlas and gives its region.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		final Bitmap image;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			image = BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
		new Canvas(pBitmapTextureAtlas.getBitmap()).drawBitmap(image, pTextureX, pTextureY, null);
		return new TextureRegion(pBitmapTextureAtlas.getBitmap(), pTextureX, pTextureY, image.getWidth(), image.getHeight());
	}
}
