package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * A JavaType that also exposes its expanded type and nullability.
 */
public interface TypeAliasType extends JavaType {
  public abstract JavaType getExpandedType();

  public abstract boolean isNullable();
}
