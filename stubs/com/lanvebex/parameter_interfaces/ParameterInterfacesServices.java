// Stand-in for the ENOVIA host: the parameters held by the Context.
package com.lanvebex.parameter_interfaces;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;

public class ParameterInterfacesServices
{
	// the parameters that an object reaches through relationships of the given types
	public static IPlmParameterUtilities getPlmParameterUtilities()
	{
		return (vContext, id, relationships) ->
		{
			List<IPlmParameter> result = new ArrayList<IPlmParameter>();
			for (String[] rel : vContext.getRelationships())
			{
				if (relationships.contains(rel[0]) && rel[1].equals(id) && vContext.getParameter(rel[2]) != null)
					result.add(vContext.getParameter(rel[2]));
			}
			return result.toArray(new IPlmParameter[0]);
		};
	}

	public static IPlmParameter getParameterById(Context vContext, String id)
	{
		return vContext.getParameter(id);
	}
}
