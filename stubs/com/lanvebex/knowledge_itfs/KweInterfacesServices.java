// Stand-in for the ENOVIA host: the knowledge dictionary and value factory.
package com.lanvebex.knowledge_itfs;

import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;

public class KweInterfacesServices implements IKweDictionary, IKweValueFactory
{
	private static final KweInterfacesServices _services = new KweInterfacesServices();
	private final Map<String,KweType> _types = new HashMap<String,KweType>();

	// each kind with the kind it derives from, and its XParameter type, the dimension of a parameter of kind X
	private KweInterfacesServices()
	{
		String[][] kinds = {{"String", null}, {"Boolean", null}, {"Date", null}, {"Enumere", null}, {"Integer", null}, {"Real", null}, {"Magnitude", "Real"}, {"Length", "Magnitude"}, {"List", null}};
		for (String[] kind : kinds)
		{
			KweType type = new KweType(kind[0], _types.get(kind[1]));
			_types.put(kind[0], type);
			_types.put(kind[0] + "Parameter", new KweType(kind[0] + "Parameter", type));
		}
	}

	public static IKweDictionary getKweDictionary()
	{
		return _services;
	}

	public static IKweValueFactory getKweValueFactory()
	{
		return _services;
	}

	public IKweType findType(Context vContext, String name)
	{
		return _types.get(name);
	}

	public IKweValue createString(Context vContext, String value)
	{
		return new KweValue(value);
	}

	public IKweValue createBoolean(Context vContext, boolean value)
	{
		return new KweValue(value);
	}

	public IKweValue createInteger(Context vContext, int value)
	{
		return new KweValue(value);
	}

	public IKweValue createReal(Context vContext, double value)
	{
		return new KweValue(value);
	}

	public IKweValue createDimension(Context vContext, IKweMagnitude type, double value)
	{
		return new KweValue(value);
	}
}
