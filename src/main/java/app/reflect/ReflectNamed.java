/*
 * Named element; the nested Kind lists instance, extension receiver and value.
 */
package app.reflect;

public interface ReflectNamed {

    String getName();

    public enum Kind {

        INSTANCE,

        EXTENSION_RECEIVER,

        VALUE
    }
}
