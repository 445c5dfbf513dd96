// Stand-in for the ENOVIA host.
package matrix.db;

public class RelationshipWithSelect
{
	private final BusinessObject _target;

	public RelationshipWithSelect(BusinessObject target)
	{
		_target = target;
	}

	public BusinessObject getTarget()
	{
		return _target;
	}
}
