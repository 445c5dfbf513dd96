// Stand-in for the ENOVIA host.
package com.lanvebex.parameter_interfaces;

import com.lanvebex.knowledge_itfs.IKweType;
import com.lanvebex.knowledge_itfs.IKweUnit;

import matrix.db.Context;

public interface IPlmParameter
{
	enum PLMParm_ValuationType
	{
		NONE, SIMPLE, MULTI
	}

	String getId(Context vContext);

	String getObjectName(Context vContext);

	String getTitle(Context vContext);

	PLMParm_ValuationType getValuationType(Context vContext);

	IKweType getDimension(Context vContext);

	IKweUnit getDisplayUnit(Context vContext);
}
