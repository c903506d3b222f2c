// Stand-in for the billing SDK's store channel (no billing service is rebuilt here): every purchase answers
// unpaid, unless a test's own call to setPaid(true) lets it pay the product ids that init registered.
package com.yeekoo.pay.libgoogle;

import com.yeekoo.pay.IAPControl;
import com.yeekoo.pay.PayListen;
import com.yeekoo.pay.iPay;

import java.util.Arrays;
import java.util.List;

public class PayGoogle implements iPay
{
	private static boolean paid = false;
	private List<String> productIds = Arrays.asList();

	public PayGoogle(IAPControl control)
	{
	}

	public static void setPaid(boolean paid)
	{
		PayGoogle.paid = paid;
	}

	public void init(String[] productIds)
	{
		this.productIds = Arrays.asList(productIds);
	}

	@Override
	public void Pay(String payId, PayListen listen)
	{
		listen.PayFinished(payId, paid && productIds.contains(payId));
	}
}
