/*
 * Launches MainActivity under Robolectric and prints the chosen payment kind and the player's
 * money. It then prints the content view tree with ids and sizes, as a quick look at the screen's
 * layout.
 */
package com.belletra.jsbc;

import android.view.View;
import android.view.ViewGroup;

import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game (MainActivity) in Robolectric and prints what its screen holds: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Started " + activity.getClass().getSimpleName() + " (payment: "
				+ Fee.getSingleton().getType() + ", money: " + PlayerInfo.getMoney() + ")");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	/**
	 * Walks the view tree depth first with two more spaces of indent per level. Views without an
	 * id print no name instead of asking the resources for one.
	 */
	private static void print(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "" : " id=" + view.getResources().getResourceEntryName(view.getId());
		System.out.println(indent + view.getClass().getName() + id + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
