// Stand-in for the ad SDK's interstitial listener (no ad service is rebuilt here).
package com.yeekoo.ads.admob;

public interface AdsAutoListener
{
	void ShowFinished(boolean isClick);
}
