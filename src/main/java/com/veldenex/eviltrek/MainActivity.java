/*
 * Hosts the game. onCreate loads the config, copies the assets, initializes native code and then
 * inflates the layout whose GL view builds the renderer. The lifecycle callbacks forward pause,
 * resume and destroy to the GL view and to native code. The activity publishes itself through the
 * static instance and takes its view from MainGLSurfaceView.viewinstance, so the layout must
 * create that view through its attribute constructor. A static Handler, created in initAds,
 * receives the numeric codes posted by the static show and close methods.
 */
package com.veldenex.eviltrek;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class MainActivity extends Activity {
	public MainGLSurfaceView mGLView;
	public MainGLRenderer mGLRenderer;
	public AssetManager mAssetManager;
	public AssetResController mARC;
	public static MainActivity instance = null;
	public AppConf mAppConf;
	/**
	 * 在AD中常见的消息有如下几个 0 全部关闭 1 显示横幅 2 关闭横幅 3 显示插屏 4 关闭插屏 5 显示推荐墙
	 */
	private static Handler handler;

	// Used to load the 'rlbase' library on application startup.
	static {
		System.loadLibrary("iconv");
		System.loadLibrary("minizip");
		System.loadLibrary("pnglib");
		System.loadLibrary("jpeglib");
		System.loadLibrary("openal");
		System.loadLibrary("rlbase");
		System.loadLibrary("rljni");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.v(AppConf.TAG, "MainActivity::onCreate()");
		super.onCreate(savedInstanceState);
		// Each step runs only if the one before it returned true, and initAds runs only when all
		// three do.
		if (initApp() && install() && initGame()) {
			initAds();//初始化各个广告
		}
	}
	
	@Override
	protected void onPause() {
		Log.v(AppConf.TAG, "MainActivity::onPause()");
		super.onPause();
		// The following call pauses the rendering thread.
		// If your OpenGL application is memory intensive,
		// you should consider de-allocating objects that
		// consume significant memory here.
		mGLView.onPause();
		// The GL render thread is paused before native code is told to pause.
		pauseApp();
	}
	
	protected void onResume() {
		Log.v(AppConf.TAG, "MainActivity::onResume()");
		super.onResume();
		// The following call resumes the rendering thread.
		mGLView.onResume();
		// The render thread resumes first, then native code is told to resume.
		resumeApp();
	}
	
	@Override
	protected void onStop() {
		Log.v(AppConf.TAG, "MainActivity::onStop()");
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		Log.v(AppConf.TAG, "MainActivity::onDestory()");
		super.onDestroy();
		exitApp();
	}
	
	protected boolean initApp() {
		Log.v(AppConf.TAG, "MainActivity::initApp()");
		instance = this;
		// The window feature and flags must be set before setContentView below, or
		// requestWindowFeature throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		mAssetManager = this.getAssets();
		mAppConf = new AppConf();
		// Config load, asset copy and native init all finish before the layout is inflated, so
		// they come before the GL view and its render thread exist.
		mAppConf.jniLoadConfFile(mAssetManager);
		mARC = new AssetResController();
		mARC.jniCopyResToSdcard(mAssetManager);
		jniInitApp(mAssetManager);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// This display size is only a first value; onSurfaceChanged replaces it with the real
		// surface size.
		mAppConf.mScreenWidth = dm.widthPixels;
		mAppConf.mScreenHeight = dm.heightPixels;
		mAppConf.mScreenLandscape = true;
		

		setContentView(R.layout.activity_main);
		// This works only because inflating the layout ran the attribute constructor that sets
		// viewinstance.
		mGLView = MainGLSurfaceView.viewinstance;
		return true;
	}
	
	protected boolean install() {
		Log.v(AppConf.TAG, "MainActivity::install()");
		
		return true;
	}
	
	protected boolean initGame() {
		Log.v(AppConf.TAG, "MainActivity::initGame()");
		
		return true;
	}

	protected boolean pauseApp() {
		Log.v(AppConf.TAG, "MainActivity::pauseApp()");
		jniPauseApp();
		
		return true;
	}
	
	protected boolean resumeApp() {
		Log.v(AppConf.TAG, "MainActivity::resumeApp()");
		jniResumeApp();
		
		return true;
	}
	
	protected boolean exitApp() {
		Log.v(AppConf.TAG, "MainActivity::stopApp()");
		jniExitApp();

		return true;
	}
	
	protected native int jniInitApp(AssetManager as);
	protected native int jniPauseApp();
	protected native int jniResumeApp();
	protected native int jniExitApp();
	
	
	/**
	 * 在AD中常见的消息有如下几个 0 全部关闭 1 显示横幅 2 关闭横幅 3 显示插屏 4 关闭插屏 5 显示推荐墙
	 */
	public void initAds()
	{

		// 广告的初始化
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Codes 0 to 4 come from the static senders below; any value outside 0 to 5 is
				// logged as an error.
				switch (msg.what) {
				// 关闭所有广告
				case 0:

					break;

				// 显示横幅
				case 1:
					break;

				// 关闭横幅
				case 2:
					break;

				// 显示插屏
				case 3:

					break;

				// 关闭插屏
				case 4:

					break;

				// 显示推荐墙
				case 5:

					break;

				// 错误
				default:
					Log.e("showAD", "error ad msg state");
					break;

				}

			}
		};

	}

	/**
	 * 关闭所有广告
	 */
	public static void closeAllad() {
		// handler is assigned only in initAds, so the senders must not run before it; each one
		// posts its code to the main-thread handler.
		Message msg = handler.obtainMessage();
		msg.what = 0;
		handler.sendMessage(msg);
	}

	public static void showBannerAd() {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}
	
	public static void closeBannerAd() {
		Message msg = handler.obtainMessage();
		msg.what = 2;
		handler.sendMessage(msg);
	}
	
	public static void showInterstitialAd() {
		Message msg = handler.obtainMessage();
		msg.what = 3;
		handler.sendMessage(msg);
	}
	
	public static void closeInterstitialAd() {
		Message msg = handler.obtainMessage();
		msg.what = 4;
		handler.sendMessage(msg);
	}
	
	
	

}
