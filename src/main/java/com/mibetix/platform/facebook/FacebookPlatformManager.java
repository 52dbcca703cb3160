/*
 * Forwards the activity's lifecycle steps, its results and its saved state to the Facebook
 * UiLifecycleHelper, through one instance made on first use. Each method passes its arguments on
 * unchanged, so the activity has to call each one from its matching callback for the helper to
 * follow it.
 */
package com.mibetix.platform.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.UiLifecycleHelper;

/** Facebook SDK lifecycle for the cmcm build. */
public class FacebookPlatformManager {
	private static FacebookPlatformManager _instance;

	public static FacebookPlatformManager getInstance() {
		if (_instance == null) {
			_instance = new FacebookPlatformManager();
		}
		return _instance;
	}

	public void onCreate(Bundle savedInstanceState, Activity activity) {
		UiLifecycleHelper.onCreate(savedInstanceState, activity);
	}

	/**
	 * Activity results have to be forwarded here for the helper to see them.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		UiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
	}

	public void onResume() {
		UiLifecycleHelper.onResume();
	}

	public void onPause() {
		UiLifecycleHelper.onPause();
	}

	public void onStop() {
		UiLifecycleHelper.onStop();
	}

	public void onDestroy() {
		UiLifecycleHelper.onDestroy();
	}

	/**
	 * Lets the helper write its own state into the bundle the activity saves.
	 */
	public void onSaveInstanceState(Bundle outState) {
		UiLifecycleHelper.onSaveInstanceState(outState);
	}
}
