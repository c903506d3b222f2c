/*
 * Robolectric checks of MainActivity's startup, saved progress and back-key flow. Each test builds
 * a fresh activity. PlayerInfo is static, so values linger across activities unless Init.load
 * replaces them.
 */
package com.belletra.jsbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.google.android.gms.ads.AdView;
import com.zm.game.cr3d.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startShowsBannerAndMakesGameBaseFee() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AdView banner = activity.findViewById(R.id.adView);
		// Only loadAd sets lastRequest, so a non-null value means startup asked for a banner.
		assertNotNull(banner.lastRequest);
		assertEquals(Fee.PaySdkType.GAME_BASE, Fee.getSingleton().getType());
	}

	@Test
	public void progressSurvivesRestart() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PlayerInfo.setMoney(123456);
		PlayerInfo.mLastLoginDate = 1000L;
		Init.save(activity);
		// Zeroing the statics first proves the values come back from preferences through Init.load
		// on the new activity, not from leftovers.
		PlayerInfo.setMoney(0);
		PlayerInfo.mLastLoginDate = 0L;
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(123456, PlayerInfo.getMoney());
		assertEquals(1000L, PlayerInfo.mLastLoginDate);
	}

	@Test
	public void backKeyAsksToQuitThenShowsLoginReward() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Twenty minutes since the last login; the reward dialog that follows quitting is expected
		// to name 40.
		PlayerInfo.mLastLoginDate = System.currentTimeMillis() - 20 * 60 * 1000;
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.lge_quit), shadowOf(quit).getMessage());
		// The quit dialog's neutral button leads on to the reward. Idling the main looper lets
		// queued work run before the latest dialog is read.
		quit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog reward = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.lge_login_reward, 40), shadowOf(reward).getMessage());
		// The reward dialog must not be dismissible without pressing a button.
		assertFalse(shadowOf(reward).isCancelable());
	}
}
