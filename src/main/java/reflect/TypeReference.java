/*
 * Holds one empty anonymous UserDataKey instance, created once when the class is initialised.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class TypeReference
{
   /**
    * Shared type token for Object.
    */
   public static final CallableDescriptor.UserDataKey<Object> typeToken = new CallableDescriptor.UserDataKey<Object>()
   {
   };
}
