/*
 * Wraps a non-null Annotation so it can be used where a SourceElement is expected. It reports no
 * containing file.
 */
package classfinder;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Exposes a runtime Annotation as a SourceElement.
 */
public final class AnnotationSource implements SourceElement {
    public final Annotation annotation;

    public AnnotationSource(Annotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        this.annotation = annotation;
    }

    /**
     * The body is empty, so no containing file is given.
     */
    @Override
    public final void getContainingFile() {
    }
}
