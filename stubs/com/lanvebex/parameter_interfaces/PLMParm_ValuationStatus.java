// Stand-in for the ENOVIA host.
package com.lanvebex.parameter_interfaces;

public enum PLMParm_ValuationStatus
{
	VALUATION_OK, UNAUTHORIZED, OUT_OF_RANGE
}
