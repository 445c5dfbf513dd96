// Stand-in for the ENOVIA host: the session, holding the in-memory database that the example and the tests fill.
package matrix.db;

import com.lanvebex.parameter_interfaces.IPlmParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Context
{
	private final Map<String,String> _objectTypes = new HashMap<String,String>();
	private final Map<String,IPlmParameter> _parameters = new HashMap<String,IPlmParameter>();
	private final List<String[]> _relationships = new ArrayList<String[]>();
	private String _activeChange = null;

	public void addObject(String id, String type)
	{
		_objectTypes.put(id, type);
	}

	public String getObjectType(String id)
	{
		return _objectTypes.get(id);
	}

	public void addParameter(IPlmParameter parameter)
	{
		_parameters.put(parameter.getId(this), parameter);
	}

	public IPlmParameter getParameter(String id)
	{
		return _parameters.get(id);
	}

	// a relationship as {type, from id, to id}
	public void connect(String type, String fromId, String toId)
	{
		_relationships.add(new String[] {type, fromId, toId});
	}

	public List<String[]> getRelationships()
	{
		return _relationships;
	}

	public void setActiveChange(String changeId)
	{
		_activeChange = changeId;
	}

	public String getActiveChange()
	{
		return _activeChange;
	}

	public Locale getLocale()
	{
		return Locale.getDefault();
	}
}
