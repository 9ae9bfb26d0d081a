package classfinder;

import kotlin.jvm.internal.Intrinsics;

import sources.SourceElement;
import sources.SourceFactory;

import javamodel.JavaElement;

import reflectjava.JavaElementImpl;

public final class JavaElementSourceFactory implements SourceFactory {
    public static final JavaElementSourceFactory INSTANCE = new JavaElementSourceFactory();

    @Override
    public final SourceElement createSourceElement(JavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        // Only JavaElementImpl is accepted. Other JavaElement implementations throw
        // ClassCastException.
        return new JavaSourceElement((JavaElementImpl) javaElement);
    }

    public static final class JavaSourceElement implements SourceElement {
        public final JavaElementImpl javaElement;

        @Override
        public final String toString() {
            // Printed as the class name, ": ", then the element's own toString.
            return JavaSourceElement.class.getName() + ": " + this.javaElement.toString();
        }

        public JavaSourceElement(JavaElementImpl javaElement) {
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        /**
         * Deliberately empty: nothing is held that needs releasing.
         */
        @Override
        public final void dispose() {
        }

        @Override
        public final JavaElement getJavaElement() {
            return this.javaElement;
        }
    }
}
