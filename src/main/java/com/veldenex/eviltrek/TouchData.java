/*
 * Holds one pointer's position, action and index for native code, and maps Android masked actions
 * onto the RL_ACTION codes.
 */
package com.veldenex.eviltrek;

import android.view.MotionEvent;

public class TouchData {
	public float mX;
	public float mY;
	public float mHistoricalX;
	public float mHistoricalY;
	public int mMaskedAction;
	public int mIndex;
	public int mId;
	static {
		System.loadLibrary("iconv");
		System.loadLibrary("minizip");
		System.loadLibrary("pnglib");
		System.loadLibrary("jpeglib");
		System.loadLibrary("openal");
		System.loadLibrary("rlbase");
		System.loadLibrary("rljni");
	}
	/**
	 * These codes are numbered 0 to 6 apart from MotionEvent's own values, which differ, so native
	 * code receives only converted actions.
	 */
	public static int RL_ACTION_UNKNOWN = 0;
	public static int RL_ACTION_DOWN = 1;
	public static int RL_ACTION_POINTER_DOWN = 2;
	public static int RL_ACTION_UP = 3;
	public static int RL_ACTION_POINTER_UP = 4;
	public static int RL_ACTION_CANCEL = 5;
	public static int RL_ACTION_MOVE = 6;
	public native int jniSetTouchData();
	/**
	 * Unlisted actions such as hover map to RL_ACTION_UNKNOWN, which is 0; ACTION_MOVE gives 6 and
	 * ACTION_POINTER_UP gives 4.
	 */
	public static int ActionToRLAction(int action) {
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			return RL_ACTION_MOVE;

		case MotionEvent.ACTION_DOWN:
			return RL_ACTION_DOWN;
		case MotionEvent.ACTION_CANCEL:
			return RL_ACTION_CANCEL;
		case MotionEvent.ACTION_POINTER_DOWN:
			return RL_ACTION_POINTER_DOWN;
		case MotionEvent.ACTION_POINTER_UP:
			return RL_ACTION_POINTER_UP;
		case MotionEvent.ACTION_UP:
			return RL_ACTION_UP;
		default:
			return RL_ACTION_UNKNOWN;
		}
	}
}
