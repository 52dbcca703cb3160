/*
 * Pays as the baidu build through IAPWrapper, which hands the DKPlatform class a store product id,
 * price, order id and pay channel. The static nextPaid and nextSilent flags choose a cancelled,
 * paid or unanswered payment. An unanswered one ends only through a timer started on resume. BI
 * statuses accumulate across the payments in one test.
 */
package com.mibetix.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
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
public class IAPBaiduWrapperTest {
	/**
	 * Kept so a test can pause and resume the activity.
	 */
	private ActivityController<ChannelActivity> _controller;

	@Before
	public void launch() throws Exception {
		_controller = ChannelActivity.launch("com.mibetix.jelly.baidu");
		Payments.reset();
	}

	@Test
	public void theGamePaysThroughDuokuAndHearsEachOutcome() throws Exception {
		assertSame(IAPBaiduWrapper.newInstance(), IAPWrapper.getInstance());
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		JSONObject result = Payments.lastResult();
		assertEquals("cancel", result.getString("status"));
		// the store's product id 17584 comes back as the game's own
		assertEquals("SomeGoldGem", result.getString("productID"));
		// With no payType in the product, the channel is alipay, and the price 6 stays an integer.
		assertEquals("invokePayCenterActivity 17584 price=6 order=" + result.getString("orderID") + " via alipay",
				Payments.lastSdkCall("DKPlatform"));
		assertEquals(List.of("start", "cancel"), Payments.biStatuses(2));

		DKPlatform.nextPaid = true;
		IAPWrapper.getInstance().startPayment("{\"productID\":\"OneYuanGift\",\"price\":1.5,\"payType\":\"Wechat\"}");
		assertEquals("success", Payments.lastResult().getString("status"));
		// OneYuanGift maps to 17585, payType Wechat to tencentmm, and 1.5 passes unrounded.
		assertTrue(Payments.lastSdkCall("DKPlatform").endsWith("17585 price=1.5 order="
				+ Payments.lastResult().getString("orderID") + " via tencentmm"));
		assertEquals(List.of("start", "cancel", "start", "success"), Payments.biStatuses(4));
	}

	@Test
	public void aMalformedProductFailsWithAnErrorRecordOfItsOwn() throws Exception {
		IAPWrapper.getInstance().startPayment("{");
		assertEquals("fail", Payments.lastResult().getString("status"));
		assertEquals(List.of("start", "error"), Payments.biStatuses(2));
	}

	@Test
	public void aPaymentWithoutAnswerIsCancelledOneSecondAfterResume() throws Exception {
		// The SDK will not answer, leaving the resume timer to end the payment.
		DKPlatform.nextSilent = true;
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		_controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS);
		assertTrue(ShadowIAPWrapper.payCallbacks.isEmpty());
		// The timer fires exactly 1000 ms after resume: nothing at 999 ms, a cancel at 1000.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
		assertEquals("cancel", Payments.lastResult().getString("status"));
		assertEquals(List.of("start", "cancel"), Payments.biStatuses(2));
	}
}
