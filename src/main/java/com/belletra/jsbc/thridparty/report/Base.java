/*
 * Reporting base; each implementation must supply onPause.
 */
package com.belletra.jsbc.thridparty.report;

import android.content.Context;

public abstract class Base
{
	public abstract void onPause(Context context);
}
