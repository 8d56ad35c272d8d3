/*
 * Handles the pay dialog's negative button. It closes the dialog, tells the caller's listener the
 * purchase was canceled, calls sp(false), and reports the cancel with result code 65535.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.content.DialogInterface;
import android.util.Log;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

final class CancelClickListener  implements DialogInterface.OnClickListener{
	private EgamePayAdapter owner;
	CancelClickListener( final EgamePayAdapter owner ){
		this.owner = owner;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which ){
		dialog.dismiss();	
		// The dialog listeners pass an empty string here, while payCancel passes "CANCEL".
		owner.resultListener.onCanceled("");
		SFUtilsInterface.sp(false);
		owner.reportResult(65535, "CANCEL" );
		Log.e("ganga", "cancel");
	}
}
