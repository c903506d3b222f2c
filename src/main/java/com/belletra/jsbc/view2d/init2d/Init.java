/*
 * Copies PlayerInfo's money and last login time to and from private preferences. MainActivity
 * calls load on creation, and changes persist only once save runs.
 */
package com.belletra.jsbc.view2d.init2d;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps PlayerInfo in SharedPreferences between starts.
 */
public class Init
{
	private static final String PREFS = "PlayerInfo";

	public static void load(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		PlayerInfo.setMoney(prefs.getInt("money", 0));
		// When nothing is stored, money starts at 0 and the last login is now.
		PlayerInfo.mLastLoginDate = prefs.getLong("lastLoginDate", System.currentTimeMillis());
	}

	public static void save(Context context)
	{
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putInt("money", PlayerInfo.getMoney())
				.putLong("lastLoginDate", PlayerInfo.mLastLoginDate)
				.commit();
	}
}
