/*
 * Wraps one ViewModelProvider.Factory in a final field; Kotlin's parameter check makes the
 * constructor throw if the factory is null.
 */
package app.appointment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

final public class FactoryHolder {
   public final ViewModelProvider.Factory factory;
   
   public FactoryHolder(ViewModelProvider.Factory factory) {
      Intrinsics.checkNotNullParameter(factory, "factory");
      this.factory = factory;
   }
}
