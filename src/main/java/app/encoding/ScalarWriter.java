/*
 * Write contract for unnamed strings and booleans, returning a ScalarWriter for chaining.
 */
package app.encoding;

import java.io.IOException;

/**
 * ScalarWriter
 */
public interface ScalarWriter {
    ScalarWriter writeString(String value) throws IOException;

    ScalarWriter writeBoolean(boolean value) throws IOException;
}
