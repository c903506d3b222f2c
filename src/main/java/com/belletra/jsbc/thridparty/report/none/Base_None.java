/*
 * Base reporter whose onPause ignores its context entirely.
 */
package com.belletra.jsbc.thridparty.report.none;

import android.content.Context;

import com.belletra.jsbc.thridparty.report.Base;

public class Base_None extends Base
{
	@Override
	public void onPause(Context context)
	{
	}
}
