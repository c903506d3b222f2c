/*
 * Empty abstract base for purchase reporting; Purchase_None extends it.
 */
package com.belletra.jsbc.thridparty.report;

public abstract class Purchase
{
}
