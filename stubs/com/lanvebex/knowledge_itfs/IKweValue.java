// Stand-in for the ENOVIA host.
package com.lanvebex.knowledge_itfs;

public interface IKweValue
{
	String asString();

	Object instanceValue();
}
