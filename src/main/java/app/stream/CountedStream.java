/*
 * Exposes an ItemStream together with an int count; implementers decide how the two relate.
 */
package app.stream;

import app.streams.ItemStream;

public interface CountedStream<T> {
    ItemStream<T> getStream();

    int getCount();
}
