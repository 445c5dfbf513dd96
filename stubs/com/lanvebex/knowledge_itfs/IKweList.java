// Stand-in for the ENOVIA host: a list of knowledge values, positions starting at 1.
package com.lanvebex.knowledge_itfs;

public interface IKweList
{
	int GetSize();

	IKweValue GetItem(int position);

	void InsertItem(int position, IKweValue value);
}
