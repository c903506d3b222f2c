/*
 * Player's gold and last login time in milliseconds, held as process-wide static state.
 */
package com.belletra.jsbc.view2d.init2d;

/**
 * 玩家信息：金币和上次登录时间。
 */
public class PlayerInfo
{
	private static int mMoney = 0;
	/** ms */
	public static long mLastLoginDate;

	public static int getMoney()
	{
		return mMoney;
	}

	public static void setMoney(int money)
	{
		mMoney = money;
	}
}
