// Stand-in for the ENOVIA host.
package com.lanvebex.parameter_interfaces;

public class PLMParamUnsupportedException extends Exception
{
	public PLMParamUnsupportedException(String message)
	{
		super(message);
	}
}
