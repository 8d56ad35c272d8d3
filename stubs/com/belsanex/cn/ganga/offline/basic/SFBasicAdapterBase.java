// Stand-in for the host pay framework's basic adapter base.
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

public abstract class SFBasicAdapterBase {
	public void onInit(final Context ctx){
		SFUtilsInterface.ctx = ctx;
	}

	public void onDestroy(final Context ctx){}

	public void onPause(final Context ctx){}

	public void onResume(final Context ctx){}

	public abstract void onExit(Context ctx, SFGameExitListener listener);

	public abstract boolean isMusicEnabled(Context ctx);

	public abstract void viewMoreGames(Context ctx);
}
