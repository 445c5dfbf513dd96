/*
 * Checks plmParametersProperties against the in-memory Context. Each test registers parameters
 * with the add helpers, which link them to object P1 through ParameterAggregation, and sets
 * values, units, authorized values or bounds on the returned PlmParameter. It then asserts what
 * the plug-in reports for each id. The commit, values and bounds helpers flatten the plug-in's
 * outputs into strings, so one assertEquals covers a whole result. Context and plug-in are
 * instance fields, and JUnit Jupiter creates a new test instance for each test method by default,
 * so no parameter or active change carries over between tests.
 */
package com.lanvebex.plmParametersProperties.Implementation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.lanvebex.parameter_interfaces.IPlmParameter.PLMParm_ValuationType.*;

import com.lanvebex.knowledge_itfs.KweList;
import com.lanvebex.knowledge_itfs.KweUnit;
import com.lanvebex.knowledge_itfs.KweValue;
import com.lanvebex.parameter_interfaces.IPlmParameter.PLMParm_ValuationType;
import com.lanvebex.parameter_interfaces.PLMParm_RangeStatus;
import com.lanvebex.parameter_interfaces.PlmParameter;

import java.util.Arrays;
import java.util.List;

import matrix.db.Context;
import matrix.util.StringList;

import org.junit.jupiter.api.Test;

class plmParametersPropertiesTest
{
	private final Context vContext = new Context();
	private final plmParametersProperties _properties = new plmParametersProperties();

	private PlmParameter add(String id, String kind, PLMParm_ValuationType valuationType, KweUnit unit)
	{
		// Name and title are built from the id, so A gives AName and ATitle, which
		// nameIdAndNlsName relies on. The kind selects the knowledge type named kind plus
		// Parameter.
		PlmParameter parameter = new PlmParameter(id, id + "Name", id + "Title", kind, valuationType, unit);
		vContext.addParameter(parameter);
		vContext.connect("ParameterAggregation", "P1", id);
		return parameter;
	}

	private PlmParameter add(String id, String kind)
	{
		return add(id, kind, SIMPLE, null);
	}

	private String commit(String id, String... values)
	{
		StringList list = new StringList();
		list.addAll(Arrays.asList(values));
		// Only the message is returned: null on a successful commit, otherwise the refusal text
		// the tests compare against.
		return _properties.commitAttribute(vContext, id, list).getMessage();
	}

	private String values(String id)
	{
		// A parameter without a value yields an empty string, and a multi-valued one yields its
		// items in list order, such as 3,1.
		return String.join(",", _properties.getValueForDisplay(vContext, id));
	}

	private String bounds(String id)
	{
		StringBuffer[] b = {new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer()};
		_properties.getMinMaxValues(vContext, id, b[0], b[1], b[2], b[3]);
		// Unset buffers stay empty, so three spaces mean no bounds at all, and two leading spaces
		// mean there is no minimum.
		return b[0] + " " + b[1] + " " + b[2] + " " + b[3];
	}

	@Test
	void attributeIdsFromParameterAggregationOrThePerformance()
	{
		vContext.addObject("P2", "Product");
		vContext.addObject("PERF", "Performance");
		vContext.connect("PerformanceDefinition", "P2", "PERF");
		// A is linked from PERF before it is registered; the Context keeps links as plain id
		// triples, so this order does not matter.
		vContext.connect("ParameterAggregation", "PERF", "A");
		add("A", "String");
		add("B", "String");
		// P1 reaches both parameters through its own links, while P2 has none of its own and
		// reaches A only through PERF.
		assertEquals(List.of("A", "B"), _properties.getAttributeIds(vContext, "P1"));
		assertEquals(List.of("A"), _properties.getAttributeIds(vContext, "P2"));
		// An unknown object gives an empty list, not null.
		assertEquals(List.of(), _properties.getAttributeIds(vContext, "UNKNOWN"));
	}

	@Test
	void nameIdAndNlsName()
	{
		add("A", "String");
		assertEquals("AName", _properties.getName(vContext, "A"));
		assertEquals("A", _properties.getId(vContext, "A"));
		assertEquals("ATitle", _properties.getNLSName(vContext, "A"));
		// An empty id is expected to give null rather than throw.
		assertNull(_properties.getName(vContext, ""));
	}

	@Test
	void valuesForDisplay()
	{
		add("S", "String").valuateForDisplay(vContext, "x");
		KweList items = new KweList();
		items.add(new KweValue(3));
		items.add(new KweValue(1));
		add("M", "Integer", MULTI, null).setMultiValuesForDisplay(vContext, items);
		add("N", "String");
		assertEquals("x", values("S"));
		assertEquals("3,1", values("M"));
		assertEquals("", values("N"));
	}

	@Test
	void types()
	{
		// Each kind is paired with the type name the plug-in must report. Length reports real
		// because the dictionary derives Length from Magnitude and Magnitude from Real.
		String[][] cases = {{"String", "string"}, {"Boolean", "boolean"}, {"Date", "timestamp"}, {"Enumere", "enum"}, {"Integer", "integer"}, {"Real", "real"}, {"Length", "real"}};
		for (String[] c : cases)
		{
			// The kind doubles as the id, so each case registers its own parameter.
			add(c[0], c[0]);
			assertEquals(c[1], _properties.getType(vContext, c[0]));
		}
	}

	@Test
	void unitIsTheNlsNameOrTheSymbol()
	{
		add("L", "Length", SIMPLE, new KweUnit("Millimeter", "mm"));
		add("M", "Real", SIMPLE, new KweUnit("emxFramework.Unit.kg", "kg"));
		add("S", "String");
		assertEquals("Millimeter", _properties.getUnit(vContext, "L"));
		// A unit whose NLS name is shaped like the key emxFramework.Unit.kg is expected to show
		// its symbol kg instead, and a parameter without a unit gives null.
		assertEquals("kg", _properties.getUnit(vContext, "M"));
		assertNull(_properties.getUnit(vContext, "S"));
	}

	@Test
	void readOnlyAndMultiValuedFlags()
	{
		add("N", "Boolean", NONE, null);
		add("S", "Boolean");
		add("M", "Integer", MULTI, null);
		// The NONE valuation type is what marks a parameter read-only; SIMPLE stays editable.
		assertTrue(_properties.isReadonly(vContext, "N"));
		assertFalse(_properties.isReadonly(vContext, "S"));
		assertFalse(_properties.isMultivaluated(vContext, "S"));
		assertTrue(_properties.isMultivaluated(vContext, "M"));
	}

	@Test
	void authorizedValuesShowTheUnit()
	{
		add("L", "Length", SIMPLE, new KweUnit("Millimeter", "mm")).setAuthorizedValues("10", "20");
		add("S", "String");
		StringList values = new StringList();
		StringList displayValues = new StringList();
		_properties.getAuthorizedValues(vContext, "L", values, displayValues);
		// The same lists are passed again for S, and the assertions below show that S, which has
		// no authorized values, appends nothing.
		_properties.getAuthorizedValues(vContext, "S", values, displayValues);
		assertEquals(List.of("10", "20"), values);
		// Each display value adds the unit's NLS name after the value.
		assertEquals(List.of("10 Millimeter", "20 Millimeter"), displayValues);
	}

	@Test
	void boundsWithTheirInclusiveFlags()
	{
		PlmParameter length = add("L", "Length");
		length.setMin(PLMParm_RangeStatus.INCLUSIVE, 1);
		length.setMax(PLMParm_RangeStatus.EXCLUSIVE, 9);
		add("I", "Integer").setMax(PLMParm_RangeStatus.INCLUSIVE, 5);
		add("S", "String");
		// Bounds come back as doubles with true for INCLUSIVE and false for EXCLUSIVE, so setMin
		// with 1 prints 1.0 true.
		assertEquals("1.0 true 9.0 false", bounds("L"));
		assertEquals("  5.0 true", bounds("I"));
		assertEquals("   ", bounds("S"));
	}

	@Test
	void commitKeepsTheValues()
	{
		String[][] cases = {{"String", "text"}, {"Boolean", "true"}, {"Integer", "7"}, {"Length", "2.5"}, {"Date", "2026-12-10"}, {"Enumere", "Red"}};
		for (String[] c : cases)
		{
			add(c[0], c[0]);
			assertNull(commit(c[0], c[1]));
			assertEquals(c[1], values(c[0]));
		}
		String[][] multiCases = {{"Length", "1.5", "2.0"}, {"Date", "2026-12-10", "2026-12-24"}, {"Enumere", "Red", "Blue"}};
		for (String[] c : multiCases)
		{
			// The M prefix keeps these ids apart from the single-valued parameters registered
			// above, which use the kind as id.
			add("M" + c[0], c[0], MULTI, null);
			assertNull(commit("M" + c[0], c[1], c[2]));
			assertEquals(c[1] + "," + c[2], values("M" + c[0]));
		}
	}

	@Test
	void commitRefusals()
	{
		add("L", "Length").setMax(PLMParm_RangeStatus.INCLUSIVE, 10);
		add("S", "String").setAuthorizedValues("a");
		add("E", "Enumere").setAuthorizedValues("Red");
		// 11 lies above the inclusive maximum 10.
		assertEquals("The value is out of range.", commit("L", "11"));
		assertEquals("The value is not one of the authorized values.", commit("S", "b"));
		assertEquals("The value is not one of the authorized values.", commit("E", "Green"));
		// An unknown id and non-numeric text for a Length both give the generic save failure.
		assertEquals("The value could not be saved.", commit("UNKNOWN", "1"));
		assertEquals("The value could not be saved.", commit("L", "abc"));
		vContext.setActiveChange("CA-1");
		// An active change action blocks even the in-range value 5.
		assertEquals("The value cannot be saved while a change action is active.", commit("L", "5"));
		// None of the refused commits stored a value on L.
		assertEquals("", values("L"));
	}
}
