/*
 * Account reporter that adds nothing to the empty base.
 */
package com.belletra.jsbc.thridparty.report.none;

import com.belletra.jsbc.thridparty.report.Account;

public class Account_None extends Account
{
}
