package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;

/**
 * The plug-in's start: the host loads this class by name and takes its two adapters.
 */
public final class SFChannelAdapter {
	/**
	 * Both adapters are built once per channel object, so every getter call returns the same
	 * instance.
	 */
	private final EgameSdkAdapter basicAdapter = new EgameSdkAdapter();
	private final EgamePayAdapter payAdapter = new EgamePayAdapter();

	public final SFBasicAdapterBase getBasicAdapter(){
		return basicAdapter;
	}

	public final SFPayAdapter getPayAdapter(){
		return payAdapter;
	}
}
