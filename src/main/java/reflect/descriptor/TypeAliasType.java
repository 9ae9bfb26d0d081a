package reflect.descriptor;

/**
 * A KotlinType that also exposes its expanded type and nullability.
 */
public interface TypeAliasType extends KotlinType {
  public abstract KotlinType getExpandedType();

  public abstract boolean isNullable();
}
