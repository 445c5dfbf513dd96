// Stand-in for the ENOVIA host.
package com.lanvebex.parameter_interfaces;

import matrix.db.Context;
import matrix.util.StringList;

public interface IPlmParameterUtilities
{
	IPlmParameter[] getConnectedParameters(Context vContext, String id, StringList relationships);
}
