package com.mibetix.jellyblast;

import android.content.Intent;
import android.content.res.Resources;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test-only: the game activity as another channel's build has it, named by its package. */
public class ChannelActivity extends AppActivity {
	public static String channel;
	private Resources _resources;

	@Override
	public String getPackageName() {
		return channel;
	}

	/** The build's resources, found under the channel's package as its own build finds them. */
	@Override
	public Resources getResources() {
		if (_resources == null) {
			final Resources build = super.getResources();
			_resources = new Resources(build.getAssets(), build.getDisplayMetrics(), build.getConfiguration()) {
				@Override
				public int getIdentifier(String name, String type, String packageName) {
					return build.getIdentifier(name, type, getApplicationContext().getPackageName());
				}
			};
		}
		return _resources;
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
