/*
 * Turns analytics event ids into AdMob actions. Most ids only reload the banner in the current
 * activity's adView. Race, pause, over, next and restart ids also show an interstitial. The pause
 * id covers the screen with a spinner until the interstitial reports it has finished. Each context
 * passed in must be an Activity, because both the banner lookup and the dialog cast it.
 */
package com.belletra.jsbc.thridparty.report.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belletra.jsbc.thridparty.report.Event;
import com.yeekoo.ads.admob.AdMobControl;
import com.yeekoo.ads.admob.AdsAutoListener;
import com.zm.game.cr3d.R;

import java.util.Map;

public class Event_Ads extends Event
{
	/**
	 * Reused across calls and replaced when the owning activity changes.
	 */
	private ProgressDialog mProgress;

	@Override
	public void onEvent(Context context, String eventId,Map<String, Object> kv)
	{
		// Ids not listed fall to default and are ignored; a null id throws at the string switch.
		switch (eventId)
		{
			case "CarStreng":
				requestBannerAd(context);
				break;
			case "showDlg":
				requestBannerAd(context);
				break;
			case "closeDlg":
				requestBannerAd(context);
				break;
			case "showPause":
				requestBannerAd(context);
				// The spinner goes up before the interstitial and is closed in ShowFinished,
				// whether or not the ad was clicked.
				ShowWait(context);
				AdMobControl.autoShowInterstitial(new AdsAutoListener(){
					@Override
					public void ShowFinished(boolean isClick) {
						CloseWait();
					}});
				break;
			case "closePause":
				requestBannerAd(context);
				break;

			case "showOver":
				AdMobControl.autoShowInterstitial();
				break;

			case "RaceActivity":
				//每局自动弹出一次插页式。
				requestBannerAd(context);
				// The interstitial is set up again each time a race screen is reached, before the
				// automatic show.
				AdMobControl.initInterstitial((Activity) context, "ca-app-pub-0000000000000000/0000000000");
				AdMobControl.autoShowInterstitial();
				break;
			case "About":
				requestBannerAd(context);
				break;
			case "Help":
				requestBannerAd(context);
				break;
			case "MainActivity":
				requestBannerAd(context);
				break;
			case "SelectCar":
				requestBannerAd(context);
				break;
			case "SelectMap":
				requestBannerAd(context);
				break;
			case "Set":
				requestBannerAd(context);
				break;
			case "Store":
				requestBannerAd(context);
				break;
			case "RaceActivityNext":
			// Next and restart share one branch: an interstitial first, then a banner reload.
			case "RaceActivityRestart":
				AdMobControl.autoShowInterstitial();
				requestBannerAd(context);
				break;
			default:
				break;
		}
	}

	private void requestBannerAd(Context context) {
		AdView banner = ((Activity) context).findViewById(R.id.adView);
		// Layouts without an adView are skipped quietly.
		if (banner != null)
		banner.loadAd(new AdRequest.Builder().build());
	}
	
	 public void ShowWait(Context context) {
	        // A dialog is tied to the activity it was built with, so a new one is made when the
	        // current activity differs.
	        if (mProgress == null || mProgress.getOwnerActivity() != context) {
	            mProgress = new ProgressDialog(context);
	            mProgress.setOwnerActivity((Activity) context);
	            mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	            mProgress.setIndeterminate(true);
	            mProgress.setCancelable(false);
	        }
	        mProgress.show();
	    }
	 
	public void CloseWait() {
		if (mProgress != null) {
			mProgress.dismiss();
		}
	}
}
