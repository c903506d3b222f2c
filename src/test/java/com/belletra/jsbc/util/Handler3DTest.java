/*
 * Checks how Handler3D turns game commands into messages. Pause, resume and restart go to
 * WooUtils' main-thread handler as 3400–3402, with arg1 1 for pausing with a menu. Race commands
 * and item use go to the CAR GameHandler. Methods run in name order because GameFactory's map is
 * static, and gameControl must run before anything creates CAR.
 */
package com.belletra.jsbc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.components.GameHandler;
import com.belletra.f3d.entity.GameEntity;
import com.belletra.f3d.framework.GameFactory;
import com.belletra.f3d.util.WooUtils;
import com.belletra.jsbc.MainActivity;
import com.zm.game.cr3d.R;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** gameControl runs first, before the "CAR" game exists. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class Handler3DTest {
	@Before
	public void start() {
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	private void assertMain(int what, int arg1) {
		// Idling delivers the posted message, so lastMessage reflects the call just made.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(what, WooUtils.lastMessage.what);
		assertEquals(arg1, WooUtils.lastMessage.arg1);
	}

	@Test
	public void gameControl() {
		Handler3D.pauseGameWithMenu();
		assertMain(3400, 1);
		Handler3D.pauseGameWithoutMenu();
		assertMain(3400, 0);
		Handler3D.resumeGame();
		assertMain(3401, 0);
		Handler3D.restartGame();
		assertMain(3402, 0);

		Object[] objects = { "lap" };
		// Sent before startRace, this message must not create the CAR game.
		Handler3D.sendMessage(3600, objects);
		assertFalse(GameFactory.isGameRuning("CAR"));
		Handler3D.startRace();
		GameHandler car = GameFactory.getGameHandler("CAR");
		assertEquals(3300, car.lastWhat);
		// The mode travels as the message object: what 3504 with object 2.
		Handler3D.switchOperationMode(2);
		assertEquals(3504, car.lastWhat);
		assertEquals(2, car.lastObject);
		Handler3D.sendMessage(3600, objects);
		assertEquals(3600, car.lastWhat);
		assertSame(objects, car.lastObject);
	}

	@Test
	public void useItem() {
		GameEntity player = new GameEntity();
		GameHandler car = GameFactory.getGameHandler("CAR");
		// Missile sends 3302 with the player entity and plays its sound; an unknown item name
		// throws.
		Handler3D.useItem("Missile", player);
		assertEquals(3302, car.lastWhat);
		assertSame(player, car.lastObject);
		assertEquals(R.raw.missible, SoundPlayer.getSingleton().lastSound);
		Handler3D.useItem("AutoEatGold", player);
		assertEquals(3701, car.lastWhat);
		try {
			Handler3D.useItem("Rocket", player);
			fail();
		} catch (RuntimeException expected) {
		}
	}
}
