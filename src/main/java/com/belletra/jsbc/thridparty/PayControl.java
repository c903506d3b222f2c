/*
 * Supplies the Google payment backend to the shared pay-control base, registers four product ids
 * after base initialization, and exposes a lazily created singleton.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;

import com.yeekoo.pay.iPay;
import com.yeekoo.pay.libgoogle.PayGoogle;

public class PayControl extends PayControlBase {
	@Override
	protected iPay onCreatePay() {
		return new PayGoogle(this);
	}

	@Override
	public void init(Activity act) {
		super.init(act);
		PayGoogle payGoogle = (PayGoogle)pay;
		// These ids match the payIds of Gold, GoldRaceTicket, AddTime and AutoEatGold.
		String[] productid = { "gold", "gold_race_ticket", "add_time", "auto_eat_gold" };
		payGoogle.init(productid);
	}

	public static PayControl getInstance() {
		if (instance == null) {
			instance = new PayControl();
		}
		return (PayControl) instance;
	}
}
