// Stand-in for the ENOVIA host.
package com.lanvebex.knowledge_itfs;

import matrix.db.Context;

public interface IKweValueFactory
{
	IKweValue createString(Context vContext, String value);

	IKweValue createBoolean(Context vContext, boolean value);

	IKweValue createInteger(Context vContext, int value);

	IKweValue createReal(Context vContext, double value);

	IKweValue createDimension(Context vContext, IKweMagnitude type, double value);
}
