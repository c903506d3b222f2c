/*
 * Pay reporter that adds nothing to the empty base.
 */
package com.belletra.jsbc.thridparty.report.none;

import com.belletra.jsbc.thridparty.report.Pay;

public class Pay_None extends Pay
{
}
