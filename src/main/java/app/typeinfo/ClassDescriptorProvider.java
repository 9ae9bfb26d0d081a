package app.typeinfo;

public interface ClassDescriptorProvider extends TypeProvider {

    /**
     * ClassDescriptorType returns the descriptor whose default type also backs getDefaultType.
     */
    sg0.e_2 getClassDescriptor();
}
