/*
 * Holds the screen size, orientation and resource path that MainActivity fills in and that the
 * renderer passes whole to native code on each surface change.
 */
package com.veldenex.eviltrek;

import android.content.res.AssetManager;

public class AppConf {
	
	public static String TAG = "rl";
    public static final String mAppConfFileName = "app.conf";
	public boolean mScreenLandscape = true;
	public int mScreenWidth;
	public int mScreenHeight;
	public String mResPath;
	
	public native int jniTest();
	public native int jniLoadConfFile(AssetManager as);
	// Used to load the 'rlbase' library on application startup.
	static {
		// The libraries load in this order, with rljni last; repeat loads of the same names from
		// other classes are ignored.
		System.loadLibrary("iconv");
		System.loadLibrary("minizip");
		System.loadLibrary("pnglib");
		System.loadLibrary("jpeglib");
		System.loadLibrary("openal");
		System.loadLibrary("rlbase");
		System.loadLibrary("rljni");
	}
}
