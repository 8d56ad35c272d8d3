/*
 * Runs on the main looper and turns message 1 into an EgamePay.pay call for the adapter's current
 * point alias, with sms priority and the adapter as result listener. Other message codes are
 * ignored.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

final class PayMessageHandler extends Handler{
	private EgamePayAdapter adapter;
	
	PayMessageHandler(final EgamePayAdapter adapter, final Looper looper ){
		super( looper );
		this.adapter = adapter;
	}
	
	@Override
	public final void handleMessage(final Message msg ){
		if( 1 == msg.what ){
			HashMap<String, String> params = new HashMap<String, String> ();
			params.put("toolsAlias", adapter.payPoint.alias );
			params.put("priority", "sms" );
			EgamePay.pay((Activity)adapter.context, params,adapter);
		}
	}
}
