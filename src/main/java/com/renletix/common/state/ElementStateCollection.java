/*
 * Gives element states their own collection type on top of ObjectStateCollection.
 */
package com.renletix.common.state;

public class ElementStateCollection extends ObjectStateCollection
{

	public ElementStateCollection(Object owner)
	{
		super(owner);
	}
}
