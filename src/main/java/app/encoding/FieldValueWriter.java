/*
 * Write contract for typed values, each tagged with the FieldDescriptor it belongs to; every
 * method returns a FieldValueWriter so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

/**
 * FieldValueWriter
 */
public interface FieldValueWriter {
    FieldValueWriter putBoolean(FieldDescriptor field, boolean value) throws IOException;

    FieldValueWriter putInt(FieldDescriptor field, int value) throws IOException;

    FieldValueWriter putLong(FieldDescriptor field, long value) throws IOException;

    FieldValueWriter putObject(FieldDescriptor field, Object value) throws IOException;
}
