/*
 * Root interface for anything exposing a Kotlin Name; it extends no other interface.
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface NamedDescriptor {
    public abstract Name getName();
}
