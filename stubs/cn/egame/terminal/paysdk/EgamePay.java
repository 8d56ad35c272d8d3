// Stand-in for the EgamePay billing SDK. pay answers unpaid unless a test's own call to answer()
// says otherwise; moreGame has no page to show.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EgamePay {
	public static final int PAID = 0;
	public static final int CANCELLED = 1;
	/**
	 * Also the error code that payFailed gets.
	 */
	public static final int UNPAID = -1;
	private static int answer = UNPAID;
	public static Activity initActivity;
	public static Activity moreGameActivity;
	public static final List<Map> charges = new ArrayList<Map>();

	public static void answer(final int how){
		answer = how;
	}

	public static void init(final Activity activity){
		initActivity = activity;
	}

	public static void pay(final Activity activity, final Map params, final EgamePayListener listener){
		charges.add( params );
		if( PAID == answer ){
			listener.paySuccess( params );
		}else if( CANCELLED == answer ){
			listener.payCancel( params );
		}else{
			listener.payFailed( params, UNPAID );
		}
	}

	public static void exit(final Activity activity, final EgameExitListener listener){
		new AlertDialog.Builder( activity ).setMessage( "Exit the game?" )
			.setPositiveButton( "Exit", (dialog, which) -> listener.exit() )
			.setNegativeButton( "Cancel", (dialog, which) -> listener.cancel() )
			.show();
	}

	public static void moreGame(final Activity activity){
		moreGameActivity = activity;
	}
}
