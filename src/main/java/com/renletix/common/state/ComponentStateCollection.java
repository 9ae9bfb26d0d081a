/*
 * A collection of child component states; the constructor only forwards the owner to
 * ObjectStateCollection.
 */
package com.renletix.common.state;

public class ComponentStateCollection extends ObjectStateCollection
{
   public ComponentStateCollection(Object owner)
   {
      super(owner);
   }
}
