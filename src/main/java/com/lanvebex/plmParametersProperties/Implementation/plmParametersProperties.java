/*
 * Exposes the parameters attached to a PLM object as editable attributes through the
 * ENOeditattributeAdapter API. getAttributeIds lists the ids of parameters reached through the
 * ParameterAggregation relationship, falling back to an object found through a Performance pattern
 * expansion. Every other public method takes one of those ids, resolves it with getParam, which
 * keeps the last looked-up parameter in _currentID and _currentParam, and reads or writes that
 * parameter. getType and commitAttribute both classify the parameter's knowledge type with the
 * same ordered isaKindOf checks. Exceptions inside the try blocks are logged, and the method
 * returns null, an empty or partial result, or a failed commit result.
 */
package com.lanvebex.plmParametersProperties.Implementation;

import com.lanvebex.enovia.changeaction.factory.ChangeActionFactory;
import com.lanvebex.knowledge_itfs.IKweDictionary;
import com.lanvebex.knowledge_itfs.IKweList;
import com.lanvebex.knowledge_itfs.IKweMagnitude;
import com.lanvebex.knowledge_itfs.IKweType;
import com.lanvebex.knowledge_itfs.IKweUnit;
import com.lanvebex.knowledge_itfs.IKweValueFactory;
import com.lanvebex.knowledge_itfs.KweInterfacesServices;
import com.lanvebex.parameter_interfaces.IPlmParameter;
import com.lanvebex.parameter_interfaces.IPlmParameterDisplay;
import com.lanvebex.parameter_interfaces.IPlmParameterUtilities;
import com.lanvebex.parameter_interfaces.PLMParamUnsupportedException;
import com.lanvebex.parameter_interfaces.PLMParm_RangeStatus;
import com.lanvebex.parameter_interfaces.PLMParm_ValuationStatus;
import com.lanvebex.parameter_interfaces.ParameterInterfacesServices;
import com.lanvebex.properties.itf.ENOeditattributeAdapter;
import com.lanvebex.properties.itf.ENOeditattributeCommitResult;
import com.matrixone.apps.domain.util.MessageUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.ExpansionWithSelect;
import matrix.db.RelationshipWithSelectList;
import matrix.util.StringList;

/**
 * -------------------------------------------------------------------------------------------
 * Implements the needed API for exposing Plm Parameters as real attributes.
 * -------------------------------------------------------------------------------------------
 */
public class plmParametersProperties extends ENOeditattributeAdapter
{
	/**
	 * Together with _currentID, forms a one-entry cache filled only by getParam, so consecutive
	 * calls for the same id share one lookup.
	 */
	private IPlmParameter _currentParam = null;
	private String _currentID = null;
	/**
	 * Maps a dimension type name to the attribute type string computed by getType, so the
	 * dictionary walk runs once per dimension name.
	 */
	private Map<String,String> _typeMapping = new HashMap<String,String>();
	
	private static final Logger _log = Logger.getLogger("com.lanvebex.FolderRestServices.util.FolderNGServices");
	
	/**
	 * Used by getAttributeIds as both the relationship pattern and the type pattern of the
	 * one-level expansion.
	 */
	String _perfPattern = "Performance*";
	
	public StringList getAttributeIds(Context vContext, String id)
	{
		StringList result = new StringList();
		StringList vRelationships = new StringList();

		vRelationships.add("ParameterAggregation");
		IPlmParameterUtilities utilities = ParameterInterfacesServices.getPlmParameterUtilities();
		try
		{
			// Parameters are normally found directly under the given object through
			// ParameterAggregation.
			IPlmParameter[] parameters = utilities.getConnectedParameters(vContext, id, vRelationships);
			int vSize = parameters.length;
			if (vSize==0)
			{
				//try the performance information
				BusinessObject vContextObject = new BusinessObject(id);
				vContextObject.open(vContext);

				// Expands one level through relationships and types that both match _perfPattern,
				// with no object or relationship selectables.
				ExpansionWithSelect expand = vContextObject.expandSelect(vContext, _perfPattern, _perfPattern, new StringList(), new StringList(), false, true, (short)1);
				RelationshipWithSelectList rels = expand.getRelationships();
				// Defaults to the original id, so when the expansion finds nothing the second
				// lookup runs against the same object.
				String performanceURI = id;
				if (rels.size()>0)
				{
					// Only the first matching relationship is used; its target object becomes the
					// owner searched for parameters.
					performanceURI = rels.firstElement().getTarget().getObjectId(vContext);
				}
				if (null!=performanceURI && !performanceURI.isEmpty())
				{
					parameters = utilities.getConnectedParameters(vContext, performanceURI, vRelationships);
					vSize = parameters.length;
				}
			}
			
			for(int i=0;i<vSize;i++)
			{
				IPlmParameter param = parameters[i];
				// Null entries in the returned array are skipped rather than added as ids.
				if (param != null)
					result.add(param.getId(vContext));
			}
		}
		catch (Exception e)
		{
			// A failure anywhere, including in the fallback expansion, returns whatever ids were
			// collected before it.
			_log.log(Level.SEVERE,"catch getAttributeIds",e);
		}
		return result;
	}

	public String getName(Context vContext, String id)
	{
		String result = null;
		IPlmParameter parm = getParam(vContext, id);
		if (parm != null)
		{
			try
			{
				result = parm.getObjectName(vContext);
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch getName",e);
			}
		}
		return result;
	}

	public String getId(Context vContext, String id)
	{
		String result = null;
		IPlmParameter parm = getParam(vContext, id);
		if (parm != null)
		{
			try
			{
				result = parm.getId(vContext);
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch getId",e);
			}
		}
		return result;
	}

	public String getNLSName(Context vContext, String id)
	{
		String result = null;
		IPlmParameter parm = getParam(vContext, id);
		if (parm != null)
		{
			try
			{
				// The parameter title is used as the localized label, while getName returns the
				// object name.
				result = parm.getTitle(vContext);
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch getNLSName",e);
			}
		}
		return result;
	}

	public StringList getValueForDisplay(Context vContext, String id)
	{
		StringList values = new StringList();
		IPlmParameter parm = getParam(vContext, id);
		if (parm != null)
		{
			try
			{
				IPlmParameter.PLMParm_ValuationType vt = parm.getValuationType(vContext);
				IPlmParameterDisplay disp = (IPlmParameterDisplay)parm;
				if (disp != null)
				{
					try
					{
						if (disp.isValueSet(vContext))
						{
							try
							{
								// A NONE valuation type matches neither branch, so the returned
								// list stays empty.
								if (vt == IPlmParameter.PLMParm_ValuationType.MULTI)
								{
									IKweList lst = disp.getMultiValuesForDisplay(vContext);
									if (lst.GetSize() > 0)
									{
										// KWE lists are indexed from 1, so the loop runs from 1 up
										// to and including GetSize.
										for (int i = 1;i<=lst.GetSize();i++)
										{
											values.add(lst.GetItem(i).asString());
										}
									}
								}
								else if (vt == IPlmParameter.PLMParm_ValuationType.SIMPLE){
									values.add(disp.getValueForDisplay(vContext).asString());
								}
							}
							catch (Exception e)
							{
								_log.log(Level.SEVERE,"catch getValueForDisplay 2",e);
							}
						}
					}
					catch (Exception e)
					{
						_log.log(Level.SEVERE,"catch getValueForDisplay 1",e);
					}
				}
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch getValueForDisplay",e);
			}
		}
		return values;
	}

	public String getType(Context vContext, String id)
	{
		String result = null;
		IPlmParameter parm = getParam(vContext, id);
		if (parm != null)
		{
			try
			{
				IKweType dim = parm.getDimension(vContext);
				if (dim!=null)
				{
					String tname = dim.getName();
					// A cached null is indistinguishable from a missing entry, so types that match
					// no branch below are looked up again on every call.
					result = _typeMapping.get(tname);
					if (result==null)
					{
						// The dimension name loses every "Parameter" substring before the
						// dictionary lookup; for example "LengthParameter" becomes "Length", and
						// if that type is a kind of Magnitude the result is "real".
						String ftype = tname.replace("Parameter","");
						IKweDictionary lDictionary = KweInterfacesServices.getKweDictionary();
						IKweType ct = lDictionary.findType(vContext, ftype);
						// The checks run in this order and the first match wins; Magnitude and
						// Real both map to "real", and an unmatched type leaves the result null.
						if (ct.isaKindOf("String"))
							result = "string";
						else if (ct.isaKindOf("Boolean"))
							result = "boolean";
						else if (ct.isaKindOf("Date"))
							result = "timestamp";
						else if (ct.isaKindOf("Enumere"))
							result = "enum";
						else if (ct.isaKindOf("Integer"))
							result = "integer";
						else if (ct.isaKindOf("Magnitude"))
							result = "real";
						else if (ct.isaKindOf("Real"))
							result = "real";
						_typeMapping.put(tname,result);
					}
				}
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch getType",e);
			}
		}
		return result;
	}

	public String getUnit(Context vContext, String id)
	{
		String result = null;
		IPlmParameter parm = getParam(vContext, id);
		if (parm != null)
		{
			try
			{
				IKweUnit unit = parm.getDisplayUnit(vContext);
				if (unit!=null)
					result = unit.getNLSName(vContext);
				// A localized name that starts with "emxFramework" is replaced by the unit symbol.
				if (result != null && result.startsWith("emxFramework"))
					result = unit.getSymbol();
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch getUnit",e);
			}
		}
		return result;
	}

	public boolean isReadonly(Context vContext, String id)
	{
		IPlmParameter parm = getParam(vContext, id);
		IPlmParameter.PLMParm_ValuationType lValuationType = IPlmParameter.PLMParm_ValuationType.NONE;
		try
		{
			// If getParam returned null this call throws, the exception is logged, and
			// lValuationType stays NONE.
			lValuationType = parm.getValuationType(vContext);
		}
		catch (Exception e)
		{
			_log.log(Level.SEVERE,"catch isReadonly",e);
		}
		// Only parameters with valuation type NONE are read-only; SIMPLE and MULTI parameters are
		// editable.
		return lValuationType.equals(IPlmParameter.PLMParm_ValuationType.NONE);
	}

	public boolean isMultivaluated(Context vContext, String id)
	{
		boolean result = false;
		IPlmParameter parm = getParam(vContext, id);
		if (parm != null)
		{
			try
			{
				IPlmParameter.PLMParm_ValuationType vt = parm.getValuationType(vContext);
				if (vt == IPlmParameter.PLMParm_ValuationType.MULTI)
					result = true;
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch isMultivaluated",e);
			}
		}
		return result;
	}
	
	/**
	 * Appends to the caller's lists rather than replacing them, and fills them only for SIMPLE
	 * parameters; MULTI and NONE parameters leave both lists unchanged.
	 */
	public void getAuthorizedValues(Context vContext, String id, StringList values, StringList displayValues)
	{
		IPlmParameter parm = getParam(vContext, id);
		if (parm != null)
		{
			try
			{
				IPlmParameter.PLMParm_ValuationType vt = parm.getValuationType(vContext);
				if (vt==IPlmParameter.PLMParm_ValuationType.SIMPLE)
				{
					IPlmParameterDisplay dparm = (IPlmParameterDisplay)parm;
					if (dparm != null)
					{
						try
						{
							IKweList lst = dparm.getAuthorizedValuesForDisplay(vContext);
							if (lst.GetSize() > 0)
							{
								// The unit is fetched once and applied to every entry.
								IKweUnit unit = dparm.getDisplayUnit(vContext);
								for (int i = 1;i<=lst.GetSize();i++)
								{
									String dvalue = lst.GetItem(i).asString();
									String aname = dvalue;
									if (unit!=null)
									{
										// The display label appends a space and the unit's
										// localized name, so a value "10" with a unit named "mm"
										// yields "10 mm", while values receives the bare "10".
										aname = dvalue+" "+unit.getNLSName(vContext);
									}
									values.add(dvalue);
									displayValues.add(aname);
								}
							}
						}
						catch (PLMParamUnsupportedException e)
						{
							_log.log(Level.SEVERE,"catch getAuthorizedValues PLMParamUnsupportedException 1",e);
						}
						catch (Exception e)
						{
							_log.log(Level.SEVERE,"catch getAuthorizedValues 1",e);
						}
					}
				}
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch getAuthorizedValues",e);
			}
		}
	}

	/**
	 * Results are appended to the caller's buffers; an UNDEFINED bound leaves both its value and
	 * its inclusive flag buffer untouched.
	 */
	public void getMinMaxValues(Context vContext, String id, StringBuffer pMinValue, StringBuffer pMinIsInclusive, StringBuffer pMaxValue, StringBuffer pMaxIsInclusive)
	{
		boolean lMinInclusive = false;
		boolean lMaxInclusive = false;
		IPlmParameter parm = getParam(vContext, id);
		if (parm != null)
		{
			//Min value
			try
			{
				PLMParm_RangeStatus lStatus = ((IPlmParameterDisplay)parm).getMinStatus(vContext);
				if (lStatus != PLMParm_RangeStatus.UNDEFINED)
				{
					String lMinValue = String.valueOf(((IPlmParameterDisplay)parm).getMinValueForDisplay(vContext));
					pMinValue.append(lMinValue);
					// Any defined status other than INCLUSIVE is written as "false"; for example
					// an INCLUSIVE minimum of 0 yields "0" and "true".
					if (lStatus == PLMParm_RangeStatus.INCLUSIVE)
						lMinInclusive = true;
					pMinIsInclusive.append(String.valueOf(lMinInclusive));
				}
			}
			catch(PLMParamUnsupportedException e)
			{
				_log.log(Level.SEVERE,"catch getMinMaxValues PLMParamUnsupportedException 1",e);
			}
			catch(Exception e)
			{
				_log.log(Level.SEVERE,"catch getMinMaxValues 1",e);
			}

			//Max value
			try
			{
				PLMParm_RangeStatus lStatus = ((IPlmParameterDisplay)parm).getMaxStatus(vContext);
				if (lStatus != PLMParm_RangeStatus.UNDEFINED)
				{
					String lMaxValue = String.valueOf(((IPlmParameterDisplay)parm).getMaxValueForDisplay(vContext));
					pMaxValue.append(lMaxValue);
					if (lStatus == PLMParm_RangeStatus.INCLUSIVE)
						lMaxInclusive = true;
					pMaxIsInclusive.append(String.valueOf(lMaxInclusive));
				}
			}
			catch(PLMParamUnsupportedException e)
			{
				_log.log(Level.SEVERE,"catch getMinMaxValues PLMParamUnsupportedException",e);
			}
			catch(Exception e)
			{
				_log.log(Level.SEVERE,"catch getMinMaxValues",e);
			}
		}
	}

	public ENOeditattributeCommitResult commitAttribute(Context vContext, String id, StringList values)
	{
		ENOeditattributeCommitResult result = new ENOeditattributeCommitResult();
		// Starts as VALUATION_OK, so a commit path that never calls a valuation method reports
		// success.
		PLMParm_ValuationStatus lStatus = PLMParm_ValuationStatus.VALUATION_OK;
		IPlmParameter parm = getParam(vContext, id);
		String errmsg = null;
		if (parm != null)
		{
			try
			{
				// Writes are allowed only when the context has no active change action; otherwise
				// the changeNotAuthorized message key is used.
				if (ChangeActionFactory.CreateChangeActionFactory().getActiveChangeOnContext(vContext) == null)
				{
					IKweType dim = parm.getDimension(vContext);
					String tname = dim.getName();
					// Same name-to-type derivation as getType, but uncached, and the dictionary
					// type is used to choose how each string is parsed.
					tname = tname.replace("Parameter","");
					IKweDictionary lDictionary = KweInterfacesServices.getKweDictionary();
					IKweType ct = lDictionary.findType(vContext, tname);
					IPlmParameter.PLMParm_ValuationType vt = parm.getValuationType(vContext);
					if (vt == IPlmParameter.PLMParm_ValuationType.SIMPLE)
					{
						if (ct.isaKindOf("String"))
						{
							// A simple parameter takes exactly one value; with any other count no
							// valuation is attempted and lStatus stays VALUATION_OK.
							if (values.size()==1)
							{
							String vs = values.get(0);
							lStatus = ((IPlmParameterDisplay)parm).valuateForDisplay(vContext,vs);
							}
						}
						else if (ct.isaKindOf("Boolean"))
						{
							if (values.size()==1)
							{
								// Boolean.parseBoolean yields true only for "true" in any case, so
								// any other text is stored as false.
								boolean vb = Boolean.parseBoolean(values.get(0));
								lStatus = ((IPlmParameterDisplay)parm).valuateForDisplay(vContext,vb);
							}
						}
						else if (ct.isaKindOf("Date"))
						{
							if (values.size()==1)
							{
								String vd = values.get(0);
								lStatus = ((IPlmParameterDisplay)parm).valuateForDisplay(vContext,vd);
							}
						}
						else if (ct.isaKindOf("Enumere"))
						{
							if (values.size()==1)
							{
								String ve = values.get(0);
								lStatus = ((IPlmParameterDisplay)parm).valuateForDisplay(vContext,ve);
							}
						}
						else if (ct.isaKindOf("Integer"))
						{
							if (values.size()==1)
							{
								// A non-numeric string throws NumberFormatException here, which
								// lands in the outer catch and produces the generic failed
								// message.
								int vi = Integer.parseInt(values.get(0));
								lStatus = ((IPlmParameterDisplay)parm).valuateForDisplay(vContext,vi);
							}
						}
						else if (ct.isaKindOf("Magnitude"))
						{
							if (values.size()==1)
							{
								double vr = Double.parseDouble(values.get(0));
								lStatus = ((IPlmParameterDisplay)parm).valuateForDisplay(vContext,vr);
							}
						}
						else if (ct.isaKindOf("Real"))
						{
							if (values.size()==1)
							{
								double vr = Double.parseDouble(values.get(0));
								lStatus = ((IPlmParameterDisplay)parm).valuateForDisplay(vContext,vr);
							}
						}
					}
					else if (vt == IPlmParameter.PLMParm_ValuationType.MULTI)
					{
						IKweValueFactory lValueFactory = KweInterfacesServices.getKweValueFactory();
						// Builds an empty KWE list from the dictionary's List type; an empty
						// values list leaves it empty and it is still written.
						IKweList lValueList = (IKweList) lDictionary.findType(vContext, "List").createValue(vContext, null).instanceValue();
						// KWE list positions start at 1, so each value is inserted at the end in
						// input order.
						int listPosition = 1;
						if (ct.isaKindOf("String"))
						{
							for(int ti=0;ti<values.size();ti++)
							{
								String vs = values.get(ti);
								lValueList.InsertItem(listPosition, lValueFactory.createString(vContext, vs));
								listPosition++;
							}
						}
						else if (ct.isaKindOf("Boolean"))
						{
							for(int ti=0;ti<values.size();ti++)
							{
								boolean vb = Boolean.parseBoolean(values.get(ti));
								lValueList.InsertItem(listPosition, lValueFactory.createBoolean(vContext, vb));
								listPosition++;
							}
						}
						else if (ct.isaKindOf("Date"))
						{
							for(int ti=0;ti<values.size();ti++)
							{
								String vd = values.get(ti);
								lValueList.InsertItem(listPosition, lValueFactory.createString(vContext, vd));
								listPosition++;
							}
						}
						else if (ct.isaKindOf("Enumere"))
						{
							for(int ti=0;ti<values.size();ti++)
							{
								String ve = values.get(ti);
								lValueList.InsertItem(listPosition, lValueFactory.createString(vContext, ve));
								listPosition++;
							}
						}
						else if (ct.isaKindOf("Integer"))
						{
							for(int ti=0;ti<values.size();ti++)
							{
								int vi = Integer.parseInt(values.get(ti));
								lValueList.InsertItem(listPosition, lValueFactory.createInteger(vContext, vi));
								listPosition++;
							}
						}
						else if (ct.isaKindOf("Magnitude"))
						{
							for(int ti=0;ti<values.size();ti++)
							{
								double vr = Double.parseDouble(values.get(ti));
								// Magnitude entries are created against the parameter's own
								// dimension type, cast to IKweMagnitude, so each number keeps that
								// dimension.
								lValueList.InsertItem(listPosition, lValueFactory.createDimension(vContext, (IKweMagnitude)ct, vr));
								listPosition++;
							}
						}
						else if (ct.isaKindOf("Real"))
						{
							for(int ti=0;ti<values.size();ti++)
							{
								double vr = Double.parseDouble(values.get(ti));
								lValueList.InsertItem(listPosition, lValueFactory.createReal(vContext, vr));
								listPosition++;
							}
						}
						// The whole list is written in one call, and its status decides success or
						// the unauthorized and out-of-range messages.
						lStatus = ((IPlmParameterDisplay)parm).setMultiValuesForDisplay(vContext, lValueList);
					}
				}
				else
					errmsg = "enoplmAttributes.Server.Error.commit.changeNotAuthorized";
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch commitAttribute 2",e);
				errmsg = "enoplmAttributes.Server.Error.commit.failed";
			}
		}
		// Success needs a resolved parameter, no error key and an OK status; a null parameter
		// always falls through to the failed message.
		if (errmsg==null && parm!=null && lStatus == PLMParm_ValuationStatus.VALUATION_OK)
			result.hasSucceeded();
		else
		{
			if (errmsg==null)
				errmsg = "enoplmAttributes.Server.Error.commit.failed";

			// A specific valuation status overrides the generic failed key, so a rejected value
			// reports unauthorized or out of range instead.
			if (lStatus == PLMParm_ValuationStatus.UNAUTHORIZED)
				errmsg = "enoplmAttributes.Server.Error.commit.unauthorized";
			else if (lStatus == PLMParm_ValuationStatus.OUT_OF_RANGE)
				errmsg = "enoplmAttributes.Server.Error.commit.outofrange";

			try
			{
				// The key is resolved from the enoplmAttributesPropertiesResource bundle in the
				// context locale; if that throws, the result carries no message.
				result.setMessage(MessageUtil.getMessage(vContext,null,errmsg,null,null,vContext.getLocale(),"enoplmAttributesPropertiesResource"));
			}
			catch (Exception e)
			{
				_log.log(Level.SEVERE,"catch commitAttribute 1",e);
			}
		}
		return result;
	}

	private IPlmParameter getParam(Context vContext, String id)
	{
		IPlmParameter result = null;
		// An empty id returns null without touching the cache.
		if (id.length()>0)
		{
			// reuse the last loaded parameter when the same id is asked again
			if (_currentID != null && _currentID.equals(id))
				result = _currentParam;
			else
			{
				_currentID = id;
				// Whatever the lookup returns, null included, is cached, so repeated calls with
				// the same id reuse it without looking it up again.
				_currentParam = ParameterInterfacesServices.getParameterById(vContext, id);
				result = _currentParam;
			}
		}
		return result;
	}

}
