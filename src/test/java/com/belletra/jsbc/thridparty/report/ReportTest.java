/*
 * Checks what reporting events do on screen. An unknown event id does nothing, and showPause loads
 * a banner and builds a hidden ProgressDialog. RaceActivity sets the interstitial unit id, and
 * setDebugMode switches ZLog on and off.
 */
package com.belletra.jsbc.thridparty.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.belletra.f3d.debug.ZLog;
import com.belletra.jsbc.MainActivity;
import com.google.android.gms.ads.AdView;
import com.yeekoo.ads.admob.AdMobControl;
import com.zm.game.cr3d.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	@Test
	public void eventsRequestAdsAndWait() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AdView banner = activity.findViewById(R.id.adView);

		// lastRequest is cleared before an event so that a non-null value proves that event loaded
		// an ad.
		banner.lastRequest = null;
		Report.event.onEvent(activity, "NoSuchScreen", null);
		assertNull(banner.lastRequest);
		// No dialog exists yet, so the later ProgressDialog must come from showPause.
		assertNull(ShadowDialog.getLatestDialog());

		Report.event.onEvent(activity, "showPause", null);
		assertNotNull(banner.lastRequest);
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		assertFalse(wait.isShowing());

		activity.finish();
		// After the first activity finishes, showPause on a new activity must build a new dialog
		// rather than reuse the old one.
		Report.event.onEvent(Robolectric.buildActivity(MainActivity.class).setup().get(), "showPause", null);
		assertNotSame(wait, ShadowDialog.getLatestDialog());

		Report.event.onEvent(activity, "RaceActivity", null);
		assertEquals("ca-app-pub-0000000000000000/0000000000", AdMobControl.interstitialUnitId);

		Report.setDebugMode(true);
		assertTrue(ZLog.enabled);
		Report.setDebugMode(false);
		assertFalse(ZLog.enabled);
	}
}
