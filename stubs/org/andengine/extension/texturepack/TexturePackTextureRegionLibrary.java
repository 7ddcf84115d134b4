// Stand-in for the TexturePack extension's TexturePackTextureRegionLibrary of AndEngine (served by
// no registry here): a sheet's regions by id.
package org.andengine.extension.texturepack;

import android.util.SparseArray;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegionLibrary {

	private final SparseArray<TextureRegion> mTextureRegions = new SparseArray<TextureRegion>();

	public void put(final int pID, final TextureRegion pTextureRegion) {
		mTextureRegions.put(pID, pTextureRegion);
	}

	public TextureRegion get(final int pID) {
		return mTextureRegions.get(pID);
	}
}
