// Stand-in for the ENOVIA host: a knowledge type deriving from its parent type.
package com.lanvebex.knowledge_itfs;

import matrix.db.Context;

public class KweType implements IKweMagnitude
{
	private final String _name;
	private final KweType _parent;

	public KweType(String name, KweType parent)
	{
		_name = name;
		_parent = parent;
	}

	public String getName()
	{
		return _name;
	}

	public boolean isaKindOf(String typeName)
	{
		return _name.equals(typeName) || (_parent != null && _parent.isaKindOf(typeName));
	}

	public IKweValue createValue(Context vContext, Object value)
	{
		return new KweValue(isaKindOf("List") ? new KweList() : value);
	}
}
