// Stand-in for the ENOVIA host.
package com.lanvebex.knowledge_itfs;

import matrix.db.Context;

public interface IKweDictionary
{
	IKweType findType(Context vContext, String name);
}
