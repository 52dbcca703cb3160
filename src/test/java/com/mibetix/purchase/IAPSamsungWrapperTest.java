/*
 * Pays as the samsung build through IAPWrapper, which hands the IAppPay class URL-encoded JSON
 * transdata. A paid answer counts only if it carries the server's signature, so the SDK's nextPaid
 * flag alone yields fail. A payment left unanswered fails one second after resume.
 */
package com.mibetix.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iapppay.sdk.main.IAppPay;
import com.mibetix.jellyblast.ChannelActivity;

import host.ShadowIAPWrapper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IAPSamsungWrapperTest {
	private ActivityController<ChannelActivity> _controller;

	@Before
	public void launch() throws Exception {
		_controller = ChannelActivity.launch("com.mibetix.jelly.samsung");
		Payments.reset();
	}

	@Test
	public void theGamePaysThroughIapppayAndAPaidAnswerMustCarryTheServersSignature() throws Exception {
		assertSame(IAPSamsungWrapper.newInstance(), IAPWrapper.getInstance());
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		JSONObject result = Payments.lastResult();
		assertEquals("cancel", result.getString("status"));
		assertEquals("SomeGoldGem", result.getString("productID"));
		String transdata = Payments.lastSdkCall("IAppPay");
		// %22 encodes a quote and %3A a colon, so this matches "cporderid":"<order id>" in the
		// JSON.
		assertTrue(transdata.contains("%22cporderid%22%3A%22" + result.getString("orderID") + "%22"));
		assertTrue(transdata.contains("%22price%22%3A6"));
		assertEquals(List.of("start", "cancel"), Payments.biStatuses(2));

		IAppPay.nextPaid = true;
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		// The answer lacks the server's signature, so success is refused and reported as fail.
		assertEquals("fail", Payments.lastResult().getString("status"));
		assertEquals(List.of("start", "cancel", "start", "fail"), Payments.biStatuses(4));
	}

	@Test
	public void aMalformedProductFailsWithAnErrorRecord() throws Exception {
		IAPWrapper.getInstance().startPayment("{]");
		assertEquals("fail", Payments.lastResult().getString("status"));
		// The message is ERR_JSON_FORMAT as text.
		assertEquals(String.valueOf(IAPWrapper.ERR_JSON_FORMAT), Payments.lastResult().getString("message"));
		assertEquals(List.of("start", "error"), Payments.biStatuses(2));
	}

	@Test
	public void aPaymentWithoutAnswerFailsOneSecondAfterResume() throws Exception {
		IAppPay.nextSilent = true;
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		// Resume starts the one-second timer while the SDK stays silent.
		_controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS);
		assertTrue(ShadowIAPWrapper.payCallbacks.isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
		assertEquals("fail", Payments.lastResult().getString("status"));
		// After start, the timed-out fail adds no BI record.
		assertEquals(List.of("start"), Payments.biStatuses(1));
	}
}
