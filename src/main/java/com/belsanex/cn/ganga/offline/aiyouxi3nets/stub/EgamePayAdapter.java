/*
 * Runs one purchase through EgamePay for the SFPayAdapter interface. pay() finds the numeric pay
 * id in the loaded PayConfig and keeps the listener, context and PayPoint in fields. It then posts
 * message 1 to a main-looper PayMessageHandler, which calls EgamePay.pay with this object as the
 * SDK listener. The SDK answers through paySuccess, payFailed or payCancel, and each final outcome
 * notifies the listener, reports through reportResult and calls sp(false). The dialog listeners
 * and the handler read these same fields, and a second pay() call overwrites them.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.Map;

public final class EgamePayAdapter implements EgamePayListener, SFPayAdapter {
	Context context = null;
	PayPoint payPoint = null; 
	private PayConfigLoader configLoader = null;
	/**
	 * Number of charges still to make for the current point. It is set from PayPoint.count and
	 * counted down in paySuccess.
	 */
	private int repeatCount = 0;
	SFIPayResultListener resultListener;

	Handler handler = null;
	
	@SuppressLint("NewApi")
	final void ensureHandler(){
		if( null == handler ){
			handler = new PayMessageHandler(this, context.getMainLooper() );
		}
	}
	
	@Override
	public final boolean isPaid(final Context ctx, final String orderId) {
		return false;
	}

	@Override
	public final void pay(final Context ctx, final String payId, final SFIPayResultListener listener) {
		try{
			// Cleared first so that a failed lookup cannot leave the point from an earlier
			// purchase in place.
			payPoint = null;
			resultListener = listener;
			context = ctx;
			configLoader = PayConfigLoader.getInstance();
			PayConfig cfg = configLoader.getConfig();
			// A null config or a non-numeric id throws here and goes to the catch, just like an
			// unknown point.
			int id = Integer.parseInt(payId);
			for(PayPoint it : cfg.items){
				if( it.id == id ){
					payPoint = it;
					// Example: with count 3, paySuccess sends message 1 again when repeatCount is
					// 3 and again at 2, and finishes the purchase at 1.
					repeatCount = payPoint.count;
					break;
				}
			}
			if( null == payPoint ){
				throw new Exception("DONT FIND PAY POINT");
			}

			ensureHandler();
			if( null != handler ){
				handler.sendEmptyMessage(1);
			}
		}catch(final Throwable e ){
			// Errors from config loading, parsing or lookup all end here, before the SDK is
			// called.
			SFUtilsInterface.sp(false);			
		}
	}	
	
	@Override
	public final void setPaid(final Context ctx, final String orderId) {}

	@Override
	public final byte[] call(final Context ctx, final byte[] input) {
		return null;
	}

	@Override
	public final boolean recharge(final Context ctx, final String priceId, final int priceCents, final String priceInfo, final String customInfo, final SFIPayResultListener listener) {
		return false;
	}
	
	/**
	 * Raw bytes for the dialog's button labels and title. showUI turns them into Strings with the
	 * platform default charset.
	 */
	private final byte[] positiveButtonText = { (byte) 0xE7, (byte) 0xA1, (byte) 0xAE, (byte) 0xE8, (byte) 0xAE, (byte) 0xA4 };
	private final byte[] negativeButtonText = { (byte) 0xE5, (byte) 0x8F, (byte) 0x96, (byte) 0xE6, (byte) 0xB6, (byte) 0x88 };
	private final byte[] titleText = { (byte) 0xE6, (byte) 0xB8, (byte) 0xA9, (byte) 0xE9, (byte) 0xA6, (byte) 0xA8, (byte) 0xE6, (byte) 0x8F,  (byte) 0x90, (byte) 0xE7, (byte) 0xA4, (byte) 0xBA };
	@Override
	public final void showUI(final Context ctx) {
		final AlertDialog.Builder builder = new AlertDialog.Builder( ctx );

		try{
			builder.setTitle(new String( titleText ));
			builder.setMessage( payPoint.message );
			builder.setPositiveButton( new String( positiveButtonText ), new ConfirmClickListener(this, ctx) );
			builder.setNegativeButton( new String( negativeButtonText ), new CancelClickListener(this) );
			builder.setOnCancelListener(new DismissCancelListener(this) );

			AlertDialog dialog = builder.create();
			dialog.show();
			// Touches outside the dialog no longer cancel it, but a back-key cancel still reaches
			// DismissCancelListener.
			dialog.setCanceledOnTouchOutside( false );
		}catch(final Throwable e ){
			SFUtilsInterface.sp(false);		
		}
	}	
	
	/**
	 * Builds a report record and hands it to SFUtilsInterface; resultCode is 0 for success and
	 * 65535 for cancel or failure.
	 */
	final void reportResult(final int resultCode, final String msg ){
		// Exceptions are swallowed. Every caller notifies the listener before reporting, so a
		// report error does not change the outcome the caller already received.
		try{
			IPW out = SFUtilsInterface.iw();
			// Record order: tag 118, a U32 length slot that is filled in last, the gi() value,
			// point id, gv and gc values, point code, result, current time and message.
			out.writeI32( 118 );
			out.writeU32( 0 );
			out.writeI64(SFUtilsInterface.gi() );
			out.writeI32(	payPoint.id );
			out.writeI32( SFUtilsInterface.gv( SFChannelAdapter.class.getName() ));
			out.writeUTF8WithLength( SFUtilsInterface.gc( SFChannelAdapter.class.getName() ), 2 );
			out.writeI32( payPoint.code );
			out.writeI16( resultCode );
			out.writeI64( System.currentTimeMillis() );
			out.writeUTF8WithLength( msg, 2);
			// Fills the slot at offset 4 with the record length minus the 8 bytes of tag and slot.
			// For example, a 60-byte record stores 52.
			out.writeI32At( out.getLength() - 8, 4);
			SFUtilsInterface.a( out.toByteArray(), out.getLength() );
			SFUtilsInterface.up( context );
		}catch(final Throwable e ){		
		}
	}

	@Override
	public final void payCancel(final Map result) {	
		resultListener.onCanceled("CANCEL");
		reportResult(65535, "CANCEL" );
		Log.e("ganga", "cancel");
		SFUtilsInterface.sp(false);

	}

	@Override
	public final void payFailed(final Map result, final int error) {
		resultListener.onFailed("FAILED");
		Log.e("ganga", String.valueOf(error));
		// The SDK's numeric error code becomes the message text of the report.
		reportResult(65535, String.valueOf(error) );
		SFUtilsInterface.sp(false);
	}

	@Override
	public final void paySuccess(final Map result) {
		// Each success before the last one asks the handler for another charge instead of
		// reporting. Only the final charge completes the purchase.
		if( repeatCount > 1 ){
			repeatCount--;
			if( null != handler ){
				handler.sendEmptyMessage(1);
			}
		}else{
			resultListener.onSuccess("SUCCESS");
			SFUtilsInterface.s(SFUtilsInterface.getCtx(), payPoint.id,payPoint.amount,payPoint.currency);
			reportResult(0, "SUCCESS" );
			Log.e("ganga", "success");
			SFUtilsInterface.sp(false);
		}	
	}
}
