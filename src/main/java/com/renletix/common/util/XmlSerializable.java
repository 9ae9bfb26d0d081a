/*
 * Contract for objects written as XML text and read back from a parsed Node.
 */
package com.renletix.common.util;

import com.renletix.common.xml.objectmodel.Node;

public interface XmlSerializable
{
	public String getNodeName();

	public String serialize();

	public boolean deserialize(Node source);
}
