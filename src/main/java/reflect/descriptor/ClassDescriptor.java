/*
 * Java element view of a class: its ClassId, companion body, nested classifiers typed as
 * NamedDescriptor, and an invalidate() hook.
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ClassDescriptor extends JavaElement {
    public abstract ClassId getClassId();

    public abstract ClassDescriptorBody getCompanionDescriptor();

    public abstract void invalidate();

    Collection<NamedDescriptor> getNestedClassifiers();
}
