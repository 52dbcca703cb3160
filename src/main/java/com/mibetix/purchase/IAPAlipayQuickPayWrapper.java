/*
 * One instance, made on first use, whose single call asks Alipay's PayTask to resume a pay
 * request.
 */
package com.mibetix.purchase;

import com.alipay.sdk.app.PayTask;

public class IAPAlipayQuickPayWrapper {
	private static IAPAlipayQuickPayWrapper _wrapper;

	public static IAPAlipayQuickPayWrapper newInstance() {
		if (_wrapper == null) {
			_wrapper = new IAPAlipayQuickPayWrapper();
		}
		return _wrapper;
	}

	public void resummePayRequest() {
		PayTask.resume();
	}
}
