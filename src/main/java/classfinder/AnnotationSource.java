package classfinder;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import descriptors.KotlinSource;

/**
 * Exposes a runtime Annotation as a KotlinSource.
 */
public final class AnnotationSource implements KotlinSource {
    public final Annotation annotation;

    public AnnotationSource(Annotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        this.annotation = annotation;
    }

    /**
     * Deliberately empty: this source has nothing to report.
     */
    @Override
    public final void reportNothing() {
    }
}
