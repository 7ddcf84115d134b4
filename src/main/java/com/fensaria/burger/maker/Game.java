/*
 * Runs the burger game as an AndEngine activity and lays Android views over its render surface for
 * ads, item pickers and a bitable picture. Startup follows the engine's order:
 * onCreateEngineOptions sets a fixed 480x800 portrait camera, onCreateResources prepares
 * ResourceManager, resets the sound flag in the "Data" preferences and loads sounds, and
 * onCreateScene attaches the HUD, starts billing setup and asks SceneManager for the splash scene.
 * The "Data" preferences are shared state: the soundInfo key gates every sound played here, and
 * the unlock flags for paid item groups are stored beside it. Scenes call back into this activity
 * to show pickers, ads and the eating picture, and each such method posts its view work with
 * runOnUiThread, since views may only be changed on the UI thread.
 */
package com.fensaria.burger.maker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fensaria.burger.maker.manager.ResourceManager;
import com.fensaria.burger.maker.manager.SceneManager;
import com.fensaria.burger.maker.scene.PreparingBurgerScene;
import com.fensaria.burger.maker.scene.SoundClass;
import com.fensaria.burger.maker.util.IabHelper;
import com.fensaria.burger.maker.util.IabResult;
import com.fensaria.burger.maker.util.Inventory;
import com.fensaria.burger.maker.util.Purchase;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;
import org.lucasr.twowayview.TwoWayView;

public class Game extends BaseGameActivity implements View.OnTouchListener {

	/********************** GENERAL VARIABLES ***************************/
	public Camera mCamera;
	/**
	 * Logical scene size in pixels; set in initliazeVariable before the camera is built, and also
	 * the base for getSize percentages.
	 */
	public int CAMERA_WIDTH; 
	public int CAMERA_HEIGHT;
	/**
	 * Both stay null until saveData runs in onCreateResources, so the preference getters and
	 * purchase flags must not be used earlier.
	 */
	private SharedPreferences saveData;
	private SharedPreferences.Editor editData;
	/********************** GENERAL OBJECTS *****************************/
	public HUD hud = new HUD();
	private static Game instance = null;
	public Boolean isClose = false;

	
	/**
	 * val receives the position of the last item tapped in any picker list, so a scene can read
	 * which entry was chosen.
	 */
	public int val, valBtns;
	public static Game getGameInstance() {
		return instance;
	}

	/********************** GENERAL METHODS *****************************/
	
	@Override
	public EngineOptions onCreateEngineOptions() {

		// Must run before setEngineAndCamera, because the camera is sized from CAMERA_WIDTH and
		// CAMERA_HEIGHT set here.
		initliazeVariable();
		return setEngineAndCamera();
	}

	@Override
	public void onCreateResources(
			final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// prepare the manager
		ResourceManager.prepareManager(mEngine, this, mCamera,  getVertexBufferObjectManager());
			
		// Preferences are opened before the sounds load and before any scene exists, so soundInfo
		// is readable by the time onResumeGame checks it.
		saveData();
		// load sounds
		SoundClass.getInstance().load_game_sound();
		
				pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	}
	/**
	 * bit is the current picture being eaten; each touch replaces it with a copy that has a new
	 * hole, so the bites add up.
	 */
	Bitmap bit, bit2;
	

	private void initliazeVariable() {
		// initialize resource manager
		ResourceManager.getInstance().activity = this;

		// set screen width & height
		CAMERA_WIDTH = 480;
		CAMERA_HEIGHT = 800;

	}

	private EngineOptions setEngineAndCamera() {

		// create the camera
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// create the engine options and pass it the camera
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);
		// Music and sound must be requested in the engine options, or the engine offers no music
		// or sound manager for SoundClass to use.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		// Keeps the screen awake for as long as the game runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		// return the engine options for initialization
		return engineOptions;

	}

	/**
	 * Opens the private "Data" preferences and keeps one editor that setPurchesd reuses later.
	 */
	private void saveData() {

		// reset the sound setting on every start
		saveData = getSharedPreferences("Data", MODE_PRIVATE);
		editData = saveData.edit();
		// A soundInfo of 1 mutes the game wherever it is checked; writing 0 on each start means
		// sound is on again after every launch.
		editData.putInt("soundInfo", 0);
		editData.commit();
	}

	/**
	 * Overload with no arguments that returns the cached "Data" preferences rather than opening a
	 * file by name.
	 */
	public SharedPreferences getSharedPreferences() {
		return saveData;
	}

	public SharedPreferences.Editor getEditor() {
		return editData;
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// The HUD is attached once to the camera here, so it stays over every scene that
		// SceneManager switches to.
		mCamera.setHUD(hud);
		// Billing setup starts early so mHelper exists before any picker can launch a purchase
		// flow.
		loadInApp();
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		
		// Theme music starts again on each resume unless sound is muted; the music master volume
		// of 0.1 scales the track's own 0.99.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			this.getEngine().getSoundManager().setMasterVolume(0.99f);
			this.getEngine().getMusicManager().setMasterVolume(0.1f);
			SoundClass.getInstance().theme_music.setVolume(0.99f);
			SoundClass.getInstance().theme_music.play();
			SoundClass.getInstance().theme_music.setLooping(true);
		}

	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();

		// Each sound is paused only if it is playing, so sounds that are already stopped are left
		// alone.
		if (SoundClass.getInstance().theme_music.isPlaying()) {
			SoundClass.getInstance().theme_music.pause();
		}
			if (SoundClass.getInstance().camera_sound.isPlaying()) {
				SoundClass.getInstance().camera_sound.pause();
			}
			if (SoundClass.getInstance().eat_sound.isPlaying()) {
				SoundClass.getInstance().eat_sound.pause();
			}

		

	}

	/**
	 * Left empty so the default back behaviour, which finishes the activity, does not run from
	 * here; back presses are handled in onKeyDown.
	 */
	@Override
	public void onBackPressed() {

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try{
		// Back is sent to the current scene: if it is one of the listed scene instances, that
		// scene shows its own dialog; any other scene gets no reaction.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (SceneManager.getInstance().getCurrentScene() != null)
				if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getMenuSceneInstance()))
					SceneMgr().getMenuSceneInstance().appearDialog();
				else if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getSelectionSceneInstance()))
					SceneMgr().getSelectionSceneInstance().appearDialog();
				else if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getFreezerSceneInstance()))
					SceneMgr().getFreezerSceneInstance().appearDialog();
				else if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getEggSceneInstance()))
					SceneMgr().getEggSceneInstance().appearDialog();
				else if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getOilSceneInstance()))
					SceneMgr().getOilSceneInstance().appearDialog();
				else if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getBakingSceneInstance()))
					SceneMgr().getBakingSceneInstance().appearDialog();
				else if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getMixingSceneInstance()))
					SceneMgr().getMixingSceneInstance().appearDialog();
				else if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getShapeSceneInstance()))
					SceneMgr().getShapeSceneInstance().appearDialog();
				else if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getCutBurgerSceneInstance()))
					SceneMgr().getCutBurgerSceneInstance().appearDialog();
				else if (SceneMgr().getCurrentScene().equals(
						SceneMgr().getPrepareBurgerSceneInstance()))
					SceneMgr().getPrepareBurgerSceneInstance().appearDialog();
			
		}}
		catch (Exception ex) {
			ex.getMessage();
			
		
		}

		// Returns false for every key, whether or not a dialog was shown.
		return false;
	}

	private SceneManager SceneMgr() {
		return SceneManager.getInstance();
	}

	/**
	 * Converts a percentage of the camera into pixels: "w" uses the width and any other string the
	 * height, e.g. getSize("w", 25) = 25 / 100 * 480 = 120 and getSize("h", 10) = 10 / 100 * 800 =
	 * 80.
	 */
	public float getSize(String H_W, float N) {

		float val;
		if (H_W.equals("w"))
			val = (N / 100) * CAMERA_WIDTH;
		else
			val = (N / 100) * CAMERA_HEIGHT;

		return val;
	}

	
	@Override
	protected void onSetContentView() {
		// The XML layout holds the render surface plus the banner slot, the picker lists and the
		// eating image that the methods below find by id.
		super.setContentView(R.layout.eatingxml);

		this.mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.xmllayoutRenderSurfaceView);
		// The banner is added while the layout is set up, before the renderer is attached to the
		// surface view.
		loadAdMobLatest();
		this.mRenderSurfaceView.setRenderer(mEngine, this);

	}

	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The layout and image views are looked up on each call, so img is only usable
				// after this method has run once.
				layout = (RelativeLayout) findViewById(R.id.layout);
				img = (ImageView) findViewById(R.id.imagetoeat);
				// Reads the picture from the EatingFolder directory on external storage; the
				// decoded bitmap becomes the starting state of bit.
				bit = BitmapFactory
						.decodeFile(Environment.getExternalStorageDirectory()
								+ "/" + "EatingFolder"
								+ "/image_to_eat.png");

				if (img.getVisibility() == View.INVISIBLE) {
					img.setVisibility(View.VISIBLE);
				}
				img.setImageBitmap(bit);
				// Touches are registered only after a bitmap is set, since onTouch edits bit on
				// every event.
				touch_reg();
			}
		});
	}

	public void touch_reg() {

		img.setOnTouchListener(this);

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// Every touch event, including each move, cuts another hole at the finger position, so
		// dragging eats a trail through the picture.
		img.setImageBitmap(getRoundedRectBitmap(bit, event.getX(), event.getY()));

		Debug.e("out" + CAMERA_HEIGHT + "Y point" + event.getY());

		// The eat sound plays only when the touch lies strictly inside the box x 90 to 390 and y
		// 169 to 300; a touch at x 100, y 200 plays it, one at y 320 does not.
		if (event.getY() > 169 && event.getY() < 300 && event.getX() > 90
				&& event.getX() < 390) {
			Debug.e("in");
			if (ResourceManager.getInstance().activity.getSharedPreferences()
					.getInt("soundInfo", 0) != 1) {
				SoundClass.getInstance().eat_sound.seekTo(0);
				SoundClass.getInstance().eat_sound.play();
			}
		}

		// Returning true consumes the event, so the view keeps getting move events after the first
		// touch.
		return true;
	}

	/**
	 * Returns a copy of the bitmap with a transparent circle of radius 30 at (x, y), taken as
	 * pixel coordinates of the bitmap.
	 */
	public Bitmap getRoundedRectBitmap(Bitmap bitmap, float x, float y) {
		// The new bitmap is sized from bit, not from the argument; onTouch passes bit, so both
		// sizes match.
		Bitmap result = Bitmap.createBitmap(bit.getWidth(), bit.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(false);

		// The circle is drawn first as the destination, and it is opaque because the new paint has
		// its default colour.
		canvas.drawCircle(x, y, 30, paint);

		// SRC_OUT keeps the source only where the destination is transparent, so the picture is
		// drawn everywhere except inside the circle.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

		canvas.drawBitmap(bitmap, 0, 0, paint);
		// Storing the result in bit is what makes the next call cut into the already bitten
		// picture.
		bit = result;
		return result;
	}

	/**
	 * Hides the picture and removes its touch listener, so no more holes are cut until
	 * show_eating_xml registers it again.
	 */
	public void invisible_img() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (img.getVisibility() == View.VISIBLE) {
					img.setVisibility(View.INVISIBLE);
				}

				img.setOnTouchListener(null);
			}
		});
	}

	/**
	 * Takes one of the View visibility constants, such as View.VISIBLE or View.GONE, and applies
	 * it to img as given.
	 */
	public void setVisibleInvisibleToImageView(final int visiblibleOrNot) {
		runOnUiThread(new Runnable() {
			public void run() {
				img.setVisibility(visiblibleOrNot);
			}
		});
	}

	RelativeLayout layout;

	public ImageView img;

	
	
	

	/**
	 * Builds a smart banner on the fly and adds it to the lay_admob_banner container; the
	 * interstitial only gets its unit id here.
	 */
	private void loadAdMobLatest() {
		adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
		adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.add_mob_id));
		RelativeLayout adViewAdMobBannerLayout = (RelativeLayout) findViewById(R.id.lay_admob_banner);

		adViewAdMobBannerLayout.addView(adViewAdMobBanner);
		adViewAdMobBanner.loadAd(new AdRequest.Builder().build());
		// The interstitial is created now but not loaded; admobInterstial requests an ad when none
		// is ready.
		adMobInterstitial = new InterstitialAd(Game.this);
		adMobInterstitial.setAdUnitId(getString(R.string.add_mob_intersial_id));
		
		
	}

	public InterstitialAd adMobInterstitial;
	AdView adViewAdMobBanner;

	/**
	 * Shows the interstitial at once if an ad is loaded; otherwise it asks for a new ad and then
	 * calls show.
	 */
	public void admobInterstial() {
		runOnUiThread(new Runnable() {
			public void run() {

				if (adMobInterstitial.isLoaded())
					adMobInterstitial.show();
				else {
					adMobInterstitial.loadAd(new AdRequest.Builder().build());
					adMobInterstitial.show();
				}
			}
		});

	}

	public RelativeLayout adViewAdMobBannerLayout, adStartApp;

	// ************************** LIST ******************************//

	public TwoWayView mListView;
	public TwoWayView mListView2;
	public TwoWayView mListView3;
	
	/**
	 * Binds the list2 strip; visible 0 shows it, 1 hides it with GONE, and any other value leaves
	 * its visibility as it was.
	 */
	public void mList2(final int visible) {
		runOnUiThread(new Runnable() {
			public void run() {
				mListView2 = (TwoWayView) findViewById(R.id.list2);
				mListView2.setItemMargin(10);
				mListView2.setLongClickable(true);

				mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {
						val = position;

						// Positions 0 to 3 run the same reset of spoon, arrow and bottle and
						// differ only in the bottle frame, position times three (0, 3, 6, 9);
						// other positions only update val.
						if (position == 0) {

							PreparingBurferSceneInstance().spoon.setScale(1f);
							PreparingBurferSceneInstance().spoon.setPosition(293,
									192);
							PreparingBurferSceneInstance().next_arrow.setScale(0);
							// The arrow is hidden with scale 0 while the bottle is shown at full
							// scale and held on one frame for 100 ms.
							PreparingBurferSceneInstance().selectedBottle.setScale(1f);
							PreparingBurferSceneInstance().selectedBottle.animate(
									new long[] { 100 }, new int[] { 0 });

						}
						if (position == 1) {

							PreparingBurferSceneInstance().spoon.setScale(1f);
							PreparingBurferSceneInstance().spoon.setPosition(293,
									192);
							PreparingBurferSceneInstance().next_arrow.setScale(0);
							PreparingBurferSceneInstance().selectedBottle.setScale(1f);
							PreparingBurferSceneInstance().selectedBottle.animate(
									new long[] { 100 }, new int[] { 3 });
						}
						if (position == 2) {

							PreparingBurferSceneInstance().spoon.setScale(1f);
							PreparingBurferSceneInstance().spoon.setPosition(293,
									192);
							PreparingBurferSceneInstance().next_arrow.setScale(0);
							PreparingBurferSceneInstance().selectedBottle.setScale(1f);
							PreparingBurferSceneInstance().selectedBottle.animate(
									new long[] { 100 }, new int[] { 6 });
						}
						if (position == 3) {
							
							PreparingBurferSceneInstance().spoon.setScale(1f);
							PreparingBurferSceneInstance().spoon.setPosition(293,
									192);
							PreparingBurferSceneInstance().next_arrow.setScale(0);
							PreparingBurferSceneInstance().selectedBottle.setScale(1f);
							PreparingBurferSceneInstance().selectedBottle.animate(
									new long[] { 100 }, new int[] { 9 });

						}
					}// on_item click
				});

				mListView2.setAdapter(new ButtonsListAdapter(Game.this));

				if (visible == 0)
					mListView2.setVisibility(View.VISIBLE);
				if (visible == 1)
					mListView2.setVisibility(View.GONE);

			}
		});
	}

	public GridView igrid_1;

	/**
	 * mList3, mList4 and mList5 share the single item_grid view; each call replaces its adapter
	 * and click listener, so the latest call decides what the grid shows.
	 */
	public void mList3(final int visible) {
		runOnUiThread(new Runnable() {
			public void run() {
				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);
				igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {
						val = position;

						// The first six items, positions 0 to 5, are free; later positions need
						// the unlock stored under the cheeses key.
						if (position < 6)
							PreparingBurferSceneInstance().Button_1_SelectedItem();

						// One purchase of the group unlocks every paid position; without it, the
						// billing flow starts with request code 1001 instead of selecting the
						// item.
						if (position > 5)

							if (getPurchased(cheeses))
								PreparingBurferSceneInstance().Button_1_SelectedItem();
							else
								mHelper.launchPurchaseFlow(Game.this, cheeses,
										1001, mPurchaseFinishedListener, "");

						// The grid closes after any tap, whether an item was chosen or a purchase
						// began.
						igrid_1.setVisibility(View.GONE);

					}// on_item click
				});

				igrid_1.setAdapter(new CheeseListAdapter(Game.this));

				if (visible == 0)
					igrid_1.setVisibility(View.VISIBLE);
				if (visible == 1)
					igrid_1.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Same flow as mList3 for side orders, using the sideorders flag, request code 1002 and
	 * Button_2_SelectedItem.
	 */
	public void mList4(final int visible) {
		runOnUiThread(new Runnable() {
			public void run() {

				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);
				igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {
						val = position;

						if (position < 6)
							PreparingBurferSceneInstance().Button_2_SelectedItem();

						if (position > 5)

							if (getPurchased(sideorders))
								PreparingBurferSceneInstance().Button_2_SelectedItem();
							else
								mHelper.launchPurchaseFlow(Game.this, sideorders,
										1002, mPurchaseFinishedListener, "");

						igrid_1.setVisibility(View.GONE);

					}// on_item click
				});

				igrid_1.setAdapter(new SiderOrdersListAdapter(Game.this));

				if (visible == 0)
					igrid_1.setVisibility(View.VISIBLE);
				if (visible == 1)
					igrid_1.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Same flow as mList3 for vegetables, using the vegitables flag, request code 1003 and
	 * Button_3_SelectedItem.
	 */
	public void mList5(final int visible) {
		runOnUiThread(new Runnable() {
			public void run() {

				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);
				igrid_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {
						val = position;

						if (position < 6)
							PreparingBurferSceneInstance().Button_3_SelectedItem();
						if (position > 5)

							if (getPurchased(vegitables))
								PreparingBurferSceneInstance().Button_3_SelectedItem();
							else
								mHelper.launchPurchaseFlow(Game.this, vegitables,
										1003, mPurchaseFinishedListener, "");

						igrid_1.setVisibility(View.GONE);

					}// on_item click
				});

				igrid_1.setAdapter(new VegitablesListAdapter(Game.this));

				if (visible == 0)
					igrid_1.setVisibility(View.VISIBLE);
				if (visible == 1)
					igrid_1.setVisibility(View.GONE);
			}
		});
	}

	/********************************* IN APPS ****************************************/

	public IabHelper mHelper;

	/**
	 * Creates the billing helper and starts its asynchronous setup; purchase flows and inventory
	 * queries go through mHelper.
	 */
	public void loadInApp() {
		String base64EncodedPublicKey;

		// compute your public key and store it in base64EncodedPublicKey
		base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

			public void onIabSetupFinished(IabResult result) {

				result.isSuccess();

			}

		});

	}

	/**
	 * Runs when a purchase flow ends; on success a SKU matching one of the three groups is stored
	 * as unlocked, which the picker grids check on later taps.
	 */
	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			if (result.isFailure()) {
				Debug.i("Purchase has failed");

			} else {
				String sku = purchase.getSku();
				if (cheeses.equals(sku) || sideorders.equals(sku)
						|| vegitables.equals(sku))
					setPurchesd(sku, true);
				if (sku.equals(ITEM_NAME))
					consumeItem();
			}

		}

	};

	/**
	 * Purchase flows return through this callback, so the result must be passed to mHelper first
	 * or the purchase listener is never reached.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {

			// not handled, so handle it ourselves
			super.onActivityResult(requestCode, resultCode, data);

		}

	}

	private String ITEM_NAME;

	// consume item
	public void consumeItem() {
		// Consuming is two steps: query the inventory, then consume the purchase found for
		// ITEM_NAME in the listener below.
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
	}

	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {

			// Consumption starts only if the inventory query succeeded.
			if (!result.isFailure())
				mHelper.consumeAsync(inventory.getPurchase(ITEM_NAME),
						mConsumeFinishedListener);
		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

		public void onConsumeFinished(Purchase purchase, IabResult result) {

			result.isSuccess();
		}
	};

	/**
	 * These strings are both the SKUs sent to billing and the preference keys that hold each
	 * group's unlock flag.
	 */
	public String cheeses = "cheeses";  
	public String sideorders = "sideorders";  
	public String vegitables = "vegitables";
	
	/**
	 * Writes the flag through the shared editor and commits at once, so the unlock is stored
	 * before the method returns.
	 */
	public void setPurchesd(String item_name , Boolean purchsed) {
		editData.putBoolean(item_name, purchsed);
		editData.commit();
	}
	/**
	 * Returns false for any item that has never been stored, so paid positions stay locked until a
	 * purchase is recorded.
	 */
	public Boolean getPurchased(String item_name) {
		return saveData.getBoolean(item_name, false);
	}
	private PreparingBurgerScene PreparingBurferSceneInstance() {
		return PreparingBurgerScene.getInstance();
	}
	
	

}
