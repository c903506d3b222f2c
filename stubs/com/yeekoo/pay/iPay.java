// Stand-in for the billing SDK's payment channel interface (no billing service is rebuilt here).
package com.yeekoo.pay;

public interface iPay
{
	void Pay(String payId, PayListen listen);
}
