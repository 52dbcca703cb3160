package com.mibetix.jellyblast;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test-only: the game activity as another channel's build has it, named by its package. */
public class ChannelActivity extends AppActivity {
	public static String channel;

	@Override
	public String getPackageName() {
		return channel;
	}

	/** The channel's game activity, started by the given intent (or a plain one), not yet created. */
	public static ActivityController<ChannelActivity> build(String packageName, Intent intent) {
		channel = packageName;
		return Robolectric.buildActivity(ChannelActivity.class, intent);
	}

	/** The channel's game activity, created, started and resumed. */
	public static ActivityController<ChannelActivity> launch(String packageName) {
		return build(packageName, null).setup();
	}
}
