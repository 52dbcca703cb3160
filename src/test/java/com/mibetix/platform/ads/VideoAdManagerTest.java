/*
 * Tests VideoAdManager's chain of video-ad providers, named by type numbers in the comma-separated
 * list that initAds takes. Each provider class has a static fill flag that the test sets to decide
 * whether its load succeeds. The game hears each load and show as a videoAdAction call recorded by
 * ShadowDeviceManager. adResults drains the main looper and turns those calls into "type status
 * result" strings.
 */
package com.mibetix.platform.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinVideo;
import com.inmobi.ads.InMobiVideo;
import com.mibetix.jellyblast.ChannelActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;

import host.ShadowDeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Each test starts providers that no other test starts: a provider's init runs once. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdManagerTest {

	@Before
	public void everyProviderHasFill() {
		// The flags are static, so every test starts with all filled and turns off only what it
		// needs.
		UnityAds.fill = VunglePub.fill = AppLovinVideo.fill = AdColony.fill = InMobiVideo.fill = true;
		ShadowDeviceManager.calls.clear();
	}

	/** What the game heard, as "type status result". */
	private static List<String> adResults() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> results = new ArrayList<String>();
		for (String call : ShadowDeviceManager.calls) {
			// Each call is "videoAdAction " followed by JSON; the prefix is cut off before
			// parsing.
			org.json.JSONObject json = new org.json.JSONObject(call.substring("videoAdAction ".length()));
			results.add(json.getInt("type") + " " + json.getString("status") + " " + json.getInt("result"));
		}
		return results;
	}

	@Test
	public void aFailedLoadStartsTheNextProviderWhichThenShows() throws Exception {
		ChannelActivity.launch("com.jellyblast.cmcm");
		InMobiVideo.fill = false;
		VideoAdManager.initAds("7,3");
		// Provider 7 fails with result 0, and only then does 3 load, with result 1.
		assertEquals(List.of("7 load 0", "3 load 1"), adResults());
		// Ready and show both answer with the provider's type as text.
		assertEquals("3", VideoAdManager.isAdReady());
		assertEquals("3", VideoAdManager.showAd());
		assertEquals("3 show 1", adResults().get(2));
	}

	@Test
	public void unityTimeoutCountsAsAFailureAndTheLastFailureStartsNothing() throws Exception {
		ChannelActivity.launch("com.jellyblast.cmcm");
		UnityAds.fill = VunglePub.fill = false;
		VideoAdManager.initAds("1,2");
		assertEquals(List.of(), adResults());
		shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
		// Nothing is reported before 60 s; then 1's timeout counts as a failed load, starting 2,
		// whose failure starts no further provider.
		assertEquals(List.of("1 load 0", "2 load 0"), adResults());
		assertTrue(ShadowDeviceManager.calls.get(0).contains("time out 60s"));
		assertEquals("0", VideoAdManager.isAdReady());
	}

	@Test
	public void withNoProviderReadyTheShowFailsWithTypeZero() throws Exception {
		ActivityController<ChannelActivity> controller = ChannelActivity.launch("com.jellyblast.cmcm");
		AdColony.fill = false;
		VideoAdManager.initAds("4");
		assertEquals(List.of("4 load 0"), adResults());
		assertEquals("0", VideoAdManager.isAdReady());
		// With nothing ready, show reports type 0 and result 0.
		assertEquals("0", VideoAdManager.showAd());
		assertEquals("0 show 0", adResults().get(1));
		ShadowLog.reset();
		controller.pause().resume();
		// One pause and one resume must give exactly two AdColony entries.
		assertEquals(2, ShadowLog.getLogsForTag("AdColony").size());
	}

	@Test
	public void theTencentBuildShowsMsdkAdsAndOtherBuildsNone() throws Exception {
		ChannelActivity.launch("com.tencent.tmgp.jellyblast");
		ShadowLog.reset();
		VideoAdManager.initAds("true");
		// On this build showAd returns "", and the WGPlatform log must read showFloatingAd with
		// the initAds argument, then showPauseAd.
		assertEquals("", VideoAdManager.showAd());
		assertEquals("showFloatingAd true", ShadowLog.getLogsForTag("WGPlatform").get(0).msg);
		assertEquals("showPauseAd", ShadowLog.getLogsForTag("WGPlatform").get(1).msg);
		ChannelActivity.launch("com.mibetix.jelly.wdj");
		VideoAdManager.initAds("1");
		assertEquals("0", VideoAdManager.isAdReady());
		// On the wdj build provider 1 neither becomes ready nor reports anything.
		assertEquals(List.of(), adResults());
	}
}
