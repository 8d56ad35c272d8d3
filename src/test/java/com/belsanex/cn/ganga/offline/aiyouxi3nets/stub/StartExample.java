/*
 * Runs the plug-in end to end as a host would, printing what happens rather than asserting
 * anything. It initialises the basic adapter, opens more games and answers the exit dialog with
 * Exit. It then pays every pay point in PayConfigLoader's table order, and finally opens the
 * confirm dialog and declines it. Run alone, the stub SDK keeps its default UNPAID answer, so each
 * charge is refused.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the plug-in as a game's pay framework would: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	/**
	 * Clicks a button on the newest dialog, then idles the main looper so that work queued by the
	 * click runs before the next step.
	 */
	private static void press(final int button){
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start(){
		// Sends android.util.Log output to standard out, so the adapters' log lines appear in
		// among the printed lines.
		ShadowLog.stream = System.out;
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final SFChannelAdapter channel = new SFChannelAdapter();
		final SFBasicAdapterBase basic = channel.getBasicAdapter();
		basic.onInit(activity);
		basic.viewMoreGames(activity);
		basic.onExit(activity, exit -> System.out.println("game exit listener heard: " + exit));
		// Exit is the positive button, and EgameSdkAdapterTest expects the listener to hear true
		// in this case.
		press(DialogInterface.BUTTON_POSITIVE);

		final SFPayAdapter pay = channel.getPayAdapter();
		final SFIPayResultListener listener = new SFIPayResultListener(){
			public void onSuccess(final String msg){ System.out.println("pay listener heard onSuccess(" + msg + ")"); }
			public void onFailed(final String msg){ System.out.println("pay listener heard onFailed(" + msg + ")"); }
			public void onCanceled(final String msg){ System.out.println("pay listener heard onCanceled(" + msg + ")"); }
		};
		// items holds untyped objects, so each one is cast to PayPoint. The numeric id is then
		// turned into the text id that pay takes.
		for( Object item : PayConfigLoader.getInstance().getConfig().items ){
			final String id = String.valueOf(((PayPoint) item).id);
			System.out.println("paying pay point " + id);
			pay.pay(activity, id, listener);
			// Idling after each pay lets its result print before the next pay point starts.
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("confirm dialog, pressing its negative button");
		pay.showUI(activity);
		// EgamePayAdapterTest expects the negative button to reach the listener as onCanceled with
		// an empty message and to charge nothing.
		press(DialogInterface.BUTTON_NEGATIVE);
	}
}
