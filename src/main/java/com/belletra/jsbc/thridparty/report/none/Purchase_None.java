/*
 * Purchase reporter that adds nothing to the empty base.
 */
package com.belletra.jsbc.thridparty.report.none;

import com.belletra.jsbc.thridparty.report.Purchase;

public class Purchase_None extends Purchase
{
}
