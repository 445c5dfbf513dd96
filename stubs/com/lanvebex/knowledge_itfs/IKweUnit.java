// Stand-in for the ENOVIA host.
package com.lanvebex.knowledge_itfs;

import matrix.db.Context;

public interface IKweUnit
{
	String getNLSName(Context vContext);

	String getSymbol();
}
