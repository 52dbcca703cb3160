/*
 * Drives the game activity under different channel package names through ChannelActivity. Captured
 * logs, preferences and recorded calls show which SDKs each channel reaches and what the activity
 * hands to the game. The tests cover SDK routing over a full lifecycle, the game-center flag, the
 * proxy and crash-report user, new intents, clipboard text, QR scan results and the package-name
 * group rules.
 */
package com.mibetix.jellyblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.mibetix.client.android.QrCodeScanUtil;
import com.mibetix.client.jni.DeviceManager;
import com.mibetix.platform.CrashManager;
import com.mibetix.platform.PackageNameDefinition;
import com.mibetix.platform.qq.QQPlatformManager;

import host.ShadowDeviceManager;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityProxyHelperTest {

	@Test
	public void eachChannelReachesItsOwnSdkWithoutCaughtExceptions() {
		// Each row holds a package name and two log tags that must each get at least one entry
		// while that channel runs.
		String[][] routes = {
				{ "com.mibetix.jelly.wdj", "WandouGamesApi", "Tencent" },
				{ "com.jellyblast.cmcm", "FlurryAgent", "UiLifecycleHelper" },
				{ "com.tencent.tmgp.jellyblast", "WGPlatform", "WGPlatform" },
				{ "com.tencent.tmgp.jelly", "YSDKApi", "YSDKApi" },
				{ "com.mibetix.jelly.anzhi", "AnzhidjPay", "WXAPI" },
				{ "com.mibetix.jelly.baidu", "DKPlatform", "Tencent" },
				{ "com.mibetix.jelly.oppo", "GameCenterSDK", "WXAPI" },
				{ "com.mibetix.jelly.official", "UCGameSdk", "WXAPI" },
				{ "com.mibetix.jellyblast", "MobileAgent", "WXAPI" } };
		for (String[] route : routes) {
			// Reset per row so entries left by an earlier channel cannot satisfy this one.
			ShadowLog.reset();
			// setup creates, starts and resumes; pause, stop and destroy then run the teardown
			// hooks.
			ChannelActivity.launch(route[0]).pause().stop().destroy();
			assertFalse(route[0], ShadowLog.getLogsForTag(route[1]).isEmpty());
			assertFalse(route[0], ShadowLog.getLogsForTag(route[2]).isEmpty());
			// The test treats any CrashManager entry as an exception caught along the way.
			assertTrue(route[0], ShadowLog.getLogsForTag("CrashManager").isEmpty());
		}
		// cmcm carries its own sign-in: neither WeChat nor QQ
		ShadowLog.reset();
		// Launched without teardown on a fresh log, so neither tag may log even at startup.
		ChannelActivity.launch("com.jellyblast.cmcm");
		assertTrue(ShadowLog.getLogsForTag("WXAPI").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("Tencent").isEmpty());
	}

	@Test
	public void gameCenterFlagFollowsTheLaunchIntent() {
		// Set up from an intent whose "from" extra is "GameCenter", then sent a plain new intent.
		ActivityController<ChannelActivity> oppo = ChannelActivity.build("com.mibetix.jelly.oppo",
				new Intent().putExtra("from", "GameCenter")).setup();
		oppo.newIntent(new Intent());
		// The -1 default tells an unset key from a stored 0; the flag stays 1 after the plain new
		// intent.
		assertEquals(1, Cocos2dxHelper.getIntegerForKey("is_from_gamecenter", -1));
		oppo.pause().stop().destroy();

		ChannelActivity.build("com.mibetix.jelly.oppo", new Intent()).setup().newIntent(new Intent());
		assertEquals(0, Cocos2dxHelper.getIntegerForKey("is_from_gamecenter", -1));

		// The jinli build answers to the value gngamehall_privilege and is checked after a
		// restart, not a new intent.
		ChannelActivity.build("com.mibetix.jelly.jinli", new Intent().putExtra("from", "gngamehall_privilege"))
				.setup().pause().stop().restart();
		assertEquals(1, Cocos2dxHelper.getIntegerForKey("is_from_gamecenter", -1));
		ChannelActivity.build("com.mibetix.jelly.jinli", new Intent()).setup().pause().stop().restart();
		assertEquals(0, Cocos2dxHelper.getIntegerForKey("is_from_gamecenter", -1));
	}

	@Test
	public void startPassesTheStoredUserIdToCrashReportsAndStoresTheProxy() {
		// The proxy comes from the standard http.proxyHost and http.proxyPort properties, cleared
		// in finally so no later test sees it.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "3128");
		try {
			// Only created, so the user id can be stored before start runs.
			ActivityController<ChannelActivity> controller = ChannelActivity.build("com.mibetix.jelly.wdj", null).create();
			Cocos2dxHelper.setIntegerForKey(AppActivityProxyHelper.USER_ID_KEY, 42);
			controller.start();
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
		assertEquals("127.0.0.1:3128", RuntimeEnvironment.getApplication()
				.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getString("JELLY_PROXY", null));
		ShadowLog.reset();
		// A probe exception makes CrashManager log; its first entry must name the user id read at
		// start.
		CrashManager.catchException(new Exception("probe"), null);
		assertTrue(ShadowLog.getLogsForTag("CrashManager").get(0).msg.contains("user 42"));
	}

	@Test
	public void onlyAChannelWithoutSdkBranchTakesTheNewIntent() {
		Intent intent = new Intent().putExtra("n", 1);
		ActivityController<ChannelActivity> xiaomi = ChannelActivity.launch("com.mibetix.jelly.xiaomi");
		xiaomi.newIntent(intent);
		// The xiaomi build must keep this very object as its intent.
		assertSame(intent, xiaomi.get().getIntent());
		ActivityController<ChannelActivity> qihoo = ChannelActivity.launch("com.mibetix.jelly.qihoo");
		qihoo.newIntent(intent);
		// The qihoo build handles the new intent in its own branch and keeps its launch intent.
		assertNotSame(intent, qihoo.get().getIntent());
	}

	@Test
	public void resumeKeepsTheClipboardTextForTheGame() {
		((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("invite", "JELLY-123"));
		ChannelActivity.launch("com.mibetix.jelly.wdj");
		// Resume is expected to copy the clipboard's plain text here.
		assertEquals("JELLY-123", DeviceManager.clipboardValue);
	}

	@Test
	public void onlyAFinishedScanOfItsOwnHandsItsTextToTheGame() {
		ChannelActivity activity = ChannelActivity.launch("com.mibetix.jelly.wdj").get();
		ShadowDeviceManager.calls.clear();
		Intent scan = new Intent().putExtra("SCAN_RESULT", "GIFT-7");
		// A cancelled scan and an OK result for another request code must both be ignored.
		activity.onActivityResult(QrCodeScanUtil.REQUEST_CODE, Activity.RESULT_CANCELED, scan);
		activity.onActivityResult(QrCodeScanUtil.REQUEST_CODE + 1, Activity.RESULT_OK, scan);
		assertTrue(ShadowDeviceManager.calls.isEmpty());
		activity.onActivityResult(QrCodeScanUtil.REQUEST_CODE, Activity.RESULT_OK, scan);
		// The SCAN_RESULT extra reaches the game wrapped in JSON under "result".
		assertEquals(List.of("qrCodeScanAction {\"result\":\"GIFT-7\"}"), ShadowDeviceManager.calls);
	}

	@Test
	public void packageNamesDecideTheGroups() {
		assertTrue(PackageNameDefinition.isYingYongBaoGroup("com.tencent.tmgp.jelly"));
		// Exact names decide: dropping the tmgp segment or appending a digit falls outside the
		// group.
		assertFalse(PackageNameDefinition.isYingYongBaoGroup("com.tencent.jelly"));
		assertTrue(PackageNameDefinition.useHuaWeiPaySDK("com.mibetix.jelly.huawei"));
		assertFalse(PackageNameDefinition.useHuaWeiPaySDK("com.mibetix.jelly.huawei2"));
		assertTrue(QQPlatformManager.canUseQQSdk("com.mibetix.jelly.wdj"));
		assertFalse(QQPlatformManager.canUseQQSdk("com.jellyblast.cmcm"));
		assertFalse(QQPlatformManager.canUseQQSdk("com.tencent.tmgp.jelly"));
	}
}
