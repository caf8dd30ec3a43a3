/*
 * Drives the frame loop on the GL thread. Surface creation and size changes go to native code with
 * the shared AppConf. Each frame is held to about 30 per second before native drawing. Touch
 * events queued from the view are copied into InputEvent and TouchData and then handed to native
 * code. All of this runs on the render thread, so input and drawing calls happen one after
 * another.
 */
package com.veldenex.eviltrek;

import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainGLRenderer implements GLSurfaceView.Renderer
{
	public MainActivity mMainActivity;
	private InputEvent mInputEvent = new InputEvent();
	private int mWidth;
	private int mHeight;
	
	private long deltaTime =0;
	
	private long startTime = 0;
	
	private long endTime = 0;
	
	/**
	 * Integer division gives 33 ms per frame.
	 */
	private final long UPDATEDELTATIME = 1000/30;
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.v(AppConf.TAG, "MainGLRenderer::onSurfaceCreated()");
		jniOnSurfaceCreated();
		
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.v(AppConf.TAG, "MainGLRenderer::onSurfaceChanged()");
		mWidth = width;
		mHeight = height;
		// This overwrites MainActivity's display-metrics value with the actual surface size before
		// native code reads AppConf.
		mMainActivity.mAppConf.mScreenWidth = mWidth;
		mMainActivity.mAppConf.mScreenHeight = mHeight;
		jniOnSurfaceChanged(mMainActivity.mAppConf);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		//################设置帧率 ####################
		// 计算时间

				endTime =  System.currentTimeMillis();

				// 计算差距时间

				deltaTime = endTime  - startTime;

				// 判断是否时间 相差太大 太快就进行挂起

				if (deltaTime < UPDATEDELTATIME) {

					// If the last frame started 20 ms ago, the thread sleeps 13 ms; the first
					// frame has startTime 0 and never sleeps. startTime is taken after the sleep,
					// so the 33 ms gap covers native drawing plus the buffer swap.
					try {

						Thread.sleep(UPDATEDELTATIME - deltaTime);

					} catch (InterruptedException e) {

						e.printStackTrace();

					}

				}



				// 本次时间 变成上次时间

				startTime =  System.currentTimeMillis();
		//################设置帧率 ####################
		jniOnDrawFrame();
	}
	
	protected native int jniOnSurfaceCreated();
	protected native int jniOnSurfaceChanged(AppConf appConf);
	protected native int jniOnDrawFrame();
	public native void jniProcessInput();
	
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

	public void ProcessInput(MotionEvent event) {
		
		int action = event.getActionMasked();
		mInputEvent.mMaskedAction = TouchData.ActionToRLAction(action);
		mInputEvent.mPointerIndex = event.getActionIndex();
		mInputEvent.mPointerId = event.getPointerId(mInputEvent.mPointerIndex);
		mInputEvent.mPointerCount = event.getPointerCount();
		for (int i = 0; i < mInputEvent.mPointerCount; i++) {
			mInputEvent.mPointerIds[i] = event.getPointerId(i);
		}
		// The event summary must reach native code before the per-pointer TouchData, with
		// jniProcessInput last.
		mInputEvent.jniSetInputEvent();
		// A move event reports every pointer, so all of them are refreshed; other actions change
		// only the pointer at getActionIndex.
		if (action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < mInputEvent.mPointerCount; i++) {
				int id = event.getPointerId(i);
				// IDs outside 0 to 9 have no TouchData slot and are skipped.
				if (id < 0 || id >= InputEvent.MAX_POINTER_COUNT) {
					Log.e(AppConf.TAG, "Bad pointer id:" + id);
					continue;
				}
				mInputEvent.mTouchData[id].mIndex = i;
				mInputEvent.mTouchData[id].mId = id;
				mInputEvent.mTouchData[id].mMaskedAction = mInputEvent.mMaskedAction;
				mInputEvent.mTouchData[id].mX = event.getX(i);
				mInputEvent.mTouchData[id].mY = event.getY(i);
				mInputEvent.mTouchData[id].jniSetTouchData();
			}
		} else if (mInputEvent.mPointerId < 0 || mInputEvent.mPointerId >= InputEvent.MAX_POINTER_COUNT) {
			Log.e(AppConf.TAG, "Bad pointer id:" + mInputEvent.mPointerId);
		} else {
			// A second finger going down gives POINTER_DOWN with index 1 and ID 1, so only slot 1
			// is written.
			int id = mInputEvent.mPointerId;
			mInputEvent.mTouchData[id].mIndex = mInputEvent.mPointerIndex;
			mInputEvent.mTouchData[id].mId = mInputEvent.mPointerId;
			mInputEvent.mTouchData[id].mMaskedAction = mInputEvent.mMaskedAction;
			mInputEvent.mTouchData[id].mX = event.getX(mInputEvent.mPointerIndex);
			mInputEvent.mTouchData[id].mY = event.getY(mInputEvent.mPointerIndex);
			mInputEvent.mTouchData[id].jniSetTouchData();
		}
		jniProcessInput();
	}
}
