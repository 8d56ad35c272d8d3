// Stand-in for the host pay framework's exit listener, which the game hands in.
package com.belsanex.cn.ganga.offline.helper;

public interface SFGameExitListener {
	void onGameExit(boolean exit);
}
