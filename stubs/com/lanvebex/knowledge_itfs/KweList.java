// Stand-in for the ENOVIA host.
package com.lanvebex.knowledge_itfs;

import java.util.ArrayList;

public class KweList extends ArrayList<IKweValue> implements IKweList
{
	public int GetSize()
	{
		return size();
	}

	public IKweValue GetItem(int position)
	{
		return get(position - 1);
	}

	public void InsertItem(int position, IKweValue value)
	{
		add(position - 1, value);
	}
}
