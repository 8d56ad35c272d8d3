// Stand-in for the host pay framework's pay adapter type.
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

public interface SFPayAdapter {
	boolean isPaid(Context ctx, String orderId);

	void pay(Context ctx, String payId, SFIPayResultListener listener);

	void setPaid(Context ctx, String orderId);

	byte[] call(Context ctx, byte[] input);

	boolean recharge(Context ctx, String priceId, int priceCents, String priceInfo, String customInfo, SFIPayResultListener listener);

	void showUI(Context ctx);
}
