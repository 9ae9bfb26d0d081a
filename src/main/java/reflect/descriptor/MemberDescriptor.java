/*
 * Adds visibility and four independent modifier flags to a Java element; nothing here ties the
 * flags to each other.
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

/**
 * Interface for members of a declaration container.
 */
public interface MemberDescriptor extends JavaElement {
  public abstract Visibility getVisibility();

  public abstract boolean isExternal();

  public abstract boolean isOperator();

  public abstract boolean isStatic();
}
