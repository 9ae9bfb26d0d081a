package app.typeinfo;

import hi0.b0_2;

public interface ExpandedTypeProvider extends TypeProvider {

    /**
     * Supplies an expanded type in addition to the default type.
     */
    b0_2 getExpandedType();
}
