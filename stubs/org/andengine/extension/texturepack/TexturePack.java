// Stand-in for the TexturePack extension's TexturePack of AndEngine (served by no registry here):
// a loaded sheet and the library of its regions.
package org.andengine.extension.texturepack;

public class TexturePack {

	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	public TexturePack(final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mTexturePackTextureRegionLibrary;
	}
}
