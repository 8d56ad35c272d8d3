/*
 * Relays the answer to the EgamePay exit prompt to the game exit listener stored on the adapter.
 * When no listener was given, confirming exit ends the process with System.exit(0).
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;

final class EgameExitCallback implements EgameExitListener{
	private EgameSdkAdapter adapter;
	EgameExitCallback(final EgameSdkAdapter adapter){
		this.adapter = adapter;
	}
	
    public final void exit(){
    	if( null != adapter.gameExitListener ){
    		adapter.gameExitListener.onGameExit(true);
    		Log.e("ganga", "exit");
    	}else{
    		System.exit(0);
    	}
    }

    /**
     * Without a listener a cancel does nothing, and the game keeps running.
     */
    public final void cancel(){
    	if( null != adapter.gameExitListener ){
    		adapter.gameExitListener.onGameExit(false);
    	}
    }
}
