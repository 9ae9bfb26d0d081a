package reflect.descriptor;

import modifiers.Visibility;

/**
 * Interface for members of a declaration container.
 */
public interface MemberDescriptor extends AppointmentDetailsFragment {
  /**
   * Visibility and modifier flags shared by member descriptors.
   */
  public abstract Visibility getVisibility();

  public abstract boolean isExternal();

  public abstract boolean isOperator();

  public abstract boolean isStatic();
}
