/*
 * Carries one touch event's action, acting pointer and pointer IDs to native code, with one
 * TouchData slot per pointer ID that MainGLRenderer fills before it calls the native setters.
 */
package com.veldenex.eviltrek;

public class InputEvent {
	static {
		System.loadLibrary("iconv");
		System.loadLibrary("minizip");
		System.loadLibrary("pnglib");
		System.loadLibrary("jpeglib");
		System.loadLibrary("openal");
		System.loadLibrary("rlbase");
		System.loadLibrary("rljni");
	}
	public int mMaskedAction;
	public int mPointerIndex;
	public int mPointerId;
	public int mPointerCount;
	public int[] mPointerIds;
	public TouchData[] mTouchData;
	public static int MAX_POINTER_COUNT = 10;
	InputEvent()
	{
		// Slots are indexed by pointer ID rather than pointer index, so an ID must lie in 0 to 9
		// to be stored.
		mTouchData = new TouchData[InputEvent.MAX_POINTER_COUNT];
		mPointerIds = new int[InputEvent.MAX_POINTER_COUNT];
		for (int i = 0; i < InputEvent.MAX_POINTER_COUNT; i++) {
			mTouchData[i] = new TouchData();
		}
	}
	public native int jniSetInputEvent();
	public native int jniOnTouch();

}
