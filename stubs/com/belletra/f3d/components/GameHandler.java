// Stand-in for the f3d engine's game handler (the engine is not part of this code): it keeps the last message it took.
package com.belletra.f3d.components;

public class GameHandler
{
	public int lastWhat;
	public Object lastObject;

	public void sendMessage(int what, Object object)
	{
		lastWhat = what;
		lastObject = object;
	}
}
