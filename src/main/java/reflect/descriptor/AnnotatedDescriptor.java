package reflect.descriptor;

import names.ClassId;
import names.Name;

/**
 * Identifies a callable by its containing class id plus its name.
 */
public interface AnnotatedDescriptor extends NamedDescriptor {
  public abstract ClassId getContainingClassId();

  /**
   * Returns the callable name.
   */
  public abstract Name getCallableName();
}
