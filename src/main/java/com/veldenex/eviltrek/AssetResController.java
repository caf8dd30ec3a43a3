package com.veldenex.eviltrek;

import android.content.res.AssetManager;

public class AssetResController {
	/**
	 * Called once from MainActivity.initApp, after the config file load; the returned code is
	 * ignored there.
	 */
	public native int jniCopyResToSdcard(AssetManager as);
	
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
}
