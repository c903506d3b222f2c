// Stand-in for the billing SDK's control (no billing service is rebuilt here): it hands purchases to its iPay
// and leaves the exit screens to the game's callbacks.
package com.yeekoo.pay;

import android.app.Activity;

import java.util.HashMap;

public abstract class IAPControl
{
	protected static IAPControl instance;
	protected Activity act;
	protected iPay pay;

	public void init(Activity act)
	{
		this.act = act;
		pay = onCreatePay();
	}

	public void setAct(Activity act)
	{
		this.act = act;
	}

	public void Pay(String payId, PayListen listen)
	{
		pay.Pay(payId, listen);
	}

	/** Asked by the game's back key; this build has no exit screen of its own. */
	public void exitGame()
	{
		nativeShowExitUI();
	}

	public void onExit()
	{
		nativeExit();
	}

	protected abstract iPay onCreatePay();

	protected abstract void nativePayFinished(String orderId, boolean success);

	protected abstract void nativePriceInfo(HashMap<String, String> priceInfo);

	protected abstract void nativeShowExitUI();

	protected abstract void nativeExit();
}
