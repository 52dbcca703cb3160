package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's payment result. */
public class PayRet {
	/**
	 * Only two pay states here; YSDK also has unknown and error.
	 */
	public static final int PAYSTATE_PAYSUCC = 0;
	public static final int PAYSTATE_PAYCANCEL = 1;

	public int ret = 0;
	public int flag = 0;
	public String msg = "";
	public int realSaveNum = 0;
	public int payChannel = 0;
	public int payState;
	public int provideState = 0;
	public String extendInfo = "";

	@Override
	public String toString() {
		return "PayRet ret=" + ret + " flag=" + flag + " payState=" + payState + " msg=" + msg;
	}
}
