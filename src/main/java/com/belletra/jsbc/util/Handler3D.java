/*
 * Provides static shortcuts that send numeric commands into the game engine. Pause, resume and
 * restart go to the main-thread handler in WooUtils. Race start, control mode and item use go to
 * the GameHandler registered as "CAR". sendMessage is the only path that first checks the game is
 * running. useItem maps item names to codes and plays a sound for weapons.
 */
package com.belletra.jsbc.util;

import android.os.Message;

import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.components.GameHandler;
import com.belletra.f3d.entity.GameEntity;
import com.belletra.f3d.framework.GameFactory;
import com.belletra.f3d.util.WooUtils;
import com.zm.game.cr3d.R;

public class Handler3D
{
	public static void restartGame()
	{
		// back to start
		WooUtils.mainThreadHandler.sendEmptyMessage(3402);
	}

	public static void pauseGameWithMenu()
	{
		if (WooUtils.mainThreadHandler != null)
		{
			Message msg = Message.obtain();
			msg.what = 3400; // pause game
			// arg1 tells the handler whether to show the pause menu: 1 here, 0 in
			// pauseGameWithoutMenu.
			msg.arg1 = 1;
			WooUtils.mainThreadHandler.sendMessage(msg);
		}
	}
	
	public static void pauseGameWithoutMenu()
	{
		if (WooUtils.mainThreadHandler != null)
		{
			Message msg = Message.obtain();
			msg.what = 3400; // pause game
			msg.arg1 = 0;
			WooUtils.mainThreadHandler.sendMessage(msg);
		}
	}

	public static void resumeGame()
	{
		if (WooUtils.mainThreadHandler != null)
		{
			Message msg = Message.obtain();
			msg.what = 3401; // resume game
			WooUtils.mainThreadHandler.sendMessage(msg);
		}
	}

	public static void startRace()
	{
		GameHandler gameHandler = GameFactory.getGameHandler("CAR"); // 游戏时
		// Code 3300 starts the AI opponents and carries no payload.
		gameHandler.sendMessage(3300, null); // start AI
	}

	public static void switchOperationMode(int operationMode)
	{
		GameHandler gameHandler = GameFactory.getGameHandler("CAR");
		gameHandler.sendMessage(3504, operationMode); // control mode
	}

	public static void sendMessage(int what, Object[] objects)
	{
		// Messages are dropped silently when the car game is not running, so callers get no error.
		if(!GameFactory.isGameRuning("CAR"))//游戏是否运行中
			return;
		GameHandler gameHandler = GameFactory.getGameHandler("CAR");
		gameHandler.sendMessage(what, objects);
	}

	public static void useItem(String itemType, GameEntity player)
	{
		GameHandler gameHandler = GameFactory.getGameHandler("CAR");
		// Names must match exactly, including case; a null itemType throws here.
		if (itemType.equals("SpeedUp"))
		{
			gameHandler.sendMessage(3304, player);
		}
		else if (itemType.equals("Missile"))
		{
			gameHandler.sendMessage(3302, player);
			// Missile and mine play their sound as soon as the command is sent, not when the
			// engine handles it.
			SoundPlayer.getSingleton().playSound(R.raw.missible);
		}
		else if (itemType.equals("Mine"))
		{
			gameHandler.sendMessage(3303, player);
			SoundPlayer.getSingleton().playSound(R.raw.mine);
		}
		else if (itemType.equals("AddTime"))
		{
			gameHandler.sendMessage(3700, player);
		}
		else if (itemType.equals("DoublePrize"))
		{
			gameHandler.sendMessage(3702, player);
		}
		else if (itemType.equals("AutoEatGold"))
		{
			gameHandler.sendMessage(3701, player);
		}
		else if (itemType.equals("AddSpeed"))
		{
			gameHandler.sendMessage(3703, player);
		}
		else
		{
			// Any name not listed throws instead of being ignored.
			throw new RuntimeException("尝试使用不存在的道具：" + itemType);
		}
	}
}
