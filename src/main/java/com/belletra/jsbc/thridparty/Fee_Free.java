/*
 * Runs purchases entirely with in-game money. The constructor builds a catalog of pay items keyed
 * by name, and each registered item is paired with a popup image from a fixed drawable list. doPay
 * then deducts an item's priceGold from the player's money when enough is held. getPayItem and
 * getItemImageIds only read the two maps that initPayItem fills once, so the keys callers pass
 * must equal the item names. A successful purchase is reported to the base class through
 * onPaySuccess and then to the caller's PayResult, and a shortfall reports PAY_RESULT_LACK_MONEY.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;
import android.content.Context;

import com.belletra.jsbc.util.Handler3D;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.zm.game.cr3d.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付sdk接口<br/>
 * 调支付SDK时可参考此类。
 */
class Fee_Free extends Fee {
	/**
	 * Set when doPay starts and cleared at its end; a doPay call that arrives while it is set
	 * returns at once, without pausing the game or calling the handler.
	 */
	private boolean mIsPaying = false;
	/**
	 * Maps an item key to its PayItem; each key is the same string as that item's name field, so a
	 * lookup by item.name finds the item.
	 */
	private Map<String, PayItem> payItems = new HashMap<String, PayItem>();
	/**
	 * Maps an item key to the drawable shown in its purchase popup; entries are added right after
	 * the matching payItems entry, so both maps share keys.
	 */
	private Map<String, Integer> mItemImageIds = new HashMap<String, Integer>();
	/**
	 * Drawable ids chosen by position in initPayItem, for example index 0 for Missile, 7 for
	 * EnchanceCar_1 and 11 for Map; reordering this array changes which image each item shows.
	 */
	private Integer[] mImageIds = new Integer[] { R.drawable.buy_pop_lxfd,
			R.drawable.buy_pop_pllb, R.drawable.buy_pop_fcdc,
			R.drawable.buy_pop_money, R.drawable.buy_pop_lbjn,
			R.drawable.buy_pop_bmw, R.drawable.buy_pop_bjdwl,
			R.drawable.streng_pop_dhf, R.drawable.streng_pop_lbjn,
			R.drawable.streng_pop_bmw, R.drawable.streng_pop_bjdwl,
			R.drawable.buy_pop_map, R.drawable.buy_pop_ykqyd,R.drawable.buy_pop_xgy,R.drawable.buy_pop_qsq,R.drawable.buy_pop_sjsd,R.drawable.buy_pop_hjsd};
	
	/**
	 * mContext is assigned before initPayItem runs because initPayItem reads every description
	 * string through it.
	 */
	Fee_Free(Activity context) {
		super(context);
		
		mContext = context;
		
		// 初始化付费道具
		initPayItem();
	}
	
	@Override
	public PaySdkType getType() {
		return PaySdkType.NO_PAY;
	}

	/**
	 * Builds the catalog with fixed prices, pay ids and localized descriptions; doPay charges only
	 * priceGold, comparing it against the player's money.
	 */
	private void initPayItem() {
		//这里的支出方式是只有钻石，没有现金
		PayItem Missile = new PayItem();
		Missile.name = "Missile";//必须跟道具名称一致。
		Missile.priceGold = 60000;
		Missile.buyNum = 1;
		Missile.payId = "130827009559";
		// priceTips is display text only and must be kept in step with priceGold by hand, here
		// 60000 shown as "60,000 gold".
		Missile.priceTips = "60,000 gold";
		Missile.desc = mContext.getResources().getString(R.string.lge_desc_missile);
		payItems.put("Missile", Missile);
		mItemImageIds.put("Missile", mImageIds[0]);
		
		PayItem Mine = new PayItem();
		Mine.name = "Mine";//必须跟道具名称一致。
		Mine.priceGold = 60000;
		Mine.buyNum = 1;
		Mine.payId = "130827009560";
		Mine.priceTips = "60,000 gold";
		Mine.desc = mContext.getResources().getString(R.string.lge_desc_mine);
		payItems.put("Mine", Mine);
		mItemImageIds.put("Mine", mImageIds[1]);
		
		PayItem SpeedUp = new PayItem();
		SpeedUp.name = "SpeedUp";//必须跟道具名称一致。
		SpeedUp.priceGold = 60000;
		SpeedUp.buyNum = 1;
		SpeedUp.payId = "130827009558";
		SpeedUp.priceTips = "60,000 gold";
		SpeedUp.desc = mContext.getResources().getString(R.string.lge_desc_speedup);
		payItems.put("SpeedUp", SpeedUp);
		mItemImageIds.put("SpeedUp", mImageIds[2]);
		
		//金币计费
		PayItem Gold = new PayItem();
		Gold.name = "Gold";//必须跟金币名称一致。
		Gold.priceGold = 6;
		Gold.giveGold = 6000000;
		Gold.payId = "130628006426";
		Gold.desc = mContext.getResources().getString(R.string.lge_desc_6m_gold);
		
		//汽车计费
		PayItem Car_2 = new PayItem();
		Car_2.name = "Car_2";
		Car_2.priceGold= 10880000;
		Car_2.payId = "130628006429";
		Car_2.desc = mContext.getResources().getString(R.string.lge_desc_car_2);
		payItems.put("Car_2", Car_2);
		mItemImageIds.put("Car_2", mImageIds[4]);
		
		PayItem Car_3 = new PayItem();
		Car_3.name = "Car_3";
		Car_3.priceGold= 6880000;
		Car_3.payId = "130628006428";
		Car_3.desc = mContext.getResources().getString(R.string.lge_desc_car_3);
		payItems.put("Car_3", Car_3);
		mItemImageIds.put("Car_3", mImageIds[5]);
		
		PayItem Car_4 = new PayItem();
		Car_4.name = "Car_4";
		Car_4.priceGold= 38880000;
		Car_4.payId = "130628006430";
		Car_4.desc = mContext.getResources().getString(R.string.lge_desc_car_4);
		payItems.put("Car_4", Car_4);
		mItemImageIds.put("Car_4", mImageIds[6]);
		
		PayItem EnchanceCar_1 = new PayItem();
		EnchanceCar_1.name = "EnchanceCar_1";
		EnchanceCar_1.priceGold = 4000000;
		EnchanceCar_1.payId = "130628006436";
		EnchanceCar_1.priceTips = "4,000,000 gold";
		// In this class showDlg is set only on the four EnchanceCar items and the Map item.
		EnchanceCar_1.showDlg = true;
		EnchanceCar_1.desc = mContext.getResources().getString(R.string.lge_desc_eh_car_1);
		payItems.put("EnchanceCar_1", EnchanceCar_1);
		mItemImageIds.put("EnchanceCar_1", mImageIds[7]);
		
		PayItem EnchanceCar_2 = new PayItem();
		EnchanceCar_2.name = "EnchanceCar_2";
		EnchanceCar_2.priceGold = 6000000;
		EnchanceCar_2.payId = "130827009551";
		EnchanceCar_2.priceTips = "6,000,000 gold";
		EnchanceCar_2.showDlg = true;
		EnchanceCar_2.desc = mContext.getResources().getString(R.string.lge_desc_eh_car_2);
		payItems.put("EnchanceCar_2", EnchanceCar_2);
		mItemImageIds.put("EnchanceCar_2", mImageIds[8]);
		
		PayItem EnchanceCar_3 = new PayItem();
		EnchanceCar_3.name = "EnchanceCar_3";
		EnchanceCar_3.priceGold = 4000000;
		EnchanceCar_3.payId = "130827009550";
		EnchanceCar_3.priceTips = "4,000,000 gold";
		EnchanceCar_3.showDlg = true;
		EnchanceCar_3.desc = mContext.getResources().getString(R.string.lge_desc_eh_car_3);
		payItems.put("EnchanceCar_3", EnchanceCar_3);
		mItemImageIds.put("EnchanceCar_3", mImageIds[9]);
		
		PayItem EnchanceCar_4 = new PayItem();
		EnchanceCar_4.name = "EnchanceCar_4";
		EnchanceCar_4.priceGold = 8000000;
		EnchanceCar_4.payId = "130827009552"; 
		EnchanceCar_4.priceTips = "8,000,000 gold";
		EnchanceCar_4.showDlg = true;
		EnchanceCar_4.desc = mContext.getResources().getString(R.string.lge_desc_eh_car_4);
		payItems.put("EnchanceCar_4", EnchanceCar_4);
		mItemImageIds.put("EnchanceCar_4", mImageIds[10]);
		
		PayItem mapItem = new PayItem();
		mapItem.name = "Map";
		mapItem.priceGold = 1000000;
		mapItem.payId = "130827009566";
		mapItem.priceTips = "1,000,000 gold";
		mapItem.showDlg = true;
		mapItem.desc = mContext.getResources().getString(R.string.lge_desc_map);
		payItems.put("Map", mapItem);
		mItemImageIds.put("Map", mImageIds[11]);
		
		PayItem AddSpeed = new PayItem();
		AddSpeed.name = "AddSpeed";//必须跟道具名称一致。
		AddSpeed.priceGold = 60000;
		AddSpeed.buyNum = 1;
		AddSpeed.payId = "130827009557";
		AddSpeed.priceTips = "60,000 gold";
		AddSpeed.desc = mContext.getResources().getString(R.string.lge_desc_addspeed);
		
		PayItem AddTime = new PayItem();
		AddTime.name = "AddTime";//必须跟道具名称一致。
		AddTime.payId = "130827009556";
		AddTime.buyNum = 1;
		AddTime.priceGold = 60000;
		AddTime.priceTips = "60,000 gold";
		AddTime.desc = mContext.getResources().getString(R.string.lge_desc_addtime);
		
		PayItem DoublePrize = new PayItem();
		DoublePrize.name = "DoublePrize";//必须跟道具名称一致。
		DoublePrize.payId = "130827009555";
		DoublePrize.buyNum = 1;
		DoublePrize.priceGold = 60000;
		DoublePrize.priceTips = "60,000 gold";
		DoublePrize.desc = mContext.getResources().getString(R.string.lge_desc_doubleprize);
		
		PayItem AutoEatGold = new PayItem();
		AutoEatGold.name = "AutoEatGold";//必须跟道具名称一致。
		AutoEatGold.payId = "130827009554";
		AutoEatGold.buyNum = 1;
		AutoEatGold.priceGold = 60000;
		AutoEatGold.priceTips = "60,000 gold";
		AutoEatGold.desc = mContext.getResources().getString(R.string.lge_desc_autoeatgold);
		
		PayItem GoldRaceTicket = new PayItem();
		GoldRaceTicket.name = "GoldRaceTicket";//必须跟道具名称一致。
		GoldRaceTicket.payId = "130827009553";
		GoldRaceTicket.buyNum = 1;
		GoldRaceTicket.priceRmb = 200;
		GoldRaceTicket.desc = mContext.getResources().getString(R.string.lge_desc_goldraceticket);
	}
	
	/**
	 * Returns null for any key that initPayItem did not put into payItems.
	 */
	@Override
	public PayItem getPayItem(String type) {
		return payItems.get(type);
	}
	
	/**
	 * type must be a key in mItemImageIds; for any other key the map returns null, and unboxing
	 * that null to int throws NullPointerException.
	 */
	@Override
	public int getItemImageIds(String type) {
		return mItemImageIds.get(type);
	}
	
	@Override
	protected void doPay(String orderId, PayItem item, boolean needPause, PayResult handler) {
		if(mIsPaying) {
			return;
		}
		mIsPaying = true;
		System.out.println("doPay -------- needPause = " + needPause);
		// needPause pauses the game without showing its menu; the success branch below resumes it.
		if(needPause) {
			Handler3D.pauseGameWithoutMenu();
		}
		// Only items with a positive priceGold are charged here; the comparison uses <=, so
		// spending down to exactly zero works, e.g. money 60,000 buys Missile and leaves 0.
		if (item.priceGold > 0) {
			// Example: with money 100,000, Missile at 60,000 leaves 40,000. With money 59,999 the
			// purchase fails with PAY_RESULT_LACK_MONEY.
			if (item.priceGold <= PlayerInfo.getMoney()) {
				//有钻石，表示是钻石计费
				PlayerInfo.setMoney(PlayerInfo.getMoney() - item.priceGold);
				Handler3D.resumeGame();
				
				// onPaySuccess notifies the base class before handler.paySuccess notifies the
				// caller, passing the order id, the item name and priceRmb.
				onPaySuccess(orderId, item.name, item.priceRmb);
				handler.paySuccess(false);
				System.out.println("onSuccess -------- ");
			} else {
				handler.payFail(mContext, PayResult.PAY_RESULT_LACK_MONEY);
			}
		}
		// Reached on every path through doPay, including a shortfall or a priceGold of zero, so
		// the next purchase is not blocked.
		mIsPaying = false;
	}
	
	@Override
	protected void doDestroy(Context context) {
	}
}
