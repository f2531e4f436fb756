/*
 * Runs an AndEngine live wallpaper: a sky panorama, scaled so its height fills the screen below
 * the status bar, with clouds, fish, a whale, a rotating wheel, bugs and a rainbow in front of a
 * room image. onCreateEngineOptions works out the scale and pan range, onCreateResources loads one
 * texture atlas per image, and onCreateScene builds and layers the entities. The camera's
 * horizontal center is the shared state that sets what is shown. The launcher's home-screen
 * offsets, the user's drags and flings, and CameraUpdateHandler's timed tweens all set it. The
 * engine class reads the preferences on every resume and decides which of these paths is active.
 */
package com.beldatix.skygarden;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.Calendar;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.opengl.GLWallpaperService;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.buildable.BuildableTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.ConfigChooser;
import org.andengine.opengl.view.EngineRenderer;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCircularIn;
import org.andengine.util.modifier.ease.EaseCircularInOut;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseCubicInOut;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseExponentialInOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.EaseQuadOut;
import org.andengine.util.modifier.ease.EaseQuartIn;
import org.andengine.util.modifier.ease.EaseQuartInOut;
import org.andengine.util.modifier.ease.EaseQuartOut;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongInOut;
import org.andengine.util.modifier.ease.EaseStrongOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public class WallpaperActivity extends BaseLiveWallpaperService implements IOffsetsChanged {

	/**
	 * Status bar heights in pixels, chosen by screen density; in portrait they push every layer
	 * down so nothing draws under the bar.
	 */
	private static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;
	private static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;
	private static final int HIGH_DPI_STATUS_BAR_HEIGHT = 38;
	private int statusBarHeight;
	private EngineOptions eOption;
	private BuildableTextureAtlas sbAtlas;
	private BitmapTextureAtlas topingAtlas;
	private ITextureRegion topingRegion;
	private TiledTextureRegion skyRegion;
	private TiledTextureRegion skyRegion1;
	private TiledTextureRegion skyRegion2;
	private TiledTextureRegion mFishTextureRegion;
	private TiledTextureRegion mWhaleTextureRegion;
	private TiledTextureRegion mFuushaTextureRegion;
	private TiledTextureRegion mBug1TextureRegion;
	private BitmapTextureAtlas bug1Atlas;
	private BitmapTextureAtlas bugAtlas;
	private BitmapTextureAtlas skyAtlas;
	private BitmapTextureAtlas skyAtlas1;
	private BitmapTextureAtlas skyAtlas2;
	private BitmapTextureAtlas roomAtlas;
	private BitmapTextureAtlas fishAtlas;
	private BitmapTextureAtlas whaleAtlas;
	private BitmapTextureAtlas fuushaAtlas;
	private BitmapTextureAtlas rainbowAtlas;
	private TiledTextureRegion mRainbowTextureRegion;
	private TiledTextureRegion mBugTextureRegion;
	private Sprite sRoom;
	private Scene mScene;
	private MyBaseWallpaperGLEngine wallengine;
	private Camera mCamera;
	private AnimatedCloud sSky;
	private AnimatedCloud sSky1;
	private AnimatedCloud sSky4;
	private AnimatedCloud sSky5;
	private AnimatedCloud sSky2;
	private AnimatedCloud sSky3;
	private AnimatedFish animatedFish;
	private AnimatedFish animatedFish1;
	private AnimatedFish animatedFish2;
	private AnimatedFish animatedFish3;
	private AnimatedFish animatedFish4;
	private AnimatedWhale animatedWhale;
	/**
	 * Display width and height, read once when the engine options are created and reused by all
	 * later camera math.
	 */
	private int w;
	private int h;
	/**
	 * Size of the 1131x800 background after scaling its height to the usable screen height,
	 * keeping the aspect ratio.
	 */
	private int trueWidth;
	private int trueHeight;
	CameraUpdateHandler camhan;
	/**
	 * Horizontal pan range in pixels (scaled background width minus screen width); set only for
	 * portrait start, otherwise it stays 0.
	 */
	int mOffset;
	int bgCenter;

	private String cameraType = WallSettings.CAMERASYSTEM;

	/**
	 * Fraction of the 0..1 pan range covered by one home screen; setCameraOptions recomputes it
	 * from the preferences.
	 */
	private float offsetSpan = 0.25f;
	/**
	 * Duration in seconds of one automatic pan leg, passed to CameraUpdateHandler as the tween
	 * duration.
	 */
	private int panningSpeed = 10;
	private ITextureRegion roomRegion;
	private float flingSpeed = 0.15f;

	private Boolean autoPanning=false;
	private Boolean randomPanning=false;
	private Boolean afterResume=false;
	private AnimatedSprite animatedFuusha;
	private float xoff=0;
	public static AnimatedRainbow rainbow;
	private AnimatedBug bug;
	private AnimatedBug1 bug1;
	private int bg_width;
	private int bg_height;
	int porHigh;
	int porWide;
	int lanHigh;
	int lanWide;
	private float mWScale;
	private float mHScale;
	private int initOrientation;
	private int portrait=Configuration.ORIENTATION_PORTRAIT;
	private int landscape=Configuration.ORIENTATION_LANDSCAPE;
	private int mFuushaX;
	private int mFuushaY;
	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	public String KEY_INSTALLDATE="INSTALL_DATE";
	public String KEY_POPPED="IS_POPPED";
	float pixel_down;
	float unitperpixel;
	/**
	 * Flings move currentOffset by one offsetSpan and tween the camera there; a horizontal travel
	 * of 50 px or less only snaps the camera back to the current position.
	 */
	GestureDetector.SimpleOnGestureListener simpleOnGestureListener=new GestureDetector.SimpleOnGestureListener(){

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			float sensitivity=50;
			float fromValue;
			float toValue;
			// Finger moved left by more than 50 px: advance toward the right end, clamped to 1,
			// e.g. 0.875 + 0.25 becomes 1.
			if((e1.getX()-e2.getX())>sensitivity) {
				if(currentOffset<1){

					fromValue=mCamera.getCenterX();
					currentOffset+=offsetSpan;
					if(currentOffset>1){
						currentOffset=1;
					}
					toValue=calCameraCenter(currentOffset);
					// The tween starts from the live camera center, so a fling after a drag
					// continues smoothly from wherever the drag left the camera.
					camhan.resetValue(fromValue, toValue, flingSpeed, EaseLinear.getInstance());
				}
			}else if((e2.getX()-e1.getX())>sensitivity) {
				if(currentOffset>0){

					fromValue=mCamera.getCenterX();
					currentOffset-=offsetSpan;
					if(currentOffset<0){
						currentOffset=0;
					}
					toValue=calCameraCenter(currentOffset);
					camhan.resetValue(fromValue, toValue, flingSpeed, EaseLinear.getInstance());

				}
			}else{
				fromValue=mCamera.getCenterX();
				toValue=calCameraCenter(currentOffset);
				camhan.resetValue(fromValue, toValue, flingSpeed, EaseLinear.getInstance());
			}
			return super.onFling(e1, e2, velocityX, velocityY);
		}
	};
	private GestureDetector gestureDetector=new GestureDetector(simpleOnGestureListener);
	private Boolean ispreviewMode=false;
	/**
	 * Pan position in 0..1 used by the built-in camera mode; only flings change it, drags just
	 * move the camera around it.
	 */
	float currentOffset=0.5f;
	/**
	 * Reads the display, picks the status bar height and scales the background; e.g. 480x800
	 * portrait at high density gives trueHeight 762, scale 0.9525, trueWidth 1077 and mOffset 597.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		pref=getSharedPreferences("sharePref", Context.MODE_PRIVATE);
		editor=pref.edit();
		// The first start stores the install day that checkAndStartPopUp counts from.
		if(!pref.contains(KEY_INSTALLDATE)){
			editor.putInt(KEY_INSTALLDATE, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
			editor.commit();
		}
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
		getDefaultDisplay().getMetrics(displayMetrics);
		switch (displayMetrics.densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			statusBarHeight = HIGH_DPI_STATUS_BAR_HEIGHT;
			break;
		case DisplayMetrics.DENSITY_LOW:
			statusBarHeight = LOW_DPI_STATUS_BAR_HEIGHT;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			statusBarHeight = MEDIUM_DPI_STATUS_BAR_HEIGHT;
			break;
		default:
			statusBarHeight = MEDIUM_DPI_STATUS_BAR_HEIGHT;
			break;
		}
		h = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
				getDefaultDisplay().getHeight();
		w = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
				getDefaultDisplay().getWidth();

		bg_width=1131;
		bg_height=800;
				
		if(this.getResources().getConfiguration().orientation==portrait){
			initOrientation=portrait;
			trueHeight=h-statusBarHeight;
			mHScale=((float)trueHeight)/bg_height;
			trueWidth=(int) (mHScale*bg_width);
			porWide=w;
			porHigh=h;
			mOffset=trueWidth-w;
			mWScale = mHScale;
			
		}else{
			// In landscape no status bar offset is kept, so the scene uses the full height and the
			// cover rectangle built later has zero height.
			statusBarHeight=0;
			trueHeight=h-statusBarHeight;
			mHScale=((float)trueHeight)/bg_height;
			trueWidth=(int) (mHScale*bg_width);
			initOrientation=landscape;
			lanWide=w;
			lanHigh=h;
			mWScale =w/ (float)bg_width;
		}
		// The camera is the size of the screen and starts centered on the middle of the scaled
		// panorama.
		mCamera = new Camera(trueWidth/2, h/2, w,h);
		eOption = new EngineOptions(true, 
					ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(h, w),
					mCamera);

		return eOption;
	}

	/**
	 * Each image gets its own atlas sized to that image and is loaded at once; the callback must
	 * be called last so the engine goes on to scene creation.
	 */
	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		skyAtlas=new BitmapTextureAtlas(getTextureManager(), 1131, 341, TextureOptions.BILINEAR);
		skyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skyAtlas, getAssets(), "gfx/cloud_base.png", 0, 0, 1,1);
		skyAtlas.load();

		skyAtlas1=new BitmapTextureAtlas(getTextureManager(), 1131, 293, TextureOptions.BILINEAR);
		skyRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skyAtlas1, getAssets(), "gfx/cloud_top.png", 0, 0, 1,1);
		skyAtlas1.load();

		skyAtlas2=new BitmapTextureAtlas(getTextureManager(), 1131, 253, TextureOptions.BILINEAR);
		skyRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(skyAtlas2, getAssets(), "gfx/cloud_far.png", 0, 0, 1,1);
		skyAtlas2.load();

		// The room atlas uses bg_width and bg_height, which onCreateEngineOptions must already
		// have set.
		roomAtlas=new BitmapTextureAtlas(getTextureManager(), bg_width, bg_height, TextureOptions.BILINEAR);
		roomRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(roomAtlas,getAssets(), "gfx/w_room.png", 0, 0);

		roomAtlas.load();

		fishAtlas=new BitmapTextureAtlas(getTextureManager(), 450, 248, TextureOptions.BILINEAR);
		mFishTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fishAtlas, getAssets(), "gfx/fish.png", 0, 0, 5, 3);
		fishAtlas.load();
		whaleAtlas =new BitmapTextureAtlas(getTextureManager(), 2040, 816, TextureOptions.BILINEAR);
		mWhaleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(whaleAtlas, getAssets(), "gfx/whale.png", 0, 0, 5, 6);
		whaleAtlas.load();
		fuushaAtlas=new BitmapTextureAtlas(getTextureManager(), 174, 174, TextureOptions.BILINEAR);
		mFuushaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fuushaAtlas, getAssets(), "gfx/fuusha.png", 0, 0, 1, 1);
		fuushaAtlas.load();
	
		rainbowAtlas=new BitmapTextureAtlas(getTextureManager(), 474, 415, TextureOptions.BILINEAR);
		mRainbowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rainbowAtlas, getAssets(), "gfx/rainbow.png", 0, 0, 1, 1);
		rainbowAtlas.load();
		bugAtlas=new BitmapTextureAtlas(getTextureManager(), 46, 50, TextureOptions.BILINEAR);
		mBugTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bugAtlas, getAssets(), "gfx/bug.png", 0, 0, 1, 1);
		bugAtlas.load();
		bug1Atlas=new BitmapTextureAtlas(getTextureManager(), 50, 50, TextureOptions.BILINEAR);
		mBug1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bug1Atlas, getAssets(), "gfx/bug1.png", 0, 0, 1, 1);
		bug1Atlas.load();

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	/**
	 * Builds the camera tween handler, places every entity in scaled background coordinates and
	 * attaches them back to front.
	 */
	@Override
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		// Created finished, so the 500 to 600 values are never played; it stays idle until
		// resetValue or auto-panning starts a tween.
		camhan=new CameraUpdateHandler(0.1f, 500, 600);
		mCamera.registerUpdateHandler(camhan);
		// Starts at the left edge of the panorama; offsetsChanged or the tween handler moves it
		// once input arrives.
		mCamera.setCenter(w/2, h/2);
		mScene=new Scene();
		// Dragging one screen width moves one offsetSpan, e.g. 0.25 / 480 is about 0.00052 per
		// pixel.
		unitperpixel=offsetSpan/w;
		float scaleOffset=1;
		// In landscape the whole panorama is squeezed horizontally to the screen width, and fish
		// and whale get height/width as their scale factor.
		if(this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
			lanWide=((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
					getDefaultDisplay().getWidth();
			lanHigh=((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
					getDefaultDisplay().getHeight();
			float s=(float)lanWide/trueWidth;
			mScene.setScaleX(s);
			mScene.setScaleY(1);
			scaleOffset=(float)lanHigh/lanWide;
		}
		mScene.setBackground(new Background(0.31f, 0.61f, 0.89f));

		bgCenter=trueWidth/2;
		// Black strip from -statusBarHeight to +statusBarHeight across the panorama, covering the
		// band that lies under the status bar.
		Rectangle rec=new Rectangle(0, -statusBarHeight, trueWidth, statusBarHeight*2, getVertexBufferObjectManager());
		rec.setColor(0, 0, 0);

		// Each cloud layer is built twice with the same position, size and speed, differing only
		// in the last flag; heights scale the art by mHScale.
		sSky=new AnimatedCloud(0, 0.31f*trueHeight+statusBarHeight, trueWidth, 546*mHScale, skyRegion, getVertexBufferObjectManager(), trueWidth,mHScale,8,false);
		sSky1=new AnimatedCloud(0, 0.31f*trueHeight+statusBarHeight, trueWidth, 546*mHScale, skyRegion, getVertexBufferObjectManager(), trueWidth,mHScale,8,true);

		sSky2=new AnimatedCloud(0, 0.17f*trueHeight+statusBarHeight, trueWidth,469*mHScale, skyRegion1, getVertexBufferObjectManager(), trueWidth,mHScale,3,false);
		sSky3=new AnimatedCloud(0, 0.17f*trueHeight+statusBarHeight, trueWidth,469*mHScale, skyRegion1, getVertexBufferObjectManager(), trueWidth,mHScale,3,true);

		sSky4=new AnimatedCloud(0, statusBarHeight, trueWidth, 405*mHScale, skyRegion2, getVertexBufferObjectManager(), trueWidth,mHScale,0.7f,false);
		sSky5=new AnimatedCloud(0, statusBarHeight, trueWidth, 405*mHScale, skyRegion2, getVertexBufferObjectManager(), trueWidth,mHScale,0.7f,true);


		// The room sprite is stretched to the scaled background size and shifted below the status
		// bar like the other layers.
		sRoom=new Sprite(0, statusBarHeight, bg_width, bg_height, roomRegion, getVertexBufferObjectManager());
		sRoom.setHeight(trueHeight);
		sRoom.setWidth(trueWidth);
		animatedFish = new AnimatedFish(100, 220, mFishTextureRegion, getVertexBufferObjectManager(),trueWidth,trueHeight*0.6f,100,scaleOffset);

		animatedFish1 = new AnimatedFish(100, 220, mFishTextureRegion, getVertexBufferObjectManager(),trueWidth,trueHeight*0.6f,100,scaleOffset);
		animatedFish2 = new AnimatedFish(100, 220, mFishTextureRegion, getVertexBufferObjectManager(),trueWidth,trueHeight*0.6f,100,scaleOffset);
		animatedFish3 = new AnimatedFish(100, 220, mFishTextureRegion, getVertexBufferObjectManager(),trueWidth,trueHeight*0.6f,100,scaleOffset);
		animatedFish4 = new AnimatedFish(100, 220, mFishTextureRegion, getVertexBufferObjectManager(),trueWidth,trueHeight*0.6f,100,scaleOffset);
		animatedWhale=new AnimatedWhale(100, trueHeight*0.40f, mWhaleTextureRegion, 
				getVertexBufferObjectManager(), trueWidth,30,true,scaleOffset);
		animatedWhale.animate(92);

		bug1=new AnimatedBug1(100, 220, mBug1TextureRegion, getVertexBufferObjectManager(),trueWidth,bgCenter,10,this);
		bug1.setScale(mHScale, mHScale);
		bug=new AnimatedBug(100, 100, mBugTextureRegion, getVertexBufferObjectManager(),trueWidth*0.23f,trueHeight*0.3f,statusBarHeight);
		bug.setScale(mHScale, mHScale);
		animatedFuusha=new AnimatedFuusha(100, 100, mFuushaTextureRegion, getVertexBufferObjectManager());
		animatedFuusha.setScale(mHScale,mHScale);
		// Centers the wheel on the point at 83% of the width and 48% of the height; the size it
		// centers with is the sprite's unscaled width and height.
		animatedFuusha.setPosition(trueWidth*0.83f-animatedFuusha.getWidth()/2,trueHeight*0.48f-animatedFuusha.getHeight()/2+statusBarHeight);
		// Turns the wheel a full 360 degrees every 2 seconds, repeating forever.
		LoopEntityModifier loopRotate = new LoopEntityModifier(new RotationModifier(2, 0, 360));
		animatedFuusha.registerEntityModifier(loopRotate);
		rainbow=new AnimatedRainbow(trueWidth*0.25f,trueHeight*0.141f+statusBarHeight,mRainbowTextureRegion, getVertexBufferObjectManager());

		// Children draw in attach order, so far clouds come first, then the rainbow, near clouds,
		// whale and fish, and the room and foreground entities draw over them.
		mScene.attachChild(sSky4);
		mScene.attachChild(sSky5);
		mScene.attachChild(sSky2);
		mScene.attachChild(sSky3);
		mScene.attachChild(rainbow);
		mScene.attachChild(sSky);
		mScene.attachChild(sSky1);
		mScene.attachChild(animatedWhale);
		mScene.registerTouchArea(animatedWhale);
		mScene.attachChild(animatedFish);
		mScene.registerTouchArea(animatedFish);
		mScene.attachChild(animatedFish1);
		mScene.registerTouchArea(animatedFish1);
		mScene.attachChild(animatedFish2);
		mScene.registerTouchArea(animatedFish2);
		mScene.attachChild(animatedFish3);
		mScene.registerTouchArea(animatedFish3);
		mScene.attachChild(animatedFish4);
		mScene.registerTouchArea(animatedFish4);
		mScene.attachChild(rec);
		mScene.attachChild(sRoom);
		mScene.attachChild(animatedFuusha);
		mScene.registerTouchArea(animatedFuusha);
		mScene.registerTouchArea(animatedFuusha);
		mScene.attachChild(bug);
		mScene.registerTouchArea(bug);
		mScene.attachChild(bug1);


		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}
	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		Log.v("onpopu", "populated");
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	/**
	 * Wallpaper engine that renders through the AndEngine renderer, routes touches and launcher
	 * offsets into the camera, and reloads preferences whenever it becomes visible.
	 */
	protected class MyBaseWallpaperGLEngine extends GLWallpaperService.GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener {

		private ConfigChooser mConfigChooser;
		private EngineRenderer mEngineRenderer;
		private IOffsetsChanged listener;
		@Override
		public void onTouchEvent(MotionEvent event) {
			float caloffset;
			if(getResources().getConfiguration().orientation==landscape){
				super.onTouchEvent(event);
			}else{
				if(cameraType.equals(WallSettings.CAMERABUILDIN)){
					if(event.getAction()==MotionEvent.ACTION_MOVE){
						// The camera follows the finger relative to currentOffset; e.g. offset 0.5
						// with a 240 px drag left at 0.00052 per pixel gives 0.625.
						caloffset=currentOffset+(pixel_down-event.getX())*unitperpixel;
						// Positions at or past either end are ignored, so the camera stops moving
						// instead of leaving the panorama.
						if(caloffset<1&& caloffset>0)setCameraCenter(caloffset);
					}else if(event.getAction()==MotionEvent.ACTION_DOWN){
						pixel_down=event.getX();
					}else if(event.getAction()==MotionEvent.ACTION_UP){
						float fromValue=mCamera.getCenterX();
						float toValue=calCameraCenter(currentOffset);
						// On release the camera eases back to the saved position; the gesture
						// detector runs after this, so a fling replaces this snap-back with its
						// own tween.
						camhan.resetValue(fromValue, toValue, 0.1f, EaseLinear.getInstance());
					}
					gestureDetector.onTouchEvent(event);
				}
			}
				super.onTouchEvent(event);
		}

		/**
		 * Relies on the service's mEngine already existing, since the config chooser and renderer
		 * are built from its options.
		 */
		public MyBaseWallpaperGLEngine(final IRendererListener pRendererListener, IOffsetsChanged chlistener) {
			super();


			if(this.mConfigChooser == null) {
				this.mConfigChooser = new ConfigChooser(WallpaperActivity.this.mEngine.getEngineOptions().getRenderOptions().isMultiSampling());
			}

			this.setEGLConfigChooser(this.mConfigChooser);

			this.mEngineRenderer = new EngineRenderer(WallpaperActivity.this.mEngine, this.mConfigChooser, pRendererListener);
			this.setRenderer(this.mEngineRenderer);

			// Continuous rendering keeps the cloud, fish and tween animations moving every frame.
			this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

			listener = chlistener;
		}


		@Override
		public Bundle onCommand(String pAction, int pX, int pY, int pZ,
				Bundle pExtras, boolean pResultRequested) {
			// Launcher tap and drop commands are forwarded to the service before the default
			// handling runs.
			if(pAction.equals("android.wallpaper.tap")) {
				WallpaperActivity.this.onTap(pX,pY);
			}else if(pAction.equals("android.home.drop")) {
				WallpaperActivity.this.onDrop(pX, pY);
			}
			return super.onCommand(pAction, pX, pY, pZ, pExtras, pResultRequested);
		}
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);

			// Forwards the launcher scroll position to the listener given at construction, which
			// is the service itself in onCreateEngine.
			if (listener != null) {
				listener.offsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			}

		}
		/**
		 * Copies the camera preferences into the service fields that the touch, offset and tween
		 * code read.
		 */
		public void setCameraOptions(){
			cameraType=pref.getString(WallSettings.CAMERAKEY, WallSettings.CAMERASYSTEM);
			panningSpeed=pref.getInt(WallSettings.CAMERASPEED, 10);
			
			String homeScreenNum=pref.getString(WallSettings.HOMESCREENS, "5");
			int num = 0;
			try {
				// The number of screens minus one gives the count of gaps between screens, e.g.
				// "5" gives 4 and an offsetSpan of 0.25; text that fails to parse also gives 4.
				num = Integer.parseInt(homeScreenNum) - 1;
			} catch (Exception e) {
				num = 4;
			}
			offsetSpan=1f/num;
			// Kept in step with offsetSpan so a one-screen drag still moves one span.
			unitperpixel=offsetSpan/w;
			Log.v("offsetspan", ""+offsetSpan);

			// Pan mode and random mode are mutually exclusive; any other camera type turns both
			// off, which leaves the tween handler idle once the current tween ends.
			if(cameraType.equals(WallSettings.CAMERAPAN)){
				autoPanning=true;randomPanning=false;
			}else if(cameraType.equals(WallSettings.CAMERARANDOM)){
				randomPanning=true;autoPanning=false;
			}else{
				randomPanning=false;autoPanning=false;
			}
		}
		// Opens the popup once, when at least three days have passed since the stored install day.
		public void checkAndStartPopUp(){
			// A stored day later in the year than today counts today in the next year; e.g. stored
			// day 100 and today day 103 gives 3 and the popup opens, as do stored 364 and today 2.
			if(!pref.getBoolean(KEY_POPPED, false)){

				int currentdate=Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
				if(currentdate<pref.getInt(KEY_INSTALLDATE, 0)) {
					currentdate+=365;
				}
				// onCreateEngineOptions stores the install day; the default 600 would exceed any day
				// of the year, so nothing would open.
				int lastdate=pref.getInt(KEY_INSTALLDATE, 600);
				if(currentdate-lastdate>=3){
					// The flag is saved before the activity starts, so later resumes skip the
					// check even if the popup is closed at once.
					editor.putBoolean(KEY_POPPED, true);
					editor.commit();

					Intent intent=new Intent(WallpaperActivity.this,PopupActivity.class);
					// A new task is required because the activity is started from a service, not
					// from another activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getApplication().startActivity(intent);
				}
			}
		}
		/**
		 * Preferences are loaded first so camera mode and offsets are current before resources
		 * reload and the service resumes; afterResume lets offsetsChanged follow the launcher.
		 */
		@Override
		public void onResume() {
			super.onResume();

			setCameraOptions();
			Log.v("onresumed()", "**********************************************************************"+cameraType);
			afterResume=true;
			getEngine().onReloadResources();
			WallpaperActivity.this.onResume();
			checkAndStartPopUp();
		}
		@Override
		public void onPause() {
			super.onPause();
			// While afterResume is false, offsetsChanged pins the portrait camera to the right end
			// instead of following the offset.
			afterResume=false;
			WallpaperActivity.this.onPause();

		}


		@Override
		public void onDestroy() {
			super.onDestroy();
			mEngineRenderer = null;
		}


		/**
		 * Visibility drives the same resume and pause path, so preferences are reread each time
		 * the wallpaper appears.
		 */
		@Override
		public void onVisibilityChanged(boolean pVisibility) {
			Debug.d(getClass().getSimpleName() + ".onVisibilityChanged(" + pVisibility + ")");

			if(pVisibility) {
				afterResume=true;
				this.onResume();
			} else {
				afterResume=false;
				this.onPause();
			}
			super.onVisibilityChanged(pVisibility);
		}


		@Override
		public void onSharedPreferenceChanged(
				SharedPreferences sharedPreferences, String key) {

		}

	}


	/**
	 * Sets the camera to the given 0..1 position; e.g. mOffset 597, w 480 and 0.5 give 298.5 + 240
	 * = 538.5.
	 */
	public void setCameraCenter(float offset){
		if(mCamera!=null){

			mCamera.setCenter(mOffset*offset+w/2, h/2);

		}


	}
	/**
	 * Same formula as setCameraCenter without moving the camera, used as a tween target; w/2 is
	 * integer division.
	 */
	public float calCameraCenter(float offset){
		return mOffset*offset+w/2;
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new MyBaseWallpaperGLEngine(this,this);
	}

	/**
	 * Launcher offsets move the camera only in the system camera mode; each branch depends on the
	 * starting orientation and the current orientation.
	 */
	@Override
	public void offsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		if(cameraType.equals(WallSettings.CAMERASYSTEM)){
			xoff=xOffset;
			if(initOrientation==portrait){
				if(this.getResources().getConfiguration().orientation==landscape){
					if(mCamera!=null&&afterResume){
						// Both expressions reduce algebraically, so the camera is centered at w/2
						// horizontally and trueHeight/2 vertically.
						mCamera.setCenter((float)w/h*((float)h/trueWidth)*trueWidth/2, (float)h/w*((float)w/h)*trueHeight/2);
					}
				}else{
					if(mCamera!=null){
						// After resume the camera follows xOffset across the pan range; otherwise
						// it is held at the right end, mOffset + w/2.
						if(afterResume)mCamera.setCenter(mOffset*xOffset+w/2, h/2);
						else mCamera.setCenter(mOffset+w/2, h/2);
					}
				}
			}else{
				if(this.getResources().getConfiguration().orientation==landscape){
					if(mCamera!=null){
						mCamera.setCenter((float)w/h*((float)h/trueWidth)*trueWidth/2, (float)h/w*((float)w/h)*trueHeight/2);
					}
				}else{
					float cameraW=mCamera.getWidth();
					// For a landscape start shown in portrait, the pan width is trueWidth times
					// (w/h) squared, matching the scene scale set in onConfigurationChanged, minus
					// the camera width.
					float total=(float)w/h*((float)w/h)*trueWidth;
					float offset=total-cameraW;
					if(mCamera!=null){
						if(afterResume) {
							cameraW=mCamera.getWidth();
							offset=(float)w/h*((float)w/h)*trueWidth-cameraW;
							// Maps xOffset 0..1 so the left camera edge runs from 0 to the pan
							// width; the vertical center uses the landscape height read in
							// onCreateScene.
							mCamera.setCenter(offset*xOffset+cameraW/2,lanHigh/2);
						}
						else mCamera.setCenter(cameraW/2+offset, lanHigh/2);
					}
				}
			}
		}
	}
	int getWallpaperWidth(){
		return trueWidth;
	}
	int getWallpaperHeight(){
		return trueHeight;
	}
	int getStatusBarHeight(){
		return statusBarHeight;
	}
	/**
	 * Game pause and resume also toggle afterResume, keeping the offset handling in line with the
	 * engine state.
	 */
	@Override
	public void onPauseGame() {
		super.onPauseGame();

		afterResume=false;
		// The creatures stop while hidden and start afresh on resume, once the scene is built.
		if(mScene!=null){
			sSky.stopAnimation();sSky1.stopAnimation();sSky2.stopAnimation();sSky3.stopAnimation();sSky4.stopAnimation();sSky5.stopAnimation();
			animatedFish.stopAnimation();animatedFish1.stopAnimation();animatedFish2.stopAnimation();animatedFish3.stopAnimation();animatedFish4.stopAnimation();
			animatedWhale.stopAnimation();bug.stopAnimation();bug1.stopAnimation();
		}
	}
	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		afterResume=true;
		if(mScene!=null){
			sSky.Initialize();sSky1.Initialize();sSky2.Initialize();sSky3.Initialize();sSky4.Initialize();sSky5.Initialize();
			animatedFish.Initialize();animatedFish1.Initialize();animatedFish2.Initialize();animatedFish3.Initialize();animatedFish4.Initialize();
			animatedWhale.Initialize();bug.Initialize();bug1.Initialize();
		}
	}
	/**
	 * Tweens the camera's horizontal center from one value to another over a duration with an ease
	 * function; when no tween is active it can start alternating automatic pan legs.
	 */
	class CameraUpdateHandler implements IUpdateHandler{
		/**
		 * Direction of the next automatic leg: true pans from the left end to the right end.
		 */
		Boolean isForward=true;
		float mSecondsElapsed=0f;
		IEaseFunction mEaseFunction=EaseLinear.getInstance();
		float mDuration;
		float from;
		float to;
		/**
		 * True while no tween is running; onUpdate starts automatic legs only in this state.
		 */
		Boolean mFinished;
		float valueSpan;
		/**
		 * 27 ease functions; random mode draws an index with Math.random()*27 truncated to 0..26,
		 * and linear appears three times so it is drawn more often.
		 */
		IEaseFunction [] easeList={EaseLinear.getInstance(),EaseLinear.getInstance(),EaseLinear.getInstance(),EaseStrongIn.getInstance(),EaseStrongOut.getInstance(),EaseStrongInOut.getInstance(),EaseSineIn.getInstance(),EaseSineOut.getInstance(),EaseSineInOut.getInstance(),EaseQuartIn.getInstance(),EaseQuartOut.getInstance(),EaseQuartInOut.getInstance(),EaseQuadIn.getInstance(),EaseQuadOut.getInstance(),EaseQuadInOut.getInstance(),EaseExponentialIn.getInstance(),EaseExponentialOut.getInstance(),EaseExponentialInOut.getInstance(),EaseCubicIn.getInstance(),EaseCubicOut.getInstance(),EaseCubicInOut.getInstance(),EaseCircularIn.getInstance(),EaseCircularOut.getInstance(),EaseCircularInOut.getInstance(),EaseBounceIn.getInstance(),EaseBounceOut.getInstance(),EaseBounceInOut.getInstance()};

		public CameraUpdateHandler(float pduration,float pfrom,float pto){
			this.mDuration=pduration;
			this.from=pfrom;
			this.to=pto;
			this.mFinished=true;
			this.valueSpan=this.to-this.from;
		}
		public void setFinished(Boolean b){
			mFinished=b;
		}
		/**
		 * Fraction of the tween done, e.g. 0.05 s out of 0.1 s gives 0.5.
		 */
		private float calculatePercentDone(float duration, float timeElapsed) {
			return timeElapsed / duration;
		}
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Each finished leg starts the next one in the opposite direction, so the camera keeps
			// going between w/2 and mOffset + w/2 while a panning mode is on.
			if(mFinished){

				if(autoPanning||randomPanning){

					if(autoPanning&&isForward){

						resetValue(w/2, mOffset+w/2, panningSpeed, EaseLinear.getInstance());
						isForward=false;
					}else if(autoPanning&&!isForward){
						resetValue(mOffset+w/2, w/2, panningSpeed, easeList[0]);
						isForward=true;
					}else if(randomPanning&&isForward){
						int num=(int) (Math.random()*easeList.length);
						resetValue(w/2, mOffset+w/2, panningSpeed, easeList[num]);
						isForward=false;
					}else if(randomPanning&&!isForward){
						int num=(int) (Math.random()*easeList.length);
						resetValue(mOffset+w/2, w/2, panningSpeed, easeList[num]);
						isForward=true;
					}
				}
			}
			else {
				// Tweens advance only when not in landscape; in landscape a running tween is
				// paused, not finished.
				if(getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE){

					final float secondsElapsedUsed;
					// The last step is clamped so elapsed time never passes the duration, e.g.
					// duration 0.15, elapsed 0.1 and a 0.1 s frame use only 0.05.
					if(mSecondsElapsed + pSecondsElapsed < mDuration) {
						secondsElapsedUsed = pSecondsElapsed;
					} else {
						secondsElapsedUsed = mDuration - mSecondsElapsed;
					}

					mSecondsElapsed += secondsElapsedUsed;

					// A duration of -1 is never marked finished here.
					if((mDuration != -1) && (mSecondsElapsed >= mDuration))
					{
						mSecondsElapsed = mDuration;
						mFinished = true;
					}
					// Eased fraction times the span plus the start; e.g. linear, from 240 and to
					// 837 at half time gives 538.5.
					float value=valueSpan*mEaseFunction.getPercentage(mSecondsElapsed, mDuration)+from;
					mCamera.setCenter(value, h/2);

				}}
		}
		@Override
		public void reset() {
			mSecondsElapsed=0;
			mFinished=false;
		}
		/**
		 * Replaces any running tween at once; the span is computed here because onUpdate uses only
		 * from, valueSpan and the ease function.
		 */
		public void resetValue(float  pfrom,float  pto,float pduration,IEaseFunction peasefunction){
			this.mSecondsElapsed=0;
			this.from=pfrom;
			this.to=pto;
			this.mDuration=pduration;
			valueSpan=to-from;
			this.mFinished=false;
			this.mEaseFunction=peasefunction;
		}

	}
	/**
	 * Turning panning back on is allowed only if the stored camera choice is pan or random;
	 * turning it off also stops the current tween, which leaves the camera where it is.
	 */
	public void setAutoPanning(Boolean b){
		if(b&&pref.getString(WallSettings.CAMERAKEY, "nothing").equals(WallSettings.CAMERAPAN)) {
			this.autoPanning=true;
		}
		else if (b&&pref.getString(WallSettings.CAMERAKEY, "nothing").equals(WallSettings.CAMERARANDOM)){
			this.randomPanning=true;
		}else{
			camhan.setFinished(true);
			autoPanning=false;randomPanning=false;
		}
	}
	/**
	 * The expressions reduce to w/2 and trueHeight/2, centering the camera on the whole squeezed
	 * scene.
	 */
	public void setCameraCenterLandScape(){

		if(mCamera!=null){
			mCamera.setCenter((float)w/h*((float)h/trueWidth)*trueWidth/2, (float)h/w*((float)w/h)*trueHeight/2);
		}

	}
	
	/**
	 * Rescales the scene for the new orientation, stops panning in landscape and allows it again
	 * in portrait; nothing happens before the scene exists.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		Log.v("onconfigurationchanged", "**************************************************");
		if(mScene!=null){
			if(initOrientation==portrait){
				if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){

					// Reduces to w/trueWidth horizontally and 1 vertically, fitting the whole
					// panorama width to the screen.
					mScene.setScaleX((float)w/h*((float)h/trueWidth));
					mScene.setScaleY((float)h/w*((float)w/h));
					setAutoPanning(false);

					setCameraCenterLandScape();

				}else{
					// Returning to portrait restores the unscaled width; the vertical scale was
					// already 1.
					mScene.setScaleX(1);
					setAutoPanning(true);
				}
			}else{
				if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
					lanWide=((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
							getDefaultDisplay().getWidth();
					lanHigh=((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
							getDefaultDisplay().getHeight();
					float s=(float)lanWide/trueWidth;
					mScene.setScaleX(s);
					mScene.setScaleY(1);
					setAutoPanning(false);
					setCameraCenterLandScape();
				}else{
					porWide=((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
							getDefaultDisplay().getWidth();
					porHigh=((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
							getDefaultDisplay().getHeight();
					// For a landscape start, portrait widens the scene by (w/h) squared, the same
					// factor offsetsChanged uses for its pan width.
					mScene.setScaleX((float)w/h*((float)w/h));
					mScene.setScaleY(1);
					setAutoPanning(true);	
				}
			}
		}
	}
}
