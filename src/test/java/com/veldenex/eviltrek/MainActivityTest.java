/*
 * Checks that activity lifecycle steps reach the engine as logged jni calls, and that ad requests
 * are only queued on the main looper. Each test starts from a fully set-up activity and then
 * clears the log, so the compared lists hold only what the test itself triggers.
 */
package com.veldenex.eviltrek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Clearing after setup drops the startup calls, which would otherwise lead every expected
		// list.
		ShadowLog.clear();
	}

	@Test
	public void pauseAndResumeReachTheEngine() {
		controller.pause();
		assertEquals(Arrays.asList("jniPauseApp"), EngineLog.lines());
		controller.resume();
		assertEquals(Arrays.asList("jniPauseApp", "jniResumeApp"), EngineLog.lines());
	}

	@Test
	public void destroyTellsTheEngineToExit() {
		// Stop adds no engine line, and destroy adds only jniExitApp after the pause.
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("jniPauseApp", "jniExitApp"), EngineLog.lines());
	}

	@Test
	public void adMessagesAreHandledOnTheMainLooper() {
		MainActivity.closeAllad();
		MainActivity.showBannerAd();
		MainActivity.closeBannerAd();
		MainActivity.showInterstitialAd();
		MainActivity.closeInterstitialAd();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// The five static calls leave posted work on the main looper, and running it must log
		// nothing under the "showAD" tag.
		assertFalse(looper.isIdle());
		looper.idle();
		assertTrue(looper.isIdle());
		assertTrue(ShadowLog.getLogsForTag("showAD").isEmpty());
	}
}
