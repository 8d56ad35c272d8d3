package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsed pay configuration; items holds PayPoint entries.
 */
public final class PayConfig {
	public int count;
	/**
	 * Raw list; callers cast elements to PayPoint.
	 */
	public List items = new ArrayList();	
}
