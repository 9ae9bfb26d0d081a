package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * A JavaType that also exposes the type it abbreviates.
 */
public interface AbbreviatedType extends JavaType {
  public abstract JavaType getUnderlyingType();
}
