package reflect.descriptor;

/**
 * A callable that also exposes a field type and a lateinit flag.
 */
public interface FieldDescriptor extends CallableDescriptor {
    public abstract KotlinType getFieldType();

    public abstract boolean isLateinit();

    public abstract void markAsAbstract();
}
