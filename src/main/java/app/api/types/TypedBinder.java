/*
 * A self-typed binder whose bind registers an encoder for a class.
 */
package app.api.types;

import com.google.firebase.encoders.ObjectEncoder;

public interface TypedBinder<T extends TypedBinder<T>> {
    <U> T bind(Class<U> cls, ObjectEncoder<? super U> typeFilter);
}
