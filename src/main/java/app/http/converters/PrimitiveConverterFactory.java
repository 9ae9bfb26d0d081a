/*
 * Retrofit converter factory for String and the eight primitive types with their boxed forms.
 * Requests of these types go out as plain text, while responses are parsed by a per-type converter
 * picked by exact type identity. Returning null for any other type lets Retrofit try the next
 * registered factory.
 */
package app.http.converters;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PrimitiveConverterFactory extends Converter.Factory {
    @Override
    @Nullable
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Identity checks mean generic or parameterized types never match; both the primitive TYPE
        // and the boxed class are listed so that int and Integer parameters alike are handled.
        if (type == String.class || type == Boolean.TYPE || type == Boolean.class || type == Byte.TYPE || type == Byte.class || type == Character.TYPE || type == Character.class || type == Double.TYPE || type == Double.class || type == Float.TYPE || type == Float.class || type == Integer.TYPE || type == Integer.class || type == Long.TYPE || type == Long.class || type == Short.TYPE || type == Short.class) {
            return PlainTextRequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    @Nullable
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each type maps to its own converter; a newly supported type needs a branch here and one
        // in requestBodyConverter.
        if (type == String.class) {
            // String bodies are returned as text with no parsing.
            return StringResponseBodyConverter.INSTANCE;
        }
        if (type == Boolean.class || type == Boolean.TYPE) {
            return BooleanResponseBodyConverter.INSTANCE;
        }
        if (type == Byte.class || type == Byte.TYPE) {
            return ByteResponseBodyConverter.INSTANCE;
        }
        if (type == Character.class || type == Character.TYPE) {
            return CharacterResponseBodyConverter.INSTANCE;
        }
        if (type == Double.class || type == Double.TYPE) {
            return DoubleResponseBodyConverter.INSTANCE;
        }
        if (type == Float.class || type == Float.TYPE) {
            return FloatResponseBodyConverter.INSTANCE;
        }
        if (type == Integer.class || type == Integer.TYPE) {
            return IntegerResponseBodyConverter.INSTANCE;
        }
        if (type == Long.class || type == Long.TYPE) {
            return LongResponseBodyConverter.INSTANCE;
        }
        if (type == Short.class || type == Short.TYPE) {
            return ShortResponseBodyConverter.INSTANCE;
        }
        // For an unsupported type, null hands the conversion to the next factory Retrofit has.
        return null;
    }
}
