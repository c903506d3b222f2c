// Stand-in for the f3d engine's game factory (the engine is not part of this code): one GameHandler a game name.
package com.belletra.f3d.framework;

import com.belletra.f3d.components.GameHandler;

import java.util.HashMap;
import java.util.Map;

public class GameFactory
{
	private static final Map<String, GameHandler> games = new HashMap<String, GameHandler>();

	public static GameHandler getGameHandler(String name)
	{
		return games.computeIfAbsent(name, key -> new GameHandler());
	}

	public static boolean isGameRuning(String name)
	{
		return games.containsKey(name);
	}
}
