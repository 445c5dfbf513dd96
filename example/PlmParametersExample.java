// Does the ENOVIA properties service's part: fills the host stand-in, then calls the plug-in as the service does.
// Arguments ATTRIBUTE_ID VALUE... first commit those values to that attribute.
import static com.lanvebex.parameter_interfaces.IPlmParameter.PLMParm_ValuationType.*;

import com.lanvebex.knowledge_itfs.KweList;
import com.lanvebex.knowledge_itfs.KweUnit;
import com.lanvebex.knowledge_itfs.KweValue;
import com.lanvebex.parameter_interfaces.IPlmParameter.PLMParm_ValuationType;
import com.lanvebex.parameter_interfaces.PLMParm_RangeStatus;
import com.lanvebex.parameter_interfaces.PlmParameter;
import com.lanvebex.plmParametersProperties.Implementation.plmParametersProperties;
import com.lanvebex.properties.itf.ENOeditattributeCommitResult;

import java.util.Arrays;

import matrix.db.Context;
import matrix.util.StringList;

/**
 * Everything runs against one Context, which both the parameter objects and the properties plug-in
 * read, so all setup has to finish before the first plug-in call.
 */
public class PlmParametersExample
{
	public static void main(String[] args)
	{
		Context vContext = new Context();
		vContext.addObject("BIKE", "Product");
		vContext.addObject("TRIKE", "Product");
		vContext.addObject("TRIKE-PERF", "Performance");
		vContext.connect("PerformanceDefinition", "TRIKE", "TRIKE-PERF");

		// BIKE-LENGTH accepts 300 up to but not including 700, so 540 passes the range check and
		// becomes its value. An out-of-range number would leave it unset, because
		// valuateForDisplay stores only values whose check succeeds, and its status is ignored
		// here.
		PlmParameter length = add(vContext, "BIKE", "BIKE-LENGTH", "Frame length", "Length", SIMPLE, new KweUnit("Millimeter", "mm"));
		length.setMin(PLMParm_RangeStatus.INCLUSIVE, 300);
		length.setMax(PLMParm_RangeStatus.EXCLUSIVE, 700);
		length.valuateForDisplay(vContext, 540.0);
		PlmParameter material = add(vContext, "BIKE", "BIKE-MATERIAL", "Frame material", "String", SIMPLE, null);
		material.setAuthorizedValues("Steel", "Aluminium", "Carbon");
		material.valuateForDisplay(vContext, "Steel");
		KweList teeth = new KweList();
		teeth.add(new KweValue(34));
		teeth.add(new KweValue(28));
		// The list is checked item by item and then stored as a whole, so BIKE-GEARS shows 34 and
		// 28 in that order.
		add(vContext, "BIKE", "BIKE-GEARS", "Gear teeth", "Integer", MULTI, null).setMultiValuesForDisplay(vContext, teeth);
		// With the NONE valuation type this parameter is reported read-only, and it has no value.
		add(vContext, "BIKE", "BIKE-CERTIFIED", "Certified", "Boolean", NONE, null);
		add(vContext, "BIKE", "BIKE-RELEASE", "Release date", "Date", SIMPLE, null);
		// The NLS name here has the form of a resource key, and as the unit tests expect for such
		// names, getUnit should show the symbol kg instead.
		add(vContext, "BIKE", "BIKE-MASS", "Mass", "Real", SIMPLE, new KweUnit("emxFramework.Unit.Kilogram", "kg")).valuateForDisplay(vContext, 11.5);
		add(vContext, "TRIKE-PERF", "TRIKE-SPEED", "Top speed", "Real", SIMPLE, new KweUnit("Kilometer per hour", "km/h")).valuateForDisplay(vContext, 25.0);

		plmParametersProperties properties = new plmParametersProperties();
		if (args.length > 0)
		{
			StringList values = new StringList();
			// subList(1, length) drops the attribute id, so a single argument commits an empty
			// value list.
			values.addAll(Arrays.asList(args).subList(1, args.length));
			// Committing before the listing lets the printed values show the outcome; for example,
			// BIKE-LENGTH 800 should be refused as out of range.
			ENOeditattributeCommitResult result = properties.commitAttribute(vContext, args[0], values);
			// A result without a message counts as success, so only failures print their text.
			System.out.println(result.hasSucceeded() ? "committed" : result.getMessage());
		}
		for (String product : new String[] {"BIKE", "TRIKE"})
		{
			System.out.println(product);
			// TRIKE owns no parameter directly. Its TRIKE-SPEED is expected through TRIKE-PERF,
			// the object its PerformanceDefinition link reaches, as the tests check for P2.
			for (String id : properties.getAttributeIds(vContext, product))
			{
				StringList authorized = new StringList();
				StringList shown = new StringList();
				// Both lists stay empty for parameters without authorized values. For a parameter
				// with a unit, the shown list adds the unit name, as in 10 Millimeter.
				properties.getAuthorizedValues(vContext, id, authorized, shown);
				StringBuffer[] b = {new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer()};
				// The buffers receive the minimum value, its inclusive flag, the maximum value and
				// its inclusive flag. BIKE-LENGTH gives 300.0 true and 700.0 false, while a
				// parameter without bounds leaves all four empty.
				properties.getMinMaxValues(vContext, id, b[0], b[1], b[2], b[3]);
				System.out.println("  " + id + ": " + properties.getName(vContext, id) + " \"" + properties.getNLSName(vContext, id) + "\" " + properties.getType(vContext, id)
					+ " unit=" + properties.getUnit(vContext, id) + " values=" + properties.getValueForDisplay(vContext, id) + " readonly=" + properties.isReadonly(vContext, id)
					+ " multi=" + properties.isMultivaluated(vContext, id) + " authorized=" + authorized + shown + " min=" + b[0] + " " + b[1] + " max=" + b[2] + " " + b[3]);
			}
		}
	}

	private static PlmParameter add(Context vContext, String objectId, String id, String title, String kind, PLMParm_ValuationType valuationType, KweUnit unit)
	{
		// The name is the id after its first dash, so BIKE-LENGTH gives LENGTH. An id without a
		// dash keeps its whole text, because indexOf gives -1 and the substring starts at 0.
		PlmParameter parameter = new PlmParameter(id, id.substring(id.indexOf('-') + 1), title, kind, valuationType, unit);
		vContext.addParameter(parameter);
		// This ParameterAggregation link from the owner is what makes the parameter appear among
		// the owner's attribute ids.
		vContext.connect("ParameterAggregation", objectId, id);
		return parameter;
	}
}
