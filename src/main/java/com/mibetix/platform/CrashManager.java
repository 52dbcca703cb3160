package com.mibetix.platform;

import android.app.Activity;
import android.util.Log;

/**
 * Crash reporting: uncaught and caught exceptions go to the Android log with the user name and
 * scene that the game last set.
 */
public class CrashManager {
	private static final String TAG = "CrashManager";
	private static String _appId = "";
	private static String _userName = "";
	private static int _scene = 0;

	/** Logs each uncaught exception, then hands it on to the handler that was there before. */
	public static void initSDK(Activity activity, String appId) {
		_appId = appId;
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				Log.e(TAG, report("crash in " + thread.getName()), e);
				if (previous != null) {
					previous.uncaughtException(thread, e);
				}
			}
		});
	}

	public static void catchException(Exception e, String tag) {
		Log.e(TAG, report("caught" + (tag == null ? "" : " in " + tag)), e);
	}

	public static void setUserName(String userName) {
		_userName = userName;
	}

	public static void setScene(int scene) {
		_scene = scene;
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	private static String report(String what) {
		return what + " (app " + _appId + ", user " + _userName + ", scene " + _scene + ")";
	}
}
