/*
 * Pays as the zy build through IAPWrapper and checks the game's result, the ZYGameManager call and
 * the BI records. An unpaid attempt is reported as fail, not cancel, both to the game and in BI;
 * the static nextPaid flag makes the next attempt succeed.
 */
package com.mibetix.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.mibetix.jellyblast.ChannelActivity;
import com.zhuoyou.pay.sdk.ZYGameManager;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IAPZhuoYiWrapperTest {

	@Before
	public void launch() throws Exception {
		ChannelActivity.launch("com.mibetix.jelly.zy");
		Payments.reset();
	}

	@Test
	public void theGamePaysThroughZhuoyouAndHearsEachOutcome() throws Exception {
		assertSame(IAPZhuoYiWrapper.newInstance(), IAPWrapper.getInstance());
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		JSONObject result = Payments.lastResult();
		assertEquals("fail", result.getString("status"));
		assertEquals("SomeGoldGem", result.getString("productID"));
		// The amount passes as the integer 6, beside the order id the game also gets.
		assertEquals("pay Gems amount=6 order=" + result.getString("orderID"),
				Payments.lastSdkCall("ZYGameManager"));
		assertEquals(List.of("start", "fail"), Payments.biStatuses(2));

		ZYGameManager.nextPaid = true;
		IAPWrapper.getInstance().startPayment(Payments.PRODUCT);
		assertEquals("success", Payments.lastResult().getString("status"));
		assertEquals(List.of("start", "fail", "start", "success"), Payments.biStatuses(4));
	}

	@Test
	public void aMalformedProductFailsWithAnErrorRecord() throws Exception {
		// A cut-off JSON value fails to parse, giving a fail result and an error record.
		IAPWrapper.getInstance().startPayment("{\"price\":");
		assertEquals("fail", Payments.lastResult().getString("status"));
		assertEquals(List.of("start", "error"), Payments.biStatuses(2));
	}
}
