// Stand-in for the host pay framework's listener, which the game hands in.
package com.belsanex.cn.ganga.offline.helper;

public interface SFIPayResultListener {
	void onSuccess(String msg);

	void onFailed(String msg);

	void onCanceled(String msg);
}
