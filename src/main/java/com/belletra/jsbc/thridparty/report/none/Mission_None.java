/*
 * Mission reporter that adds nothing to the empty base.
 */
package com.belletra.jsbc.thridparty.report.none;

import com.belletra.jsbc.thridparty.report.Mission;

public class Mission_None extends Mission
{
}
