/*
 * Follows the launch path from splash to game. The launcher intent opens AppSplashActivity, which
 * shows its image. Once SPLASH_DELAY passes on the main looper, it starts AppActivity with the
 * launch extras carried over. The game activity then finishes the splash and runs full-screen
 * without an action bar, while a splash finished before the delay starts nothing.
 */
package com.mibetix.jellyblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSplashActivityTest {

	@Test
	public void splashStartsTheGameWhichFinishesTheSplashAndFillsTheScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The manifest's launcher entry must name the splash, not the game.
		assertEquals(AppSplashActivity.class.getName(), launch.getComponent().getClassName());
		launch.putExtra("from", "gamecenter");
		AppSplashActivity splash = Robolectric.buildActivity(AppSplashActivity.class, launch).setup().get();
		ImageView image = (ImageView) splash.findViewById(splash.getResources()
				.getIdentifier("jelly_splash_image", "id", splash.getPackageName()));
		assertNotNull(image.getDrawable());
		// Robolectric's main looper holds the delayed start, so nothing has started yet.
		assertEquals(null, shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(JellyBaseSplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("gamecenter", next.getStringExtra("from"));
		// Starting the game does not by itself close the splash.
		assertFalse(splash.isFinishing());

		AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		assertTrue(splash.isFinishing());
		assertEquals(game, AppActivity.getInstance());
		int flags = game.getWindow().getDecorView().getSystemUiVisibility();
		// Masking keeps only the two flags, so other bits set on the decor view don't matter.
		assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
				flags & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
		assertEquals(null, game.getActionBar());
	}

	@Test
	public void aSplashLeftBeforeItsDelayStartsNoGame() {
		AppSplashActivity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
		splash.finish();
		// Even after the full delay, a finished splash must start no activity.
		shadowOf(Looper.getMainLooper()).idleFor(JellyBaseSplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}
}
