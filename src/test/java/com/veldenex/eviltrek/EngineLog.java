package com.veldenex.eviltrek;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Reads the engine stand-in's log lines under AppConf.TAG: each names a call and what it was handed. */
final class EngineLog {
	static List<String> lines() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppConf.TAG)) {
			if (item.msg.startsWith("jni")) {
				lines.add(item.msg);
			}
		}
		return lines;
	}

	/** Waits up to five seconds for a line written on another thread. */
	static boolean await(String line) throws InterruptedException {
		for (int i = 0; i < 500 && !lines().contains(line); i++) {
			Thread.sleep(10);
		}
		return lines().contains(line);
	}
}
