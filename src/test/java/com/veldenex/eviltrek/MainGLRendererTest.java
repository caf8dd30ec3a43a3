/*
 * Drives the renderer directly and through the GL view, then compares the engine's logged jni
 * lines with the inputs. The touch helper builds events with chosen pointer ids, so each pointer's
 * index, id and coordinates can be read back from the expected lines. Setup launches the activity,
 * takes its renderer and clears the log, so launch calls never show up in the comparisons.
 */
package com.veldenex.eviltrek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainGLRendererTest {
	private MainActivity activity;
	private MainGLRenderer renderer;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		renderer = activity.mGLRenderer;
		ShadowLog.clear();
	}

	/** A touch whose pointers have the given ids, each at x = 100 + id, y = 200 + id. */
	private static MotionEvent touch(int action, int... ids) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = ids[i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 100 + ids[i];
			coords[i].y = 200 + ids[i];
		}
		// For ids {0, 10, 1} this gives pointers at (100,200), (110,210) and (101,201) in indices
		// 0 to 2. The times, meta and button state, device, edge flags, source and flags are all
		// zero, and both precisions are 1.
		return MotionEvent.obtain(0, 0, action, ids.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void surfaceSizeReplacesTheDisplayMetrics() {
		// Because the width does not start at 1280, the 1280 in the logged line must come from
		// onSurfaceChanged.
		assertNotEquals(1280, activity.mAppConf.mScreenWidth);
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 1280, 720);
		assertEquals(Arrays.asList("jniOnSurfaceCreated", "jniOnSurfaceChanged width=1280 height=720 landscape=true"),
				EngineLog.lines());
	}

	@Test
	public void framesStartAtLeast33msApart() {
		long start = System.currentTimeMillis();
		for (int i = 0; i < 3; i++) {
			renderer.onDrawFrame(null);
		}
		// Three frames have two gaps between them, so 33 ms apiece gives the 66 ms floor. The
		// first frame is not required to wait.
		assertTrue(System.currentTimeMillis() - start >= 66);
		assertEquals(Arrays.asList("jniOnDrawFrame", "jniOnDrawFrame", "jniOnDrawFrame"), EngineLog.lines());
	}

	@Test
	public void touchOnTheViewReachesTheEngineOnTheGlThread() throws Exception {
		Thread[] engineThread = new Thread[1];
		// This wraps the log output stream to record which thread prints the jniProcessInput line,
		// because the log list alone does not keep the writer's thread.
		ShadowLog.stream = new PrintStream(System.out) {
			@Override
			public void println(String line) {
				if (line.endsWith("jniProcessInput")) {
					engineThread[0] = Thread.currentThread();
				}
				super.println(line);
			}
		};
		activity.mGLView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
		assertTrue(EngineLog.await("jniProcessInput"));
		// GLSurfaceView names its render thread "GLThread …", so this shows the input was handed
		// over from the UI thread.
		assertTrue(engineThread[0].getName().startsWith("GLThread"));
		// ACTION_DOWN becomes engine action 1, and the single pointer at index 0 keeps its
		// coordinates.
		assertEquals(Arrays.asList("jniSetInputEvent action=1 index=0 id=0 count=1",
				"jniSetTouchData id=0 index=0 action=1 x=100.0 y=200.0", "jniProcessInput"), EngineLog.lines());
	}

	@Test
	public void actionToRLActionMapsMaskedActions() {
		// Each masked Android action maps to its own engine constant, and an action outside this
		// set, such as hover move, maps to the unknown value.
		assertEquals(TouchData.RL_ACTION_DOWN, TouchData.ActionToRLAction(MotionEvent.ACTION_DOWN));
		assertEquals(TouchData.RL_ACTION_POINTER_DOWN, TouchData.ActionToRLAction(MotionEvent.ACTION_POINTER_DOWN));
		assertEquals(TouchData.RL_ACTION_UP, TouchData.ActionToRLAction(MotionEvent.ACTION_UP));
		assertEquals(TouchData.RL_ACTION_POINTER_UP, TouchData.ActionToRLAction(MotionEvent.ACTION_POINTER_UP));
		assertEquals(TouchData.RL_ACTION_CANCEL, TouchData.ActionToRLAction(MotionEvent.ACTION_CANCEL));
		assertEquals(TouchData.RL_ACTION_MOVE, TouchData.ActionToRLAction(MotionEvent.ACTION_MOVE));
		assertEquals(TouchData.RL_ACTION_UNKNOWN, TouchData.ActionToRLAction(MotionEvent.ACTION_HOVER_MOVE));
	}

	@Test
	public void moveSendsEveryPointerAndSkipsBadIds() {
		// Ids 0, 10 and 1 are used. Id 10 is logged as bad and sent no touch data, while id 1
		// keeps its real event index 2 rather than a count of the pointers sent.
		renderer.ProcessInput(touch(MotionEvent.ACTION_MOVE, 0, 10, 1));
		assertEquals(Arrays.asList("jniSetInputEvent action=6 index=0 id=0 count=3",
				"jniSetTouchData id=0 index=0 action=6 x=100.0 y=200.0",
				"jniSetTouchData id=1 index=2 action=6 x=101.0 y=201.0", "jniProcessInput"), EngineLog.lines());
		assertTrue(ShadowLog.getLogsForTag(AppConf.TAG).stream().anyMatch(l -> l.msg.equals("Bad pointer id:10")));
	}

	@Test
	public void pointerDownSendsOnlyThatPointerAndSkipsBadIds() {
		// This packs pointer index 1 into the action's upper bits, so the event names index 1 and
		// id 3 and only that pointer's data follows.
		int action = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		renderer.ProcessInput(touch(action, 0, 3));
		assertEquals(Arrays.asList("jniSetInputEvent action=2 index=1 id=3 count=2",
				"jniSetTouchData id=3 index=1 action=2 x=103.0 y=203.0", "jniProcessInput"), EngineLog.lines());
		ShadowLog.clear();
		// With the bad id 10 at index 1, the event header and jniProcessInput are still sent, but
		// the touch data line is not.
		renderer.ProcessInput(touch(action, 0, 10));
		assertEquals(Arrays.asList("jniSetInputEvent action=2 index=1 id=10 count=2", "jniProcessInput"),
				EngineLog.lines());
	}
}
