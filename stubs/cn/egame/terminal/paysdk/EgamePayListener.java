// Stand-in for the EgamePay billing SDK's pay listener.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map result);

	void payFailed(Map result, int error);

	void payCancel(Map result);
}
