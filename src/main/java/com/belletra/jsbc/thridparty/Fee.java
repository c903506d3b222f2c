/*
 * Picks one payment backend and buys catalogue items through it. init keeps a single static Fee,
 * and reuses it when the requested kind matches. pay looks the item up by its type name and fails
 * with PAY_RESULT_NOITEM when there is none. Otherwise it either shows a confirm dialog or goes
 * straight to the subclass's doPay. onPaySuccess credits the item's giveGold to PlayerInfo.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.zm.game.cr3d.R;

/**
 * 支付基类：Fee.init 按支付SDK类型创建单例，pay 按道具类型购买。
 */
public abstract class Fee {
	public enum PaySdkType {
		NO_PAY, GAME_BASE
	}

	/**
	 * One purchasable catalogue entry: showDlg sends pay through the confirm dialog, and giveGold
	 * is the gold that onPaySuccess adds.
	 */
	public static class PayItem {
		public String name;
		public String payId;
		public String desc;
		public String priceTips;
		public int priceGold;
		public int priceRmb;
		public int giveGold;
		public int buyNum;
		public boolean showDlg;
	}

	private static Fee mSingleton;

	protected Context mContext;
	private AlertDialog mFeeDialog;

	public Fee(Activity context) {
		mContext = context;
	}

	public static Fee getSingleton() {
		return mSingleton;
	}

	public static void init(Activity activity, PaySdkType type) {
		// The same kind keeps the existing instance and its state, and only a different activity
		// is swapped in and announced through onActivityChanged. Example: init(a, GAME_BASE) then
		// init(b, GAME_BASE) keeps the object and sets mContext to b.
		if (mSingleton != null && mSingleton.getType() == type) {
			if (mSingleton.mContext != activity) {
				mSingleton.mContext = activity;
				mSingleton.onActivityChanged(activity);
			}
			return;
		}
		switch (type) {
		case NO_PAY:
			mSingleton = new Fee_Free(activity);
			break;
		case GAME_BASE:
			mSingleton = new Fee_GameBase(activity);
			break;
		default:
			throw new RuntimeException("错误的支付SDK类型: " + type);
		}
	}

	public abstract PaySdkType getType();

	public abstract PayItem getPayItem(String type);

	public abstract int getItemImageIds(String type);

	protected abstract void doPay(String orderId, PayItem item, boolean needPause, PayResult handler);

	protected abstract void doDestroy(Context context);

	public PayItem getPayItemByPayID(String productID) {
		return null;
	}

	protected void onActivityChanged(Activity activity) {
	}

	/**
	 * Buys the item of this type: through the buy dialog when the item asks for one, else at once.
	 */
	public void pay(String type, boolean needPause, PayResult handler) {
		// The current time in milliseconds is the order id, so two pays in the same millisecond
		// share one.
		String orderId = String.valueOf(System.currentTimeMillis());
		PayItem item = getPayItem(type);
		if (item == null) {
			handler.payFail(mContext, PayResult.PAY_RESULT_NOITEM);
		} else if (item.showDlg) {
			feeDialog(orderId, item, needPause, handler);
		} else {
			doPay(orderId, item, needPause, handler);
		}
	}

	protected void feeDialog(final String orderId, final PayItem item,
			final boolean needPause, final PayResult handler) {
		ImageView image = new ImageView(mContext);
		image.setImageResource(getItemImageIds(item.name));
		mFeeDialog = new AlertDialog.Builder(mContext)
				.setTitle(item.priceTips)
				.setMessage(item.desc)
				.setView(image)
				.setPositiveButton(R.string.lge_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						doPay(orderId, item, needPause, handler);
					}
				})
				.setNegativeButton(R.string.lge_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.payFail(mContext, PayResult.PAY_RESULT_CANCEL_BY_USER);
					}
				})
				.create();
		mFeeDialog.show();
		// Right after showing, the dialog cannot be dismissed with back or an outside tap, so the
		// player must press one of its two buttons.
		setFeeDialogCanClose(false);
	}

	/** Whether the open buy dialog can be closed without a choice. */
	protected void setFeeDialogCanClose(boolean canClose) {
		if (mFeeDialog != null) {
			mFeeDialog.setCancelable(canClose);
		}
	}

	/** Credits the bought item to the player: its giveGold goes to the player's money. */
	protected void onPaySuccess(String orderId, String name, int priceRmb) {
		// The item is looked up again by name, so a name with no item throws NullPointerException.
		// Example: 1,000 gold plus giveGold 6,000,000 gives 6,001,000.
		PlayerInfo.setMoney(PlayerInfo.getMoney() + getPayItem(name).giveGold);
	}
}
