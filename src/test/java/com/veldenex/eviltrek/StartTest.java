/*
 * Runs the whole life of MainActivity in one test: it launches the activity, plays the GL
 * callbacks by hand, sends one touch, takes the lifecycle down to destroy, and then checks the
 * stored surface size. The launch must set both static instances, wire the renderer back to the
 * activity, render continuously, and open full screen with no title. The first three engine calls
 * must load the configuration, copy the resources and initialise the app, in that order.
 */
package com.veldenex.eviltrek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: launches MainActivity as the host does, then plays the GL thread's part that
 * Robolectric has no surface for. Run alone with: mvn -B test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsDrawsTakesTouchPausesResumesAndQuits() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertSame(activity, MainActivity.instance);
		assertSame(MainGLSurfaceView.viewinstance, activity.mGLView);
		assertSame(activity, activity.mGLRenderer.mMainActivity);
		assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, activity.mGLView.getRenderMode());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(Arrays.asList("jniLoadConfFile", "jniCopyResToSdcard", "jniInitApp"),
				EngineLog.lines().subList(0, 3));

		// The surface callbacks are called directly, in created-then-changed order, because no
		// real surface drives them here.
		activity.mGLRenderer.onSurfaceCreated(null, null);
		activity.mGLRenderer.onSurfaceChanged(null, 1280, 720);
		for (int i = 0; i < 3; i++) {
			activity.mGLRenderer.onDrawFrame(null);
		}
		long now = SystemClock.uptimeMillis();
		// This is a one-pointer ACTION_DOWN at (100, 200). Its engine line is written on the GL
		// thread, so await polls for it.
		activity.mGLView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
		assertTrue(EngineLog.await("jniProcessInput"));
		controller.pause().resume().pause().stop().destroy();

		// The 1280 by 720 size from onSurfaceChanged is still held after pause, resume and
		// destroy, and landscape is recorded as true.
		assertEquals(1280, activity.mAppConf.mScreenWidth);
		assertEquals(720, activity.mAppConf.mScreenHeight);
		assertTrue(activity.mAppConf.mScreenLandscape);
	}
}
