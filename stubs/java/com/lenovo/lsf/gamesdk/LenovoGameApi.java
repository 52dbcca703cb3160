package com.lenovo.lsf.gamesdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Lenovo game SDK: logs each call that the game makes. */
public class LenovoGameApi {
	public static void doInit(Activity activity) { Log.i("LenovoGameApi", "doInit"); }
}
