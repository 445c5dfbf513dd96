// Stand-in for the ENOVIA host: an in-memory PLM parameter checking its values against its authorized values and bounds.
package com.lanvebex.parameter_interfaces;

import com.lanvebex.knowledge_itfs.IKweList;
import com.lanvebex.knowledge_itfs.IKweType;
import com.lanvebex.knowledge_itfs.IKweUnit;
import com.lanvebex.knowledge_itfs.IKweValue;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;
import com.lanvebex.knowledge_itfs.KweList;
import com.lanvebex.knowledge_itfs.KweValue;

import matrix.db.Context;

public class PlmParameter implements IPlmParameterDisplay
{
	private final String _id;
	private final String _name;
	private final String _title;
	private final IKweType _dimension;
	private final PLMParm_ValuationType _valuationType;
	private final IKweUnit _unit;
	private KweList _authorizedValues = null;
	private PLMParm_RangeStatus _minStatus = PLMParm_RangeStatus.UNDEFINED;
	private PLMParm_RangeStatus _maxStatus = PLMParm_RangeStatus.UNDEFINED;
	private double _min;
	private double _max;
	// an IKweValue, or an IKweList for a multi-valued parameter; null while no value is set
	private Object _value = null;

	public PlmParameter(String id, String name, String title, String kind, PLMParm_ValuationType valuationType, IKweUnit unit)
	{
		_id = id;
		_name = name;
		_title = title;
		_dimension = KweInterfacesServices.getKweDictionary().findType(null, kind + "Parameter");
		_valuationType = valuationType;
		_unit = unit;
	}

	public void setAuthorizedValues(String... values)
	{
		_authorizedValues = new KweList();
		for (String value : values)
			_authorizedValues.add(new KweValue(value));
	}

	public void setMin(PLMParm_RangeStatus status, double value)
	{
		_minStatus = status;
		_min = value;
	}

	public void setMax(PLMParm_RangeStatus status, double value)
	{
		_maxStatus = status;
		_max = value;
	}

	public String getId(Context vContext)
	{
		return _id;
	}

	public String getObjectName(Context vContext)
	{
		return _name;
	}

	public String getTitle(Context vContext)
	{
		return _title;
	}

	public PLMParm_ValuationType getValuationType(Context vContext)
	{
		return _valuationType;
	}

	public IKweType getDimension(Context vContext)
	{
		return _dimension;
	}

	public IKweUnit getDisplayUnit(Context vContext)
	{
		return _unit;
	}

	public boolean isValueSet(Context vContext)
	{
		return _value != null;
	}

	public IKweValue getValueForDisplay(Context vContext)
	{
		return (IKweValue)_value;
	}

	public IKweList getMultiValuesForDisplay(Context vContext)
	{
		return (IKweList)_value;
	}

	public IKweList getAuthorizedValuesForDisplay(Context vContext) throws PLMParamUnsupportedException
	{
		if (_authorizedValues == null)
			throw new PLMParamUnsupportedException(_id + " has no authorized values");
		return _authorizedValues;
	}

	public PLMParm_RangeStatus getMinStatus(Context vContext) throws PLMParamUnsupportedException
	{
		checkNumber();
		return _minStatus;
	}

	public PLMParm_RangeStatus getMaxStatus(Context vContext) throws PLMParamUnsupportedException
	{
		checkNumber();
		return _maxStatus;
	}

	public double getMinValueForDisplay(Context vContext)
	{
		return _min;
	}

	public double getMaxValueForDisplay(Context vContext)
	{
		return _max;
	}

	public PLMParm_ValuationStatus valuateForDisplay(Context vContext, Object value)
	{
		IKweValue kweValue = new KweValue(value);
		PLMParm_ValuationStatus status = check(kweValue);
		if (status == PLMParm_ValuationStatus.VALUATION_OK)
			_value = kweValue;
		return status;
	}

	public PLMParm_ValuationStatus setMultiValuesForDisplay(Context vContext, IKweList values)
	{
		for (int i = 1;i<=values.GetSize();i++)
		{
			PLMParm_ValuationStatus status = check(values.GetItem(i));
			if (status != PLMParm_ValuationStatus.VALUATION_OK)
				return status;
		}
		_value = values;
		return PLMParm_ValuationStatus.VALUATION_OK;
	}

	private PLMParm_ValuationStatus check(IKweValue value)
	{
		if (_authorizedValues != null && _authorizedValues.stream().noneMatch(v -> v.asString().equals(value.asString())))
			return PLMParm_ValuationStatus.UNAUTHORIZED;
		if (value.instanceValue() instanceof Number)
		{
			double number = ((Number)value.instanceValue()).doubleValue();
			if ((_minStatus == PLMParm_RangeStatus.INCLUSIVE && number < _min) || (_minStatus == PLMParm_RangeStatus.EXCLUSIVE && number <= _min)
				|| (_maxStatus == PLMParm_RangeStatus.INCLUSIVE && number > _max) || (_maxStatus == PLMParm_RangeStatus.EXCLUSIVE && number >= _max))
				return PLMParm_ValuationStatus.OUT_OF_RANGE;
		}
		return PLMParm_ValuationStatus.VALUATION_OK;
	}

	private void checkNumber() throws PLMParamUnsupportedException
	{
		if (!_dimension.isaKindOf("Real") && !_dimension.isaKindOf("Integer"))
			throw new PLMParamUnsupportedException(_id + " is not a number");
	}
}
