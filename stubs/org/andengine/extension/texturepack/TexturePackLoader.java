// Stand-in for the TexturePack extension's TexturePackLoader of AndEngine (served by no registry
// here): reads a TexturePacker sheet from the assets, an xml whose texture element names the png
// beside it and whose textureregion elements give each region's id, x, y, width and height.
package org.andengine.extension.texturepack;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TexturePackLoader {

	private final AssetManager mAssetManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final AssetManager pAssetManager, final String pAssetBasePath) {
		mAssetManager = pAssetManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final String pAssetPath) throws IOException {
		try (InputStream in = mAssetManager.open(mAssetBasePath + pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			Bitmap texture = null;
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					try (InputStream png = mAssetManager.open(mAssetBasePath + parser.getAttributeValue(null, "file"))) {
						texture = BitmapFactory.decodeStream(png);
					}
				} else if (parser.getName().equals("textureregion")) {
					library.put(attribute(parser, "id"), new TextureRegion(texture, attribute(parser, "x"),
							attribute(parser, "y"), attribute(parser, "width"), attribute(parser, "height")));
				}
			}
			return new TexturePack(library);
		} catch (final XmlPullParserException e) {
			throw new IOException("Failed parsing " + pAssetPath, e);
		}
	}

	private static int attribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
