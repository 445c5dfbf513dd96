// Stand-in for the ENOVIA host: an object of the Context's in-memory database.
package matrix.db;

import matrix.util.StringList;

public class BusinessObject
{
	private final String _id;

	public BusinessObject(String id)
	{
		_id = id;
	}

	public void open(Context vContext)
	{
		if (vContext.getObjectType(_id) == null)
			throw new IllegalArgumentException("No business object " + _id);
	}

	public String getObjectId(Context vContext)
	{
		return _id;
	}

	// one level of the relationships going from this object, '*' standing for any text in the patterns
	public ExpansionWithSelect expandSelect(Context vContext, String relPattern, String typePattern, StringList objectSelects, StringList relSelects, boolean getTo, boolean getFrom, short level)
	{
		RelationshipWithSelectList result = new RelationshipWithSelectList();
		for (String[] rel : vContext.getRelationships())
		{
			String targetType = vContext.getObjectType(rel[2]);
			if (getFrom && rel[1].equals(_id) && rel[0].matches(relPattern.replace("*", ".*")) && targetType != null && targetType.matches(typePattern.replace("*", ".*")))
				result.add(new RelationshipWithSelect(new BusinessObject(rel[2])));
		}
		return new ExpansionWithSelect(result);
	}
}
