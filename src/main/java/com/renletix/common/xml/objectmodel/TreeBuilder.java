/*
 * Turns an XML stream into a Node tree by acting as XMLParser's event listener: a start tag opens
 * a child of the current node, text goes to the open node, and a matching end tag steps back to
 * the parent.
 */
package com.renletix.common.xml.objectmodel;

import com.renletix.common.xml.XMLEventListener;
import com.renletix.common.xml.XMLParser;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

public class TreeBuilder implements XMLEventListener
{
	private Node rootNode;
	/**
	 * The innermost open node; it is null before the first start tag, which is how tagStarted
	 * recognises the root.
	 */
	private Node currentNode = null;
	
	public Node createTree(Reader is) throws IOException
	{
		XMLParser parser = new XMLParser(this);
		parser.parse(is);
	    return rootNode;
	}

	public Node createTree(Reader is, boolean convertAllTagNamesToLowerCase) throws IOException
	{
		XMLParser parser = new XMLParser(this);
		parser.convertAllTagNamesToLowerCase(convertAllTagNamesToLowerCase);
		parser.parse(is);
	    return rootNode;
	}

	@Override
	public void tagStarted(String name, Hashtable attributes) 
	{
		Node newNode = new Node(currentNode, name, attributes);
		if (currentNode == null)
		{
			rootNode = newNode;
		}
		currentNode = newNode;
	}

	@Override
	public void plaintextEncountered(String text)
	{
		// Text read before the first start tag has no node to hold it and is dropped.
		if (currentNode != null)
		{
			currentNode.addText(text);
		}
	}

	@Override
	public void tagEnded(String name)
	{
		String currentNodeName = currentNode.getFullName();
		// An end tag whose name differs from the open node's full name leaves the current node
		// unchanged.
		if (currentNodeName.equals(name))
		{
			currentNode = currentNode.getParent();
		}
	}
}
