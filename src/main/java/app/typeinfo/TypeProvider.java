package app.typeinfo;

import hi0.b0_2;

/**
 * Anything that can supply a default type. ClassDescriptorType implements this.
 */
public interface TypeProvider {

    b0_2 getDefaultType();
}
