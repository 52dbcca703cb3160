/*
 * Pays as the anzhi build through IAPWrapper and checks what the game hears, what the SDK class
 * logs and which BI records reach BiServer. The SDK's static nextPaid flag turns the cancelled
 * first payment into a paid second one, and BI statuses accumulate across both.
 */
package com.mibetix.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.anzhi.djpay.sdk.AnzhidjPay;
import com.mibetix.jellyblast.ChannelActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IAPAnzhiWrapperTest {

	@Before
	public void launch() throws Exception {
		// Launching under this package sets up the wrapper compared below; reset then clears
		// leftover records and results.
		ChannelActivity.launch("com.mibetix.jelly.anzhi");
		Payments.reset();
	}

	@Test
	public void theGamePaysThroughAnzhiAndHearsEachOutcome() throws Exception {
		assertSame(IAPAnzhiWrapper.newInstance(), IAPWrapper.getInstance());
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		JSONObject result = Payments.lastResult();
		assertEquals("cancel", result.getString("status"));
		assertEquals("SomeGoldGem", result.getString("productID"));
		// The price reaches the SDK as a double, 6 becoming 6.0, beside the order id the game also
		// gets.
		assertEquals("pay Gems price=6.0 order=" + result.getString("orderID"),
				Payments.lastSdkCall("AnzhidjPay"));
		assertEquals(List.of("start", "cancel"), Payments.biStatuses(2));

		AnzhidjPay.nextPaid = true;
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		assertEquals("success", Payments.lastResult().getString("status"));
		assertEquals(List.of("start", "cancel", "start", "success"), Payments.biStatuses(4));
	}

	@Test
	public void aMalformedProductFailsWithAnErrorRecord() throws Exception {
		IAPWrapper.getInstance().startPayment("[");
		assertEquals("fail", Payments.lastResult().getString("status"));
		assertEquals(List.of("start", "error"), Payments.biStatuses(2));
		// An unparseable product leaves productID empty.
		assertTrue(Payments.lastResult().getString("productID").isEmpty());
	}
}
