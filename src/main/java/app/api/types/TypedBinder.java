package app.api.types;

import app.encoding.TypeFilter;

/**
 * Self-bounded type, so bind returns the implementing type and calls can be chained.
 */
public interface TypedBinder<T extends TypedBinder<T>> {
    <U> T bind(Class<U> cls, TypeFilter<? super U> typeFilter);
}
