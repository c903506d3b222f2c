/*
 * Defines the payment outcome types and turns integer failure codes into short toasts. Subclasses
 * supply paySuccess. payFail posts its switch to the activity's decor view, so the toast is built
 * on the UI thread whatever thread reports the failure.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belletra.f3d.debug.Debug;
import com.zm.game.cr3d.R;

public abstract class PayResult {
	public static enum Result {
		SUCCESS, FAILED, CANCEL, CLICK_TOO_OFTEN
	};

	public static class PayResultInfo {
		public Result result;
		/**
		 * Holds the raw result text next to the mapped enum value.
		 */
		public String orginResult;
	}

	/**
	 * payFail has no case for this code, so passing 1 falls to its default branch and throws.
	 */
	public static final int PAY_RESULT_SUCCESS = 1;
	public static final int PAY_RESULT_FAIL = 2;
	public static final int PAY_RESULT_CHARGED = 3;
	public static final int PAY_RESULT_CANCEL_BY_USER = 4;
	public static final int PAY_RESULT_FREE = 5;
	public static final int PAY_RESULT_NOCODE = 6;
	public static final int PAY_RESULT_LACK_MONEY = 7;
	public static final int PAY_RESULT_NO_NETWORK = 8;
	public static final int PAY_RESULT_NOITEM = 9;

	public abstract void paySuccess(boolean succeed);

	public void payFail(final Context context, final int result) {
		Debug.assertNotNull(context);
		((Activity) context).getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				switch (result) {
				case PAY_RESULT_FAIL:
					Toast.makeText(
							context,
							context.getResources().getString(R.string.lge_pay_fail),
							Toast.LENGTH_SHORT).show();
					break;
				case PAY_RESULT_CHARGED:
					Toast.makeText(
							context,
							context.getResources().getString(
									R.string.lge_pay_payed),
							Toast.LENGTH_SHORT).show();
					break;
				case PAY_RESULT_CANCEL_BY_USER:
					Toast.makeText(
							context,
							context.getResources().getString(
									R.string.lge_pay_cancel),
							Toast.LENGTH_SHORT).show();
					break;
				case PAY_RESULT_FREE:
					Toast.makeText(
							context,
							context.getResources().getString(
									R.string.lge_pay_free),
							Toast.LENGTH_SHORT).show();
					break;
				case PAY_RESULT_NOCODE:
					Toast.makeText(
							context,
							context.getResources().getString(
									R.string.lge_pay_no_operator),
							Toast.LENGTH_SHORT).show();
					break;
				case PAY_RESULT_LACK_MONEY:
					Toast.makeText(
							context,
							context.getResources().getString(
									R.string.lge_pay_not_enough_gold),
							Toast.LENGTH_SHORT).show();
					break;
				case PAY_RESULT_NO_NETWORK:
					Toast.makeText(context,
							context.getResources().getString(R.string.lge_pay_no_net),
							Toast.LENGTH_SHORT).show();
					break;
				// A missing item is a known code but shows no message.
				case PAY_RESULT_NOITEM:
					break;

				default:
					// An unknown code, e.g. 42, throws from inside the posted Runnable, so it
					// surfaces on the UI thread rather than in the caller of payFail.
					throw new RuntimeException(context.getResources().getString(R.string.lge_pay_fail_code,result));
				}
			}
		});
	}
}
