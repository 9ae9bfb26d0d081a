/*
 * Adapts a FactoryHolder to a Kotlin zero-argument function whose invoke() returns the holder's
 * factory, read afresh on every call.
 */
package app.appointment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final public class FactoryLambda extends Lambda implements Function0 {
   public final FactoryHolder factoryHolder;

   @Override
   final public Object invoke() {
      return factoryHolder.factory;
   }
   
   public FactoryLambda(FactoryHolder holder) {
      super(0);
      factoryHolder = holder;
   }
}
