package com.fensaria.burger.maker.manager;

import com.fensaria.burger.maker.Game;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepack.TexturePackLoader;
import org.andengine.extension.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds what every scene shares (the game activity, the engine, the camera and the vertex buffer
 * manager) and loads the scenes' images from the assets.
 */
public class ResourceManager {

	// Created at class load, so Game can set its activity before prepareManager runs.
	private static final ResourceManager INSTANCE = new ResourceManager();

	public Game activity;
	public Engine engine;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	public static void prepareManager(Engine engine, Game activity, Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	/** One image of the assets, on a texture of the given size. */
	public TextureRegion getSimpleRegion(int width, int height, String assetPath) {
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(new BitmapTextureAtlas(width, height), activity,
				assetPath, 0, 0);
	}

	/**
	 * count tiles of the TexturePacker sheet folder + xmlName, from region ids[0] on, so that an
	 * animated sprite picks its frame by tile index.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xmlName, int[] ids, int count) {
		TexturePackTextureRegionLibrary library;
		try {
			library = new TexturePackLoader(activity.getAssets(), folder).loadFromAsset(xmlName)
					.getTexturePackTextureRegionLibrary();
		} catch (IOException e) {
			throw new IllegalStateException("Failed loading sheet " + folder + xmlName, e);
		}
		TextureRegion[] tiles = new TextureRegion[count];
		for (int i = 0; i < count; i++) {
			tiles[i] = library.get(ids[0] + i);
		}
		return new TiledTextureRegion(tiles);
	}
}
