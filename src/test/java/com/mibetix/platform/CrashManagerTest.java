/*
 * Checks that the handler installed by CrashManager.initSDK logs an uncaught exception with app
 * package, user and scene, then passes it on to the handler that was the default before.
 */
package com.mibetix.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashManagerTest {

	@Test
	public void aCrashIsReportedWithUserAndSceneThenHandedOn() {
		final List<Throwable> handedOn = new ArrayList<Throwable>();
		// This recorder is the default before init, so it must receive the crash afterwards.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
		CrashManager.initSDK(Robolectric.buildActivity(android.app.Activity.class).get(), "com.mibetix.jelly.wdj");
		CrashManager.setUserName("42");
		CrashManager.setScene(13);
		RuntimeException crash = new RuntimeException("boom");
		// Called directly, not thrown, so the test thread survives.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		ShadowLog.LogItem report = ShadowLog.getLogsForTag("CrashManager").get(0);
		assertEquals("crash in " + Thread.currentThread().getName()
				+ " (app com.mibetix.jelly.wdj, user 42, scene 13)", report.msg);
		// The report carries the same throwable object.
		assertSame(crash, report.throwable);
		assertEquals(List.of(crash), handedOn);
	}
}
