// Stand-in for the ENOVIA host.
package com.lanvebex.parameter_interfaces;

import com.lanvebex.knowledge_itfs.IKweList;
import com.lanvebex.knowledge_itfs.IKweValue;

import matrix.db.Context;

public interface IPlmParameterDisplay extends IPlmParameter
{
	boolean isValueSet(Context vContext);

	IKweValue getValueForDisplay(Context vContext);

	IKweList getMultiValuesForDisplay(Context vContext);

	IKweList getAuthorizedValuesForDisplay(Context vContext) throws PLMParamUnsupportedException;

	PLMParm_RangeStatus getMinStatus(Context vContext) throws PLMParamUnsupportedException;

	PLMParm_RangeStatus getMaxStatus(Context vContext) throws PLMParamUnsupportedException;

	double getMinValueForDisplay(Context vContext);

	double getMaxValueForDisplay(Context vContext);

	// value: a String, boolean, int or double
	PLMParm_ValuationStatus valuateForDisplay(Context vContext, Object value);

	PLMParm_ValuationStatus setMultiValuesForDisplay(Context vContext, IKweList values);
}
