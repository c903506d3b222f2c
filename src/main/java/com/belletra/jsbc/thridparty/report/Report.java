/*
 * Holds static, process-wide analytics sinks that the rest of the game calls through. init builds
 * them once for the chosen SDK type. NONE, the only type, installs stub sinks, except that event
 * gets the ad-driven Event_Ads. Every field stays null until init has run, so calls such as
 * Report.base.onPause need init first.
 */
package com.belletra.jsbc.thridparty.report;

import android.content.Context;

import com.belletra.f3d.debug.ZLog;
import com.belletra.jsbc.thridparty.report.ads.Event_Ads;
import com.belletra.jsbc.thridparty.report.none.Account_None;
import com.belletra.jsbc.thridparty.report.none.Base_None;
import com.belletra.jsbc.thridparty.report.none.Item_None;
import com.belletra.jsbc.thridparty.report.none.Mission_None;
import com.belletra.jsbc.thridparty.report.none.Pay_None;
import com.belletra.jsbc.thridparty.report.none.Purchase_None;

public final class Report
{
    public enum ReportSdkType
    {
        NONE,
    }
    
    public static Base base;
    public static Account account;
    public static Pay pay;
    public static Item item;
    public static Mission mission;
    public static Event event;
    public static Purchase purchase;
    
    /**
     * Once set, later init calls are ignored even if they pass a different type, key or channel.
     */
    private static boolean mCreated = false;
    
    public static void init(Context context, ReportSdkType type,String appKey,String channelId)
    {
        if (!mCreated)
        {
            make(context,type,appKey,channelId);
            mCreated = true;
        }
    }
    
    /**
     * Only toggles ZLog output and does not depend on init having been called.
     */
    public static void setDebugMode(boolean isDebug)
    {
        if(isDebug)
        {
            ZLog.enable();
        }
        else
        {
            ZLog.disable();
        }
    }
    
    private static void make(Context context,ReportSdkType type,String appKey,String channelId)
    {
        switch (type)
        {
            case NONE:
                makeNone();
                break;
            default:
                // An enum value added later without its own case ends up here.
                throw new RuntimeException("错误的数据分析SDK类型: " + type);
        }
    }
    
    private static void makeNone()
    {
        base = new Base_None();
        account = new Account_None();
        pay = new Pay_None();
        item = new Item_None();
        mission = new Mission_None();
        // Even in the no-analytics setup, screen events are routed to ad logic, so they still
        // drive banners and interstitials.
        event = new Event_Ads();
        purchase = new Purchase_None();
    }
}
