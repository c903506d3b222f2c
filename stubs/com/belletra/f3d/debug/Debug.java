// Stand-in for the f3d engine's debug checks (the engine is not part of this code).
package com.belletra.f3d.debug;

public class Debug
{
	public static void assertNotNull(Object object)
	{
		if (object == null)
		{
			throw new NullPointerException("assertNotNull");
		}
	}
}
