// Stand-in for the ENOVIA host.
package matrix.db;

import java.util.Vector;

public class RelationshipWithSelectList extends Vector<RelationshipWithSelect>
{
}
