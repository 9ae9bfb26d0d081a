/*
 * Pairs DeserializationComponents with a ClassCache. The single Companion instance is created once
 * as a static field.
 */
package classfinder;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResolverContext {
  public static final Companion Companion = new Companion(null);

  public final DeserializationComponents components;
  public final ClassCache classCache;

  /**
   * The marker argument is ignored, and unlike the other constructors here neither component is
   * null-checked.
   */
  public ResolverContext(DeserializationComponents components, ClassCache classCache, DefaultConstructorMarker marker) {
    this.components = components;
    this.classCache = classCache;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
