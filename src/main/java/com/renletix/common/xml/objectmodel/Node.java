package com.renletix.common.xml.objectmodel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One element of the tree that TreeBuilder makes: its full name ("WC:TP"), attributes (values as
 * they stand in the document), text and children in document order.
 */
public class Node
{
	private final Node _parent;
	private final String _fullName;
	private final Hashtable _attributes;
	private final Vector _children = new Vector();
	private final StringBuffer _text = new StringBuffer();
	private final int _depth;

	public Node(Node parent, String name, Hashtable attributes)
	{
		_parent = parent;
		_fullName = name;
		_attributes = attributes;
		_depth = parent == null ? 0 : parent.getDepth() + 1;
		if (parent != null)
		{
			parent._children.addElement(this);
		}
	}

	public Node getParent()
	{
		return _parent;
	}

	public int getDepth()
	{
		return _depth;
	}

	public String getFullName()
	{
		return _fullName;
	}

	/**
	 * The name without its prefix: "TP" for "WC:TP".
	 */
	public String getName()
	{
		int i = _fullName.indexOf(':');
		return i < 0 ? _fullName : _fullName.substring(i + 1);
	}

	/**
	 * The prefix before the colon, or "" when the name has none.
	 */
	public String getPrefix()
	{
		int i = _fullName.indexOf(':');
		return i < 0 ? "" : _fullName.substring(0, i);
	}

	public Hashtable getAttributes()
	{
		return _attributes;
	}

	/**
	 * Null when the attribute is absent.
	 */
	public String getAttribute(String name)
	{
		return _attributes == null ? null : (String) _attributes.get(name);
	}

	public Vector getChildren()
	{
		return _children;
	}

	/**
	 * The direct children whose full name equals name, in document order.
	 */
	public Vector getChildrenByName(String name)
	{
		Vector result = new Vector();
		Enumeration en = _children.elements();
		while (en.hasMoreElements())
		{
			Node c = (Node) en.nextElement();
			if (c.getFullName().equals(name))
			{
				result.addElement(c);
			}
		}
		return result;
	}

	public void addText(String text)
	{
		_text.append(text);
	}

	public String getText()
	{
		return _text.toString();
	}

	public String toString()
	{
		return _fullName;
	}
}
