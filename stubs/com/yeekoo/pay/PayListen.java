// Stand-in for the billing SDK's purchase listener (no billing service is rebuilt here).
package com.yeekoo.pay;

public interface PayListen
{
	void PayFinished(String payId, boolean success);
}
