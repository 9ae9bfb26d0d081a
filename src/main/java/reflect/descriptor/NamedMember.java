/*
 * Declares the same getName() signature as NamedDescriptor, but as an extension of JavaElement
 * rather than standing alone.
 */
package reflect.descriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Interface for named members.
 */
public interface NamedMember extends JavaElement {
    public abstract Name getName();
}
