package com.lanrerex.kkzxysb.consult;

/**
 * Red-packet income rows for one billing period, taken from the "data" argument.
 */
public class RedPacketIncomeFragment extends ImageTextIncomeFragment
{
	public RedPacketIncomeFragment()
	{
		title = "心意红包";
		incomeType = "XYHB";
		emptyText = "本月无心意红包收入";
	}
}
