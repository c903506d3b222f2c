/*
 * Sells items through two routes. Items with a positive priceGold are bought with in-game money.
 * Every other item is sent by its payId to the PayControl singleton, whose PayListen callback
 * reports the result later. initPayItem fills two maps keyed by item name, one holding PayItem
 * data and one holding popup drawable ids, and getPayItemByPayID searches the first by payId so
 * ids from the payment service can be matched back to items. The current activity is passed on to
 * PayControl when it changes, and showing the fee dialog or changing whether it can close also
 * sends a Report event.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;
import android.content.Context;

import com.belletra.jsbc.thridparty.report.Report;
import com.belletra.jsbc.util.Handler3D;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.yeekoo.pay.PayListen;
import com.zm.game.cr3d.R;

import java.util.HashMap;
import java.util.Map;

/**
 * GamePayBase sdk接口<br/>
 * 调支付SDK时可参考此类。
 */
public class Fee_GameBase extends Fee {
	/**
	 * Entries 1 to 4 are the item keys whose payIds are, in the same order, the four product ids
	 * that PayControl.init registers.
	 */
	public static String[] id2name = new String[] { "", "Gold",
		"GoldRaceTicket", "AddTime", "AutoEatGold" };
	
	private boolean mIsPaying = false;
	private Map<String, PayItem> payItems = new HashMap<String, PayItem>();
	private Map<String, Integer> mItemImageIds = new HashMap<String, Integer>();
	/**
	 * Drawable ids chosen by position in initPayItem, for example 3 for Gold, 13 for AddTime and
	 * 16 for GoldRaceTicket.
	 */
	private Integer[] mImageIds = new Integer[] { R.drawable.buy_pop_lxfd,
			R.drawable.buy_pop_pllb, R.drawable.buy_pop_fcdc,
			R.drawable.buy_pop_money, R.drawable.buy_pop_lbjn,
			R.drawable.buy_pop_bmw, R.drawable.buy_pop_bjdwl,
			R.drawable.streng_pop_dhf, R.drawable.streng_pop_lbjn,
			R.drawable.streng_pop_bmw, R.drawable.streng_pop_bjdwl,
			R.drawable.buy_pop_map, R.drawable.buy_pop_ykqyd,R.drawable.buy_pop_xgy,R.drawable.buy_pop_qsq,R.drawable.buy_pop_sjsd,R.drawable.buy_pop_hjsd,R.drawable.buy_pop_money4};
	
	/**
	 * mContext is set before initPayItem because every description string is read through it.
	 */
	public Fee_GameBase(Activity context) {
		super(context);
		
		mContext = context;
		
		// 初始化付费道具
		initPayItem();
	}
	
	/**
	 * Hands the new activity to the PayControl singleton, so the activity it holds follows the one
	 * this fee object now works with.
	 */
	@Override
	protected void onActivityChanged(Activity activity) {
		PayControl.getInstance().setAct(activity);
	}
	
	@Override
	public PaySdkType getType() {
		return PaySdkType.GAME_BASE;
	}

	/**
	 * Prices fall into two kinds: the Car, EnchanceCar, Map and AddSpeed items set priceGold and
	 * are paid from in-game money, while Missile, Mine, SpeedUp, AutoEatGold, AddTime,
	 * GoldRaceTicket and Gold set no priceGold and go to the payment service.
	 */
	private void initPayItem() {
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

		
		PayItem Missile = new PayItem();
		Missile.name = "Missile";// 必须跟道具名称一致。
		Missile.priceRmb = 2;
		Missile.buyNum = 1;
		// For these items payId equals the item key, and it is the id sent to PayControl.Pay.
		Missile.payId = "Missile";
		Missile.desc = mContext.getResources().getString(
				R.string.lge_desc_missile);
		payItems.put("Missile", Missile);
		mItemImageIds.put("Missile", mImageIds[0]);

		PayItem Mine = new PayItem();
		Mine.name = "Mine";// 必须跟道具名称一致。
		Mine.priceRmb = 2;
		Mine.buyNum = 1;
		Mine.payId = "Mine";
		Mine.desc = mContext.getResources().getString(R.string.lge_desc_mine);
		payItems.put("Mine", Mine);
		mItemImageIds.put("Mine", mImageIds[1]);

		PayItem SpeedUp = new PayItem();
		SpeedUp.name = "SpeedUp";// 必须跟道具名称一致。
		SpeedUp.priceRmb = 2;
		SpeedUp.buyNum = 1;
		SpeedUp.payId = "SpeedUp";
		SpeedUp.desc = mContext.getResources().getString(
				R.string.lge_desc_speedup);
		payItems.put("SpeedUp", SpeedUp);
		mItemImageIds.put("SpeedUp", mImageIds[2]);
		
		PayItem mapItem = new PayItem();
		mapItem.name = "Map";
		mapItem.priceGold = 6000000;
		mapItem.payId = "Map";
		mapItem.priceTips = "6,000,000 gold";
		mapItem.showDlg = true;
		mapItem.desc = mContext.getResources().getString(R.string.lge_desc_map);
		payItems.put("Map", mapItem);
		mItemImageIds.put("Map", mImageIds[11]);

		
		PayItem AddSpeed = new PayItem();
		AddSpeed.name = "AddSpeed";// 必须跟道具名称一致。
		AddSpeed.priceGold = 60000;
		AddSpeed.buyNum = 1;
		AddSpeed.payId = "AddSpeed";
		AddSpeed.priceTips = "60,000 gold";
		AddSpeed.desc = mContext.getResources().getString(
				R.string.lge_desc_addspeed);
		payItems.put("AddSpeed", AddSpeed);
		mItemImageIds.put("AddSpeed", mImageIds[12]);

		PayItem DoublePrize = new PayItem();
		DoublePrize.name = "DoublePrize";// 必须跟道具名称一致。
		DoublePrize.payId = "DoublePrize";
		DoublePrize.buyNum = 1;
		DoublePrize.priceRmb =200;
		DoublePrize.priceTips = "USD 1.0";
		DoublePrize.desc = mContext.getResources().getString(
				R.string.lge_desc_doubleprize);

		PayItem AutoEatGold = new PayItem();
		AutoEatGold.name = "AutoEatGold";// 必须跟道具名称一致。
		// Here payId differs from the key; getPayItemByPayID maps this id back to the AutoEatGold
		// item.
		AutoEatGold.payId = "auto_eat_gold";
		AutoEatGold.buyNum = 1;
		AutoEatGold.priceRmb = 200;
		AutoEatGold.priceTips = "USD 1.0";
		AutoEatGold.desc = mContext.getResources().getString(
				R.string.lge_desc_autoeatgold);
		payItems.put("AutoEatGold", AutoEatGold);
		mItemImageIds.put("AutoEatGold", mImageIds[15]);

		PayItem AddTime = new PayItem();
		AddTime.name = "AddTime";// 必须跟道具名称一致。
		AddTime.payId = "add_time";
		AddTime.buyNum = 1;
		AddTime.priceRmb = 200;
		AddTime.priceTips = "USD 1.0";
		AddTime.desc = mContext.getResources().getString(R.string.lge_desc_addtime);
		payItems.put("AddTime", AddTime);
		mItemImageIds.put("AddTime", mImageIds[13]);

		PayItem GoldRaceTicket = new PayItem();
		GoldRaceTicket.name = "GoldRaceTicket";// 必须跟道具名称一致。
		GoldRaceTicket.payId = "gold_race_ticket";
		GoldRaceTicket.buyNum = 1;
		GoldRaceTicket.priceRmb = 200;
		GoldRaceTicket.priceTips = "";
		GoldRaceTicket.showDlg = true;
		GoldRaceTicket.desc = mContext.getResources().getString(
				R.string.lge_desc_goldraceticket);
		payItems.put("GoldRaceTicket", GoldRaceTicket);
		mItemImageIds.put("GoldRaceTicket", mImageIds[16]);

		PayItem Gold = new PayItem();
		Gold.name = "Gold";// 必须跟金币名称一致。
		Gold.priceRmb = 600;
		Gold.giveGold = 6000000;
		// One of the four product ids that PayControl.init registers with the Google payment
		// library.
		Gold.payId = "gold";
		Gold.showDlg = true;
		Gold.desc = mContext.getResources().getString(R.string.lge_desc_6m_gold);
		payItems.put("Gold", Gold);
		mItemImageIds.put("Gold", mImageIds[3]);
		
	}

	@Override
	public PayItem getPayItem(String type) {
		return payItems.get(type);
	}
	
	/**
	 * Scans payItems in order and returns the first item whose payId equals productID, or null if
	 * none matches or productID is null; the payIds of the registered items are all distinct, so
	 * at most one can match.
	 */
	@Override
	public PayItem getPayItemByPayID(String productID) {
		for(Map.Entry<String, PayItem> item : payItems.entrySet()) {
			if(item.getValue().payId.equals(productID)) {
				return item.getValue();
			}
		}
		return null;
	}
	
	/**
	 * type must be a key in mItemImageIds; for a missing key, unboxing the null result to int
	 * throws NullPointerException.
	 */
	@Override
	public int getItemImageIds(String type) {
		return mItemImageIds.get(type);
	}

	@Override
	protected void doPay(final String orderId, final PayItem item,
			boolean needPause, final PayResult handler) {
		System.out.println("doPay -------- needPause = " + needPause);
		if(needPause) {
			Handler3D.pauseGameWithoutMenu();
		}
		// Gold-priced items are settled at once from PlayerInfo money, and the handler is called
		// before doPay returns.
		if (item.priceGold > 0) {
			// Example: with money 10,000,000, Car_3 at 6,880,000 leaves 3,120,000. Not enough
			// money fails with PAY_RESULT_LACK_MONEY.
			if (item.priceGold <= PlayerInfo.getMoney()) {
				//有钻石，表示是钻石计费
				PlayerInfo.setMoney(PlayerInfo.getMoney() - item.priceGold);
				Handler3D.resumeGame();
				
				onPaySuccess(orderId, item.name, item.priceRmb);
				handler.paySuccess(false);
				System.out.println("onSuccess -------- ");
			} else {
				handler.payFail(mContext, PayResult.PAY_RESULT_LACK_MONEY);
			}
		} else {
			// Items without a positive priceGold go to the payment service, and the result arrives
			// later through PayFinished; orderId, item and handler are final so the anonymous
			// listener can capture them.
			PayControl.getInstance().Pay(item.payId, new PayListen() {
				@Override
				public void PayFinished(String payID, boolean flag) {
					if (flag) {
						// Only a successful result resumes the game, then notifies the base class
						// before the caller's handler.
						Handler3D.resumeGame();
						
						Fee_GameBase.this.onPaySuccess(orderId, item.name, item.priceRmb);
						handler.paySuccess(false);
					} else {
						// PAY_RESULT_FAIL marks a failed payment-service result, distinct from
						// PAY_RESULT_LACK_MONEY for not enough in-game money.
						handler.payFail(Fee_GameBase.this.mContext, PayResult.PAY_RESULT_FAIL);
					}
				}
			});
		}
	}
	
	@Override
	protected void doDestroy(Context context) {
	}
	
	/**
	 * Lets the base class show the dialog first, then logs a showDlg event through Report.
	 */
	@Override
	protected void feeDialog(final String orderId, final PayItem item,
			boolean needPause, PayResult handler) {
		super.feeDialog(orderId, item, needPause, handler);
		
		Report.event.onEvent(mContext, "showDlg", null);
	}

	/**
	 * Lets the base class apply the setting, then logs closeDlg whether canClose is true or false.
	 */
	@Override
	protected void setFeeDialogCanClose(boolean canClose) {
		super.setFeeDialogCanClose(canClose);
		
		Report.event.onEvent(mContext, "closeDlg", null);
	}
}
