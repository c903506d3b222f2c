// Stand-in for the f3d engine's music player (the engine is not part of this code): it keeps whether it was released.
package com.belletra.f3d.audio;

public class AudioPlayer
{
	private static final AudioPlayer singleton = new AudioPlayer();
	public boolean destroyed;

	public static AudioPlayer getSingleton()
	{
		return singleton;
	}

	public void destory()
	{
		destroyed = true;
	}
}
