// Stand-in for the ENOVIA host.
package com.lanvebex.knowledge_itfs;

import matrix.db.Context;

public class KweUnit implements IKweUnit
{
	private final String _nlsName;
	private final String _symbol;

	public KweUnit(String nlsName, String symbol)
	{
		_nlsName = nlsName;
		_symbol = symbol;
	}

	public String getNLSName(Context vContext)
	{
		return _nlsName;
	}

	public String getSymbol()
	{
		return _symbol;
	}
}
