/*
 * Item reporter that adds nothing to the empty base.
 */
package com.belletra.jsbc.thridparty.report.none;

import com.belletra.jsbc.thridparty.report.Item;

public class Item_None extends Item
{
}
