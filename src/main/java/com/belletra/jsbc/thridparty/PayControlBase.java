/*
 * Connects the billing callbacks inherited from IAPControl to the game's Fee item table and draws
 * the two quit dialogs. A successful order is looked up as a pay item by its id and credited to
 * Fee. A price map fills each matching item's priceTips text. nativeShowExitUI asks for
 * confirmation and hands off to the inherited onExit. nativeExit shows a dialog that cannot be
 * cancelled, and its button shuts the game down. All dialogs are built on the inherited activity
 * field act.
 */
package com.belletra.jsbc.thridparty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.jsbc.thridparty.report.Report;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.yeekoo.pay.IAPControl;
import com.zm.game.cr3d.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class PayControlBase extends IAPControl
{
	@Override
	protected void nativePayFinished(String orderId, boolean success)
	{
		// A failed payment does nothing here, so only a success reaches Fee.
		if(success)
		{
			Fee.getSingleton().onPaySuccess("", Fee.getSingleton().getPayItemByPayID(orderId).name, 1);
		}
	}

	@Override
	protected void nativePriceInfo(HashMap<String, String> priceInfo)
	{
		for (Map.Entry<String, String> entry : priceInfo.entrySet())
		{
			// Each key is treated as a pay id, and its value replaces that item's priceTips.
			Fee.getSingleton().getPayItemByPayID(entry.getKey()).priceTips = entry.getValue();
		}
	}
	
	@Override
    protected void nativeShowExitUI()
    {
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setNegativeButton(act.getResources().getString(R.string.lge_cancel),
		new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.setMessage(act.getResources().getString(R.string.lge_quit));
		builder.setNeutralButton(act.getResources().getString(R.string.lge_yes),
		new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// Confirming does not close the app here; the inherited onExit decides what
				// quitting means.
				onExit();
			}
		});
		builder.create().show();
	}
	
	@Override
	protected void nativeExit()
	{
		long lastLoginDate = PlayerInfo.mLastLoginDate;
		long nowDate = new Date().getTime();
		// Integer division truncates, so 150000 ms since the last login gives 2 minutes.
		long minutes = (nowDate - lastLoginDate) / 1000 / 60;// 转换成分钟.总共分钟
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		// The message gets 60 minus the elapsed minutes, e.g. 2 minutes elapsed shows 58; after an
		// hour the number goes negative.
		builder.setMessage(act.getResources().getString(R.string.lge_login_reward, 60-minutes));
		builder.setPositiveButton(act.getResources().getString(R.string.lge_yes),new DialogInterface.OnClickListener()
        {
		    @Override
		    public void onClick(DialogInterface dialog, int which)
		    {
		    	AudioPlayer.getSingleton().destory();
		        dialog.dismiss();
		        // Reporting the pause and saving must come before finish and System.exit, because
		        // exit ends the process and nothing runs after it.
		        Report.base.onPause(act);
		        Init.save(act.getApplicationContext());//保存
		        act.finish();
		        System.exit(0);
		    }
        });
		Dialog exitDialog = builder.create();
		// Without this, the back key could dismiss the dialog, and the save and exit steps in the
		// button would never run.
		exitDialog.setCancelable(false);
		exitDialog.show();
	}
}
