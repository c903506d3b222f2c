/*
 * Loads saved player data, sets up reporting and the payment backend, then shows the main layout.
 * The back key goes to the payment control's exit flow instead of the default handling.
 */
package com.belletra.jsbc;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.thridparty.PayControl;
import com.belletra.jsbc.thridparty.report.Report;
import com.belletra.jsbc.view2d.init2d.Init;
import com.zm.game.cr3d.R;

public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Init.load(getApplicationContext());
		Report.init(this, Report.ReportSdkType.NONE, null, null);
		Fee.init(this, Fee.PaySdkType.GAME_BASE);
		PayControl.getInstance().init(this);
		setContentView(R.layout.main);
		Report.event.onEvent(this, "MainActivity", null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Returning true consumes the key, so the activity stays open and any quitting goes
			// through the payment control.
			PayControl.getInstance().exitGame();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
