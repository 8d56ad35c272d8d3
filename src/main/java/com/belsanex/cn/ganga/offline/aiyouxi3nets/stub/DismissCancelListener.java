/*
 * Handles cancelling the pay dialog without a button, such as with the back key. It takes the same
 * steps as the cancel button: dismiss, notify the listener, call sp(false) and report 65535.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.content.DialogInterface;
import android.util.Log;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

final class DismissCancelListener implements DialogInterface.OnCancelListener{
	private EgamePayAdapter owner;
	
	DismissCancelListener( final EgamePayAdapter owner ){
		this.owner = owner;
	}
	
	@Override
	public final void onCancel(final DialogInterface dialog ){
		dialog.dismiss();
		owner.resultListener.onCanceled("");
		SFUtilsInterface.sp(false);
		owner.reportResult(65535, "CANCEL");
		Log.e("ganga", "cancel");
	}		
}
