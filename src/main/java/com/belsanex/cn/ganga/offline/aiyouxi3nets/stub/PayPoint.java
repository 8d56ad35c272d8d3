package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

/**
 * One pay point of the table, as PayConfigLoader reads it.
 */
public final class PayPoint {
	public int id;
	/**
	 * SDK charges that make up one purchase.
	 */
	public int count;
	public int code;
	/**
	 * For pay point 1 the tests expect amount 200 and currency 100 in the host's purchase.
	 */
	public int amount;
	public int currency;
	public String alias;
	/**
	 * Shown by the confirm dialog.
	 */
	public String message;
}
