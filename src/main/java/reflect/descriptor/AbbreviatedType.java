package reflect.descriptor;

/**
 * A KotlinType that also exposes the type it abbreviates.
 */
public interface AbbreviatedType extends KotlinType {
  public abstract KotlinType getUnderlyingType();
}
