package com.mibetix.jellyblast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows the splash, then starts the game activity with the launch intent's extras (such as a
 * game center's "from"), unless the splash was left before then; the game activity finishes the
 * splash once it is up.
 */
public class JellyBaseSplashActivity extends Activity {
	public static final long SPLASH_DELAY = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("jelly_splash", "layout", getPackageName()));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					startActivity(new Intent(JellyBaseSplashActivity.this, AppActivity.class).putExtras(getIntent()));
				}
			}
		}, SPLASH_DELAY);
	}
}
