package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mibetix.jellyblast.AppActivity;
import com.mibetix.jellyblast.AppSplashActivity;
import com.mibetix.jellyblast.JellyBaseSplashActivity;
import com.mibetix.platform.ads.VideoAdManager;
import com.mibetix.purchase.IAPWrapper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Stand-in for the host, the start: Android launches the launcher activity, the splash starts the
 * game, and the game goes through its lifecycle. The game's native side is a stand-in, so with
 * -Djelly.ads=<priority list> or -Djelly.pay=<product json> this makes the game's calls for it.
 * Run: mvn -q test -Dtest=JellyLauncher -Djelly.package=<package> -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class JellyLauncher {

	@Test
	public void launch() throws Exception {
		BiServer.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		AppSplashActivity splash = Robolectric.buildActivity(AppSplashActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(JellyBaseSplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
		Intent game = shadowOf(splash).getNextStartedActivity();
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, game).setup();

		String ads = System.getProperty("jelly.ads");
		if (ads != null) {
			VideoAdManager.initAds(ads);
			waitFor(new Condition() {
				public boolean holds() {
					return !"0".equals(VideoAdManager.isAdReady());
				}
			});
			VideoAdManager.showAd();
		}
		String pay = System.getProperty("jelly.pay");
		if (pay != null) {
			final int before = BiServer.records.size();
			IAPWrapper.getInstance().startPayment(pay);
			waitFor(new Condition() {
				public boolean holds() {
					return BiServer.records.size() >= before + 2;
				}
			});
		}
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();
	}

	public interface Condition {
		boolean holds();
	}

	/** Runs the main looper until the condition holds, for 10 s at most. */
	public static void waitFor(Condition condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.holds(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}
}
