// Stand-in for the f3d engine's utilities (the engine is not part of this code): only what the game calls.
package com.belletra.f3d.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class WooUtils
{
	/** The last message the engine's main thread took: pause (3400), resume (3401) or restart (3402). */
	public static Message lastMessage;

	public static Handler mainThreadHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			lastMessage = Message.obtain(msg);
		}
	};
}
