/*
 * Handles the dialog's confirm button by queuing message 1 on the adapter's main-looper handler,
 * which starts the EgamePay purchase.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.content.Context;
import android.content.DialogInterface;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener{
	private EgamePayAdapter owner;
	private final Context context;
	ConfirmClickListener( final EgamePayAdapter owner, final Context ctx ){
		this.owner = owner;
		this.context = ctx;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which ){
		// ensureHandler reads owner.context, which only pay() sets, so pay() must have run before
		// this click.
		owner.ensureHandler();
		if( null != owner.handler ){
			owner.handler.sendEmptyMessage(1);
		}
		dialog.dismiss();
		SFUtilsInterface.sp(false);
	}
}
