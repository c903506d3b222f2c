/*
 * Robolectric tests of buying through the Fee singleton that MainActivity sets up as GAME_BASE.
 * The pay helper sets money, calls pay with a counting handler, and idles the main looper so
 * results land before the asserts. Store purchases answer unpaid until PayGoogle.setPaid(true),
 * and the After method clears that static flag.
 */
package com.belletra.jsbc.thridparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;

import com.belletra.f3d.util.WooUtils;
import com.belletra.jsbc.MainActivity;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.google.android.gms.ads.AdView;
import com.yeekoo.pay.libgoogle.PayGoogle;
import com.zm.game.cr3d.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FeeTest {
	private MainActivity activity;
	private int successes;

	/**
	 * Only paySuccess is overridden, so failures keep PayResult's own behaviour, which the toast
	 * asserts check.
	 */
	private final PayResult handler = new PayResult() {
		@Override
		public void paySuccess(boolean succeed) {
			successes++;
		}
	};

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		PayGoogle.setPaid(false);
	}

	private void pay(String type, int money) {
		PlayerInfo.setMoney(money);
		Fee.getSingleton().pay(type, true, handler);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void buyForGold() {
		// Car_3 is expected to take 10,000,000 − 3,120,000 = 6,880,000 gold, and 3401, the resume
		// message, is the last one the main thread took.
		pay("Car_3", 10000000);
		assertEquals(3120000, PlayerInfo.getMoney());
		assertEquals(3401, WooUtils.lastMessage.what);
		assertEquals(1, successes);

		// With 59,999 gold AddSpeed is refused: money is unchanged, the not-enough-gold toast
		// shows and successes stays 1.
		pay("AddSpeed", 59999);
		assertEquals(59999, PlayerInfo.getMoney());
		assertEquals(activity.getString(R.string.lge_pay_not_enough_gold), toast());
		assertEquals(1, successes);
	}

	@Test
	public void buyForGoldWithoutPayment() {
		// Switching kind replaces the singleton; under NO_PAY Missile still costs gold, 100,000 −
		// 40,000 = 60,000.
		Fee.init(activity, Fee.PaySdkType.NO_PAY);
		assertEquals(Fee.PaySdkType.NO_PAY, Fee.getSingleton().getType());
		pay("Missile", 100000);
		assertEquals(40000, PlayerInfo.getMoney());
		assertEquals(1, successes);
	}

	@Test
	public void buyThroughStore() {
		pay("AddTime", 0);
		assertEquals(activity.getString(R.string.lge_pay_fail), toast());
		assertEquals(0, successes);

		// With store payment allowed, Gold first shows a confirm dialog, and confirming raises
		// money from 0 to 6,000,000.
		PayGoogle.setPaid(true);
		pay("Gold", 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6000000, PlayerInfo.getMoney());
		assertEquals(1, successes);
	}

	@Test
	public void buyDialog() {
		AdView banner = activity.findViewById(R.id.adView);
		// Cleared so the later non-null check proves that showing the buy dialog loads a banner.
		banner.lastRequest = null;
		pay("EnchanceCar_1", 5000000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.lge_desc_eh_car_1), shadowOf(dialog).getMessage());
		// The title is the item's priceTips and the image comes from getItemImageIds, as feeDialog
		// builds them.
		assertEquals("4,000,000 gold", shadowOf(dialog).getTitle());
		ImageView image = (ImageView) shadowOf(dialog).getView();
		assertEquals(R.drawable.streng_pop_dhf, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertNotNull(banner.lastRequest);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1000000, PlayerInfo.getMoney());

		pay("Map", 5000000);
		// Cancel reports PAY_RESULT_CANCEL_BY_USER through payFail, so the cancel toast shows and
		// no success is counted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.lge_pay_cancel), toast());
		assertEquals(1, successes);

		pay("Map", 6000000);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, PlayerInfo.getMoney());
		assertEquals(2, successes);
	}

	@Test
	public void catalogue() {
		Fee fee = Fee.getSingleton();
		assertEquals("gold", fee.getPayItem("Gold").payId);
		assertEquals(R.drawable.buy_pop_money, fee.getItemImageIds("Gold"));
		// getPayItemByPayID maps a store id back to its item, where the base Fee version returns
		// null.
		assertEquals("AddTime", fee.getPayItemByPayID("add_time").name);
		assertNull(fee.getPayItem("DoublePrize"));
		assertNull(fee.getPayItemByPayID("unknown"));
		// Unlike getPayItem, getItemImageIds on an unknown item is expected to throw
		// NullPointerException.
		try {
			fee.getItemImageIds("DoublePrize");
			fail();
		} catch (NullPointerException expected) {
		}
		Fee.init(activity, Fee.PaySdkType.NO_PAY);
		assertEquals(R.drawable.buy_pop_lxfd, Fee.getSingleton().getItemImageIds("Missile"));
		assertNull(Fee.getSingleton().getPayItem("Gold"));
		assertNull(Fee.getSingleton().getPayItemByPayID("130827009559"));
	}

	@Test
	public void unknownItemFailsQuietly() {
		pay("Rocket", 100);
		// An unknown item fails with PAY_RESULT_NOITEM, which shows no toast and leaves money
		// alone.
		assertNull(toast());
		assertEquals(100, PlayerInfo.getMoney());
	}

	@Test
	public void storePriceListAndStorePurchase() {
		HashMap<String, String> prices = new HashMap<String, String>();
		prices.put("gold", "USD 4.99");
		PayControl.getInstance().nativePriceInfo(prices);
		assertEquals("USD 4.99", Fee.getSingleton().getPayItem("Gold").priceTips);

		PlayerInfo.setMoney(0);
		// A failed store result credits nothing; a successful one for gold adds 6,000,000.
		PayControl.getInstance().nativePayFinished("add_time", false);
		assertEquals(0, PlayerInfo.getMoney());
		PayControl.getInstance().nativePayFinished("gold", true);
		assertEquals(6000000, PlayerInfo.getMoney());
	}

	@Test
	public void payFailMessages() {
		// Codes 2 to 8 pair with the texts in order, and each call must show its matching toast.
		int[] codes = { 2, 3, 4, 5, 6, 7, 8 };
		int[] texts = { R.string.lge_pay_fail, R.string.lge_pay_payed, R.string.lge_pay_cancel, R.string.lge_pay_free,
				R.string.lge_pay_no_operator, R.string.lge_pay_not_enough_gold, R.string.lge_pay_no_net };
		for (int i = 0; i < codes.length; i++) {
			handler.payFail(activity, codes[i]);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(activity.getString(texts[i]), toast());
		}
		handler.payFail(activity, PayResult.PAY_RESULT_NOITEM);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(7, ShadowToast.shownToastCount());
		// Code 11 has no text. It surfaces as a RuntimeException when the looper runs the queued
		// work, and its message holds the formatted fail-code string.
		handler.payFail(activity, 11);
		try {
			shadowOf(Looper.getMainLooper()).idle();
			fail();
		} catch (RuntimeException expected) {
			assertTrue(expected.getMessage().contains(activity.getString(R.string.lge_pay_fail_code, 11)));
		}
	}
}
