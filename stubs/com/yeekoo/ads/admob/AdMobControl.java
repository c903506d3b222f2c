// Stand-in for the ad SDK's interstitial control (no ad service is rebuilt here): no ad can be had, so nothing
// is shown and a listener hears at once that the show finished.
package com.yeekoo.ads.admob;

import android.app.Activity;

public class AdMobControl
{
	public static String interstitialUnitId;

	public static void initInterstitial(Activity activity, String unitId)
	{
		interstitialUnitId = unitId;
	}

	public static void autoShowInterstitial()
	{
	}

	public static void autoShowInterstitial(AdsAutoListener listener)
	{
		listener.ShowFinished(false);
	}
}
