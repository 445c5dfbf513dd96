// Stand-in for the ENOVIA host.
package matrix.db;

public class ExpansionWithSelect
{
	private final RelationshipWithSelectList _relationships;

	public ExpansionWithSelect(RelationshipWithSelectList relationships)
	{
		_relationships = relationships;
	}

	public RelationshipWithSelectList getRelationships()
	{
		return _relationships;
	}
}
