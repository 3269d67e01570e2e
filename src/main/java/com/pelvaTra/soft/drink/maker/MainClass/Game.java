/*
 * Hosts the game as an engine activity: it fixes a 480x800 portrait camera, loads resources and
 * the "Data" preferences, hands scene creation to SceneManager, and wraps the engine's render view
 * in an XML layout that also carries ad banners. The engine calls onCreateEngineOptions, then
 * onCreateResources, then onCreateScene, so the static instance, the preferences and the sounds
 * exist before any scene runs. Scenes call back into the static instance to show or hide an image
 * view on the UI thread. In that view, each touch cuts a round bite out of the shown bitmap and
 * may play the eating sound.
 */
package com.pelvaTra.soft.drink.maker.MainClass;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelvaTra.soft.drink.maker.R;
import com.pelvaTra.soft.drink.maker.manager.ResourceManager;
import com.pelvaTra.soft.drink.maker.manager.SceneManager;
import com.pelvaTra.soft.drink.maker.scene.SoundClass;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

public class Game extends BaseGameActivity implements
		View.OnTouchListener {
	/**
	 * Set in onCreateEngineOptions, so getGameInstance returns null before the engine has asked
	 * for its options.
	 */
	private static Game instance;


	public InterstitialAd adMobInterstitial;
	public SmoothCamera m_Camera;
	public Camera camera;
	public HUD hud = new HUD();
	public int screenHeight;
	public int screenWidth;
	private SharedPreferences saveData;
	private SharedPreferences.Editor editData;

	public RelativeLayout adViewAdMobBannerLayout;
	public RelativeLayout adStartApp;
	private StartAppAd startAppAd = new StartAppAd(this);
	AdView adViewAdMobBanner;
	public StartAppAd startAppAds;

	public Boolean isClose = false;

	public static Game getGameInstance() {
		return instance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Assigned first so that code reached from the calls below can already find this activity.
		instance = this;

		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");

		initializeVariable();
		return setEngineAndCamera();

	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)	throws Exception {
		// Runs before saveData, so the preferences exist only after this method, ahead of any
		// scene and of onResumeGame.
		ResourceManager.prepareManager(mEngine, this, camera,
				this.getVertexBufferObjectManager());

		// create save data
		saveData();

		// load sound
		SoundClass.getInstance().load_game_sound();

		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	/**
	 * Fixed logical size; the camera and getSize both scale from these values rather than from the
	 * real display.
	 */
	private void initializeVariable() {
		ResourceManager.getInstance().activity = this;
		// if screen make bigger or smaller
		screenWidth = 480;
		screenHeight = 800;
	}

	private EngineOptions setEngineAndCamera() {
		// create Camera
		m_Camera = new SmoothCamera(0, 0, screenWidth, screenHeight, 10f, 10f,
				1.0f);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED,new FillResolutionPolicy(),				 
				
				m_Camera);

		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}

	/**
	 * Seeds soundInfo with 0 only when absent, so a value saved earlier survives restarts. commit
	 * writes synchronously, so the key is readable as soon as this returns.
	 */
	private void saveData() {
		saveData = this.getSharedPreferences("Data", MODE_PRIVATE);
		editData = saveData.edit();
		if (!saveData.contains("soundInfo"))
			editData.putInt("soundInfo", 0);
		editData.commit();
	}

	public SharedPreferences getSharedPreferences() {
		return this.saveData;
	}

	public SharedPreferences.Editor getEditor() {
		return editData;
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		m_Camera.setHUD(hud);
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();		
		// A stored soundInfo of 1 keeps the theme music silent; any other value starts it looping
		// at near-full volume.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			getEngine().getSoundManager().setMasterVolume(0.99f);
			getEngine().getMusicManager().setMasterVolume(0.10f);
			SoundClass.getInstance().theme_music.setVolume(0.99f);
			SoundClass.getInstance().theme_music.play();

			SoundClass.getInstance().theme_music.setLooping(true);

		}
	}

	@Override
	public synchronized void onPauseGame() {
		// Pauses rather than stops each playing sound, so playback can continue from the same
		// point later.
		super.onPauseGame();
		// stopSound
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
	 * Left empty, so the default back action does nothing here; back presses are handled in
	 * onKeyDown.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// The ad library is told about every back press, before the scene check runs.
			startAppAd.onBackPressed();
		
			try {
				// Only the menu, add-soda and decorating scenes react, each by opening its own
				// dialog. Back in any other scene does nothing, and exceptions are dropped.
				if(SceneManager.getInstance().getCurrentScene()!=null)
				{
					// is main menu
					if (SceneMgr().getCurrentScene().equals(
							SceneMgr().getMenuSceneInstance())) {

						SceneMgr().getMenuSceneInstance().appearDialog();
						

					} else {
						if (SceneMgr().getCurrentScene().equals(
								SceneMgr().getAddSodaSceneInstance())) {
							SceneMgr().getAddSodaSceneInstance().appearDialog();
							
						}
						else {
							if (SceneMgr().getCurrentScene().equals(
									SceneMgr().getDecoratingInstance())) {
								SceneMgr().getDecoratingInstance().appearDialog();
								
							}
						}
					}
				}
			} catch (Exception ex) {
				ex.getMessage();
			}

		}

		// Returning false passes the event on to default handling, which reaches the empty
		// onBackPressed.
		return false;
	}

	/**
	 * Converts a percentage of the logical screen to pixels: getSize("w", 50) gives 0.5 * 480 =
	 * 240. Any kind other than "w" uses the height, so getSize("h", 10) gives 80.
	 */
	public float getSize(String kind, float range) {
		float size;
		if (kind.equals("w")) {
			size = (range / 100) * this.screenWidth;
		} else
			size = (range / 100) * this.screenHeight;
		return size;
	}

	
	public ImageView img;
	Bitmap bit;
	Bitmap bit2;
	RelativeLayout layout;
	
	/**
	 * Replaces the engine's default view with a layout whose render surface, banner container and
	 * image view are all looked up by id.
	 */
	@Override
	protected void onSetContentView(){
			
		
		super.setContentView(R.layout.eatingxml);
		this.mRenderSurfaceView = this.findViewById(R.id.xmllayoutRenderSurfaceView);
		
		loadAdMobLatest();
		loadStartApp();
		
		
		// The renderer is attached only after both ad setups have run.
		mRenderSurfaceView.setRenderer(mEngine, this);
	}

	
	public void show_eating_xml() {

		// View changes must run on the UI thread, because scenes call this from the engine thread.
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
			layout = findViewById(R.id.layout);
			
				img = findViewById(R.id.imagetoeat);
				// Loaded into bit, which each later touch replaces with a bitten copy.
				bit=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
						+"/EatingFolder/image_to_eat.png");
				if (img.getVisibility() == View.INVISIBLE)
					img.setVisibility(View.VISIBLE);

img.setImageBitmap(bit);
			
				// The listener is registered only after the bitmap is in place, so the first touch
				// has an image to cut.
				touch_reg();
			}
		});
	
			}

	public void touch_reg(){
		img.setOnTouchListener(this);
				
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Touch coordinates are used directly as bitmap pixel coordinates.
		img.setImageBitmap(getBittenBitmap(bit, event.getX(), event.getY()));
				
		Debug.e("out"+screenHeight+"Y point"+event.getY());

		// Sound zone in view pixels: y between 169 (100 * 1.69) and 300, x between 90 and 390. A
		// touch at (200, 250) plays the sound; one at (200, 100) only bites.
		if (event.getY() > 100*1.69 && event.getY() < 300 && event.getX() > 0.9*100
				&& event.getX() < 3.9*100) {
			Debug.e("in");

			if (ResourceManager.getInstance().activity.getSharedPreferences()
					.getInt("soundInfo", 0) != 1) {

			SoundClass.getInstance().eat_sound.seekTo(0);
			SoundClass.getInstance().eat_sound.play();

			}
			
		}



		return true;

	}

	/**
	 * Draws an opaque circle of radius 30 at the touch point on a blank bitmap. Drawing the source
	 * with SRC_OUT keeps its pixels only outside that circle, leaving a transparent hole.
	 */
	public Bitmap getBittenBitmap(Bitmap bitmap, float x, float y) {
		Bitmap result = Bitmap.createBitmap(bit.getWidth(),bit.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(false);
		

		canvas.drawCircle(x, y, 30.f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(bitmap, 0, 0, paint);
// Storing the result in bit makes the bites add up, since the next touch cuts from this copy.
bit=result;
		return result;
	}
	
	
	
	/**
	 * Removing the listener stops further bites and eat sounds while the image is hidden.
	 */
	public void invisible_img() {

		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (img.getVisibility() == View.VISIBLE)
					img.setVisibility(View.INVISIBLE);
				img.setOnTouchListener(null);
			}
		});

	}

public void setVisibleInvisibleToImageView(final int visibility)
{
	this.runOnUiThread(new Runnable() {
		
		@Override
		public void run() {
			img.setVisibility(visibility);

			
		}
	});
	
}


	
	
	public void showStartApp() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startAppAd.loadAd();

			}
		});
	}

	/**
	 * The banner sits in the layout's lay_admob_banner container. The interstitial only gets its
	 * unit id here, and its first request comes from admobInterstitial.
	 */
	private void loadAdMobLatest() {

		adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
		adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.add_mob_id));

	    RelativeLayout adViewAdMobBannerLayout = findViewById(R.id.lay_admob_banner);
		adViewAdMobBannerLayout.addView(adViewAdMobBanner);
	
		adViewAdMobBanner.loadAd(new AdRequest.Builder().build());

		adMobInterstitial = new InterstitialAd(this);
		adMobInterstitial.setAdUnitId(getString(R.string.add_mob_intersial_id));
	}

	private void loadStartApp() {

		Banner banner;
		banner = new Banner(Game.this);
		
		RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
	}

	/**
	 * Shows at once if an interstitial is already loaded; otherwise it starts a request before
	 * calling show.
	 */
	public void admobInterstitial() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (adMobInterstitial.isLoaded()) {
					adMobInterstitial.show();
				} else {
					adMobInterstitial.loadAd(new AdRequest.Builder().build());
					adMobInterstitial.show();
				}

			}
		});
	}

	
	private SceneManager SceneMgr() {
		return SceneManager.getInstance();
	}


}
