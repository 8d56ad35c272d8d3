/*
 * Tests the basic adapter that SFChannelAdapter hands out, running under Robolectric with the
 * EgamePay stub. It checks that onInit reaches both EgamePay.init and the host context. It also
 * checks that the stub SDK's exit dialog answers the game's exit listener, and that viewMoreGames
 * calls EgamePay.moreGame and logs "moregames" under the tag "ganga".
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EgameSdkAdapterTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final SFBasicAdapterBase adapter = new SFChannelAdapter().getBasicAdapter();

	@Test
	public void initReachesSdkAndKeepsHostContext(){
		adapter.onInit(activity);
		assertSame(activity, EgamePay.initActivity);
		// SFUtilsInterface's context field is package-private and is set by
		// SFBasicAdapterBase.onInit, so this expects the adapter's onInit to reach the base
		// method.
		assertSame(activity, SFUtilsInterface.getCtx());
	}

	@Test
	public void exitDialogButtonsAnswerTheListener(){
		final List<Boolean> heard = new ArrayList<Boolean>();
		// Each pass opens a new exit dialog and presses one button. The stub maps Exit to exit()
		// and Cancel to cancel(), and the adapter must turn these into true and false.
		for( int button : new int[]{ DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE } ){
			adapter.onExit(activity, heard::add);
			((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(List.of(true, false), heard);
	}

	@Test
	public void moreGamesReachesSdkAndLogs(){
		adapter.viewMoreGames(activity);
		assertSame(activity, EgamePay.moreGameActivity);
		assertTrue(ShadowLog.getLogsForTag("ganga").stream().anyMatch(l -> "moregames".equals(l.msg)));
	}
}
