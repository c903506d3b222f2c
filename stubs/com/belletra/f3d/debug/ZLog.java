// Stand-in for the f3d engine's log switch (the engine is not part of this code).
package com.belletra.f3d.debug;

public class ZLog
{
	public static boolean enabled;

	public static void enable()
	{
		enabled = true;
	}

	public static void disable()
	{
		enabled = false;
	}
}
