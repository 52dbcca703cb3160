package com.zhuoyou.pay.sdk.entity;

/** Stand-in for Zhuoyou's payment parameters. */
public class PayParams {
	private String _orderId;
	private String _propsName;
	private int _amount;
	private String _extraParam;

	public String getOrderId() {
		return _orderId;
	}

	public void setOrderId(String orderId) {
		_orderId = orderId;
	}

	public String getPropsName() {
		return _propsName;
	}

	public void setPropsName(String propsName) {
		_propsName = propsName;
	}

	public int getAmount() {
		return _amount;
	}

	public void setAmount(int amount) {
		_amount = amount;
	}

	public String getExtraParam() {
		return _extraParam;
	}

	public void setExtraParam(String extraParam) {
		_extraParam = extraParam;
	}
}
