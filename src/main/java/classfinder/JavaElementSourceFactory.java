/*
 * Turns a ReflectJavaElement into a JavaSourceElement through the shared INSTANCE. The nested
 * RuntimeSourceElement holds the element, returns it from getJavaElement, reports no containing
 * file, and prints its own class name followed by the element.
 */
package classfinder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElement;
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;

public final class JavaElementSourceFactory implements JavaSourceElementFactory {
    public static final JavaElementSourceFactory INSTANCE = new JavaElementSourceFactory();

    @Override
    public final JavaSourceElement source(JavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        // Only ReflectJavaElement is accepted. Other JavaElement implementations throw
        // ClassCastException.
        return new RuntimeSourceElement((ReflectJavaElement) javaElement);
    }

    public static final class RuntimeSourceElement implements JavaSourceElement {
        public final ReflectJavaElement javaElement;

        @Override
        public final String toString() {
            // Class.getName uses '$' for nested classes, so this prints
            // "classfinder.JavaElementSourceFactory$RuntimeSourceElement: " followed by the
            // element's own string.
            return RuntimeSourceElement.class.getName() + ": " + this.javaElement.toString();
        }

        public RuntimeSourceElement(ReflectJavaElement javaElement) {
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        /**
         * The body is empty, so no containing file is given.
         */
        @Override
        public final void getContainingFile() {
        }

        @Override
        public final JavaElement getJavaElement() {
            return this.javaElement;
        }
    }
}
