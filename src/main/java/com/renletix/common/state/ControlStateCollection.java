/*
 * Gives child ControlState objects their own collection type on top of ObjectStateCollection.
 */
package com.renletix.common.state;

public class ControlStateCollection extends ObjectStateCollection
{

	public ControlStateCollection(Object owner)
	{
		super(owner);
	}
}
