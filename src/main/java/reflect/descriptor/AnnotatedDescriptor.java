/*
 * Named descriptor that also reports the ClassId of its containing class and a callable Name
 * separate from getName().
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface AnnotatedDescriptor extends NamedDescriptor {
  public abstract ClassId getContainingClassId();

  /**
   * Returns the callable name.
   */
  public abstract Name getCallableName();
}
