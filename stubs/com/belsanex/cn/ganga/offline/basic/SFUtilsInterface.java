// Stand-in for the host pay framework's utilities. Result records and purchases are kept in lists
// where a test can read them; the upload to the maker's server is not rebuilt.
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SFUtilsInterface {
	static Context ctx;
	private static boolean paying;
	public static final List<byte[]> records = new ArrayList<byte[]>();
	/**
	 * Each purchase as { id, amount, currency }.
	 */
	public static final List<int[]> purchases = new ArrayList<int[]>();

	public static IPW iw(){
		return new IPW();
	}

	public static IPR ir(final byte[] bs){
		return new IPR( bs );
	}

	/**
	 * The host hides the pay-point data with this; the stand-in decodes nothing and the data file
	 * ships unencoded.
	 */
	public static byte[] d(final byte[] bs, final int key){
		return bs;
	}

	/**
	 * Magic number at the head of the pay-point data.
	 */
	public static int m(){
		return 0x53464731;
	}

	public static String ba(){
		return "/assets/";
	}

	public static String cc(){
		return "ganga";
	}

	public static long gi(){
		return 1L;
	}

	public static int gv(final String name){
		return 1;
	}

	public static String gc(final String name){
		return "aiyouxi3nets";
	}

	public static void a(final byte[] record, final int length){
		records.add( Arrays.copyOf( record, length ) );
	}

	public static void up(final Context ctx){}

	public static void s(final Context ctx, final int id, final int amount, final int currency){
		purchases.add( new int[]{ id, amount, currency } );
	}

	public static void sp(final boolean paying){
		SFUtilsInterface.paying = paying;
	}

	public static Context getCtx(){
		return ctx;
	}
}
