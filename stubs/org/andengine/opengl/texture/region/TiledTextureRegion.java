// Stand-in for AndEngine's TiledTextureRegion (AndEngine is served by no registry here): the tiles
// of an animated sprite, by index.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion {

	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(final TextureRegion... pTextureRegions) {
		mTextureRegions = pTextureRegions;
	}

	public TextureRegion getTextureRegion(final int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}
}
