// Stand-in for the f3d engine's sound player (the engine is not part of this code): it keeps the last sound played.
package com.belletra.f3d.audio;

public class SoundPlayer
{
	private static final SoundPlayer singleton = new SoundPlayer();
	public int lastSound;

	public static SoundPlayer getSingleton()
	{
		return singleton;
	}

	public void playSound(int soundId)
	{
		lastSound = soundId;
	}
}
