// Stand-in for the ENOVIA host.
package com.lanvebex.parameter_interfaces;

public enum PLMParm_RangeStatus
{
	UNDEFINED, INCLUSIVE, EXCLUSIVE
}
