// Stand-in for the ENOVIA host.
package com.lanvebex.knowledge_itfs;

import matrix.db.Context;

public interface IKweType
{
	String getName();

	boolean isaKindOf(String typeName);

	IKweValue createValue(Context vContext, Object value);
}
