/*
 * Tests the pay adapter that SFChannelAdapter hands out, running under Robolectric against the
 * EgamePay and SFUtilsInterface stubs. Each test sets how the stub SDK answers, pays a pay id and
 * lets the main looper run. It then checks three outputs: the charges the SDK received, the
 * callbacks the game's listener heard, and the purchases and byte records passed to the host
 * utilities. The stubs keep all of this in static fields, so clearHost runs before every test.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import cn.egame.terminal.paysdk.EgamePay;

import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EgamePayAdapterTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final SFPayAdapter adapter = new SFChannelAdapter().getPayAdapter();
	private final List<String> heard = new ArrayList<String>();
	/**
	 * Each callback is stored as its name plus its message, so a test can compare the order and
	 * text of everything heard as one list. An empty message leaves a trailing space.
	 */
	private final SFIPayResultListener listener = new SFIPayResultListener(){
		public void onSuccess(final String msg){ heard.add("onSuccess " + msg); }
		public void onFailed(final String msg){ heard.add("onFailed " + msg); }
		public void onCanceled(final String msg){ heard.add("onCanceled " + msg); }
	};

	@Before
	public void clearHost(){
		// UNPAID is the stub's own default, and resetting it undoes any answer() call made by an
		// earlier test.
		EgamePay.answer(EgamePay.UNPAID);
		EgamePay.charges.clear();
		SFUtilsInterface.records.clear();
		SFUtilsInterface.purchases.clear();
	}

	/**
	 * Idling the main looper makes sure that anything the adapter queued there has run before the
	 * asserts look at the results.
	 */
	private void pay(final String payId){
		adapter.pay(activity, payId, listener);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Reads one result record back and checks the fields that the adapter fills. */
	private static void assertRecord(final int id, final int code, final int result, final String msg){
		// Only the most recent record is checked. The layout read here is: the int 118, an int
		// counting the bytes after these first 8, a skipped long, the pay point id, a skipped int,
		// a skipped string, the code, an unsigned 16-bit result, a skipped long, then the message
		// string, with nothing left over.
		final byte[] record = SFUtilsInterface.records.get(SFUtilsInterface.records.size() - 1);
		final ByteBuffer in = ByteBuffer.wrap(record);
		assertEquals(118, in.getInt());
		assertEquals(record.length - 8, in.getInt());
		in.getLong();
		assertEquals(id, in.getInt());
		in.getInt();
		readString(in);
		assertEquals(code, in.getInt());
		// The result is read as unsigned 16 bits, so the failed and cancelled cases expect 65535,
		// while success expects 0.
		assertEquals(result, in.getShort() & 0xFFFF);
		in.getLong();
		assertEquals(msg, readString(in));
		assertFalse(in.hasRemaining());
	}

	private static String readString(final ByteBuffer in){
		// A string is a signed 16-bit byte count followed by that many UTF-8 bytes. A length above
		// 32767 would read as negative and the array allocation would throw.
		final byte[] b = new byte[in.getShort()];
		in.get(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	@Test
	public void paidChargeReachesListenerHostAndRecord(){
		EgamePay.answer(EgamePay.PAID);
		pay("1");
		assertEquals(1, EgamePay.charges.size());
		assertEquals("TOOLS1", EgamePay.charges.get(0).get("toolsAlias"));
		assertEquals(List.of("onSuccess SUCCESS"), heard);
		// purchases holds { id, amount, currency }, so pay point 1 is expected to report amount
		// 200 and currency 100.
		assertArrayEquals(new int[]{ 1, 200, 100 }, SFUtilsInterface.purchases.get(0));
		assertEquals(1, SFUtilsInterface.records.size());
		assertRecord(1, 1001, 0, "SUCCESS");
	}

	@Test
	public void repeatedChargesReportOnce(){
		EgamePay.answer(EgamePay.PAID);
		pay("2");
		// Pay id 2 takes three SDK charges, the last with alias TOOLS2. Even so, the listener and
		// the host each hear about it only once, so the result is expected only after the final
		// charge.
		assertEquals(3, EgamePay.charges.size());
		assertEquals("TOOLS2", EgamePay.charges.get(2).get("toolsAlias"));
		assertEquals(List.of("onSuccess SUCCESS"), heard);
		assertEquals(1, SFUtilsInterface.records.size());
	}

	@Test
	public void refusedAndCancelledCharges(){
		// With the default UNPAID answer the listener gets "FAILED", while the record keeps the
		// SDK error code as text, "-1" from String.valueOf(UNPAID).
		pay("1");
		assertEquals(List.of("onFailed FAILED"), heard);
		assertRecord(1, 1001, 65535, String.valueOf(EgamePay.UNPAID));
		EgamePay.answer(EgamePay.CANCELLED);
		pay("2");
		assertEquals("onCanceled CANCEL", heard.get(1));
		assertRecord(2, 1002, 65535, "CANCEL");
		// Neither a refused charge nor a cancelled charge may add a purchase.
		assertTrue(SFUtilsInterface.purchases.isEmpty());
	}

	@Test
	public void unknownOrBadIdChargesNothing(){
		// "99" has no pay point and "one" is not a number. Both must end without any charge or
		// callback; records are not checked here.
		pay("99");
		pay("one");
		assertTrue(EgamePay.charges.isEmpty());
		assertTrue(heard.isEmpty());
	}

	@Test
	public void confirmDialogButtonsAndBackPress(){
		// showUI is called after pay("1"), and the dialog is expected to show pay point 1's
		// message.
		pay("1");
		heard.clear();
		adapter.showUI(activity);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Buy 100 coins for 2 yuan?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		// The positive button confirms and charges again, which brings the count to 2: the earlier
		// failed pay plus this one.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, EgamePay.charges.size());

		heard.clear();
		// The negative button, and then cancelling the dialog as a back press does, must each tell
		// the listener onCanceled with an empty message and must charge nothing.
		adapter.showUI(activity);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		adapter.showUI(activity);
		ShadowAlertDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("onCanceled ", "onCanceled "), heard);
		assertEquals(2, EgamePay.charges.size());
		assertRecord(1, 1001, 65535, "CANCEL");
		// There are four records: the first failed pay, the refused charge after the positive
		// button, and one CANCEL each for the negative button and for the cancel.
		assertEquals(4, SFUtilsInterface.records.size());
	}
}
