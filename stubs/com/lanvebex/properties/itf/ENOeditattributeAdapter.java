// Stand-in for the ENOVIA host: the base class of the attribute plug-ins.
package com.lanvebex.properties.itf;

public abstract class ENOeditattributeAdapter
{
}
