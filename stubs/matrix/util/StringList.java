// Stand-in for the ENOVIA host.
package matrix.util;

import java.util.ArrayList;

public class StringList extends ArrayList<String>
{
}
