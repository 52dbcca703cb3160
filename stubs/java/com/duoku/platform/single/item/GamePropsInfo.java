package com.duoku.platform.single.item;

/** Stand-in for the Duoku SDK's product. */
public class GamePropsInfo {
	public final String propsId;
	public final String price;
	public final String orderId;

	/**
	 * The title is dropped here; the Duoku SDK keeps it.
	 */
	public GamePropsInfo(String propsId, String price, String title, String orderId) {
		this.propsId = propsId;
		this.price = price;
		this.orderId = orderId;
	}

	public void setThirdPay(String thirdPay) {
	}
}
