/*
 * Event reporting hook; MainActivity passes null for kv.
 */
package com.belletra.jsbc.thridparty.report;

import android.content.Context;

import java.util.Map;

public abstract class Event
{
	public abstract void onEvent(Context context, String eventId, Map<String, Object> kv);
}
