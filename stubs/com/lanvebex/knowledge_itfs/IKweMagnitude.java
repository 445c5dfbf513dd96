// Stand-in for the ENOVIA host: a knowledge type measured in units.
package com.lanvebex.knowledge_itfs;

public interface IKweMagnitude extends IKweType
{
}
