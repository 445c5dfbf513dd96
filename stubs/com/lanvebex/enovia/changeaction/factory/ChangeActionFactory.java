// Stand-in for the ENOVIA host: gives the change action active on a Context.
package com.lanvebex.enovia.changeaction.factory;

import matrix.db.Context;

public class ChangeActionFactory
{
	public static ChangeActionFactory CreateChangeActionFactory()
	{
		return new ChangeActionFactory();
	}

	public String getActiveChangeOnContext(Context vContext)
	{
		return vContext.getActiveChange();
	}
}
