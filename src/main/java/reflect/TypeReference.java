package reflect;

public final class TypeReference
{
   /**
    * Shared type token for Object.
    */
   public static final sg0.a_2.a_3<Object> typeToken = new sg0.a_2.a_3<Object>()
   {
   };
}
