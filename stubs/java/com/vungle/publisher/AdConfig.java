package com.vungle.publisher;

import android.util.Log;

/** Stand-in for the Vungle SDK's ad settings: only logged. */
public class AdConfig {
	private static final String TAG = "AdConfig";

	public void setOrientation(Orientation orientation) {
		Log.i(TAG, "setOrientation " + orientation);
	}

	public void setBackButtonImmediatelyEnabled(boolean enabled) {
		Log.i(TAG, "setBackButtonImmediatelyEnabled " + enabled);
	}
}
