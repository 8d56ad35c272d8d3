/*
 * Lifecycle adapter that initialises EgamePay in onInit and sends exit and more-games requests to
 * it. Pause, resume and destroy only defer to SFBasicAdapterBase. Every SDK call casts the Context
 * to Activity, so callers must pass an Activity.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

public final class EgameSdkAdapter extends SFBasicAdapterBase {

	@Override
	public final void onInit(final Context ctx){
		super.onInit(ctx);
		EgamePay.init((Activity) ctx);
	}

	@Override
	public final void onDestroy(final Context ctx){
		super.onDestroy(ctx);
	}

	@Override
	public final void onPause(final Context ctx){
		super.onPause(ctx);
	}

	@Override
	public final void onResume(final Context ctx){
		super.onResume(ctx);
	}
	
	/**
	 * Set by onExit and read by EgameExitCallback when the SDK's exit prompt is answered. If it is
	 * null, that callback exits the process itself.
	 */
	SFGameExitListener gameExitListener;
	@Override
	public final void onExit(final Context ctx, final SFGameExitListener listener){
		gameExitListener = listener;
		EgamePay.exit((Activity) ctx , new EgameExitCallback(this));	
	}
	
	@Override
	public final boolean isMusicEnabled(final Context ctx){
		return true;
	}
	
	@Override
	public final void viewMoreGames(final Context ctx){
		EgamePay.moreGame((Activity) ctx);
		Log.e("ganga", "moregames");
	}
}
