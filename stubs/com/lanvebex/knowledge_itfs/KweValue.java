// Stand-in for the ENOVIA host.
package com.lanvebex.knowledge_itfs;

public class KweValue implements IKweValue
{
	private final Object _value;

	public KweValue(Object value)
	{
		_value = value;
	}

	public String asString()
	{
		return String.valueOf(_value);
	}

	public Object instanceValue()
	{
		return _value;
	}
}
