/*
 * Pays as the tmgp.jelly build through IAPWrapper, which hands the PayApi class a payitem string
 * and the order id as app_metadata. The static nextPaid and nextSilent flags choose a cancelled,
 * paid or unanswered payment. Unanswered ones fail five seconds after resume with a fixed message.
 */
package com.mibetix.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mibetix.jellyblast.ChannelActivity;
import com.tencent.ysdk.module.pay.PayApi;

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
public class IAPYingyongbaoWrapperTest {
	private ActivityController<ChannelActivity> _controller;

	@Before
	public void launch() throws Exception {
		_controller = ChannelActivity.launch("com.tencent.tmgp.jelly");
		Payments.reset();
	}

	@Test
	public void theGamePaysThroughYsdkAndHearsEachOutcome() throws Exception {
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		JSONObject result = Payments.lastResult();
		assertEquals("cancel", result.getString("status"));
		assertEquals("SomeGoldGem", result.getString("productID"));
		// payitem joins product id, price and count with '*': price 6 appears as 60, count as 1;
		// goodsmeta begins with the product name.
		assertTrue(Payments.lastSdkCall("PayApi").contains("payitem=SomeGoldGem*60*1&goodsmeta=Gems*"));
		assertTrue(Payments.lastSdkCall("PayApi").contains("app_metadata=" + result.getString("orderID")));
		assertEquals(List.of("start", "cancel"), Payments.biStatuses(2));

		PayApi.nextPaid = true;
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		assertEquals("success", Payments.lastResult().getString("status"));
		assertEquals(List.of("start", "cancel", "start", "success"), Payments.biStatuses(4));
		// A late newInstance call still returns the instance that handled both payments.
		assertSame(IAPYingyongbaoWrapper.newInstance(), IAPWrapper.getInstance());
	}

	@Test
	public void aMalformedProductIsAnError() throws Exception {
		IAPWrapper.getInstance().startPayment("{productID:");
		// This wrapper reports a malformed product as error, where the other channels report fail.
		assertEquals("error", Payments.lastResult().getString("status"));
		assertEquals(List.of("start", "error"), Payments.biStatuses(2));
	}

	@Test
	public void aPaymentWithoutAnswerFailsFiveSecondsAfterResume() throws Exception {
		PayApi.nextSilent = true;
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		_controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(4900, TimeUnit.MILLISECONDS);
		assertTrue(ShadowIAPWrapper.payCallbacks.isEmpty());
		// The timer fires at 5000 ms after resume, not by 4900.
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		assertEquals("fail", Payments.lastResult().getString("status"));
		// The message is the fixed code -33333.
		assertEquals("-33333", Payments.lastResult().getString("message"));
		assertEquals(List.of("start", "fail"), Payments.biStatuses(2));
	}
}
