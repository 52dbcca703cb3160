package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the cocos2d-x engine's helper: the game's key/value store, kept in the app's
 * SharedPreferences.
 */
public class Cocos2dxHelper {
	private static SharedPreferences _prefs;

	public static void init(Activity activity) {
		_prefs = activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
	}

	public static int getIntegerForKey(String key, int defaultValue) {
		return _prefs.getInt(key, defaultValue);
	}

	public static void setIntegerForKey(String key, int value) {
		_prefs.edit().putInt(key, value).apply();
	}

	public static void setStringForKey(String key, String value) {
		_prefs.edit().putString(key, value).apply();
	}
}
