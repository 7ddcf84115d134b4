/*
 * Keeps the game's sounds in one shared instance. load_game_sound creates six Music tracks from
 * the mfx/ assets through the activity's engine, and other code plays them through the public
 * fields, as ShapeScene does with next. The activity and its engine must exist before loading.
 */
package com.fensaria.burger.maker.scene;

import com.fensaria.burger.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass
{
	/**
	 * Created when the class loads, so getInstance never returns null, though the sound fields
	 * stay null until load_game_sound runs.
	 */
	private static SoundClass instance = new SoundClass();
	public Music camera_sound,eat_sound, theme_music, click_option_sound, next,fireSound;
	
	
	public static SoundClass getInstance() {
		return instance;
	}
	
	public ResourceManager getResourceManger()
	{
		return ResourceManager.getInstance();
	}

	public void load_game_sound() {
		
			// Sets the static base path for every later MusicFactory asset load, not only these.
			MusicFactory.setAssetBasePath("mfx/");
			try {
				theme_music = MusicFactory.createMusicFromAsset(
						getResourceManger().activity .getEngine()
						.getMusicManager(), getResourceManger().activity,
						"themeSound.ogg");
				theme_music.setLooping(true);
				theme_music.setVolume(0.7f);
	
				// next and click_option_sound are separate Music objects from the same file, so
				// each plays on its own.
				next = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,
						"click.mp3");
				
				click_option_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity .getEngine().getMusicManager(), getResourceManger().activity,
						"click.mp3");

				camera_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,
								"img_cap_sound.mp3");
				
				eat_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity .getEngine().getMusicManager(), getResourceManger().activity,
						"eat.ogg");
				
				fireSound=MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,
						"fire.MP3");

			} catch (final IOException e) {
				// One try covers every load, so an IOException on any file logs it and skips all
				// loads after it, leaving those fields null.
				Debug.e(e);
			}
	}
	
	
}
