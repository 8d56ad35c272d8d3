/*
 * Parsed pay settings: the list of pay points and a trailing count read from the data.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import java.util.ArrayList;
import java.util.List;

public final class PayConfig {
	public int count;
	public List<PayPoint> items = new ArrayList<PayPoint>();	
}
