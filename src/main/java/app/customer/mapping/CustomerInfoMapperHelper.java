/*
 * Declares no fields or methods of its own; CustomerInfoMapper receives an instance of it as a
 * dependency.
 */
package app.customer.mapping;

public final class CustomerInfoMapperHelper {
    static {
        new ConstructorMarker();
    }

    public static final class ConstructorMarker {
    }
}
