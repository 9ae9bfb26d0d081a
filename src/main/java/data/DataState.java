package data;

/** A loaded value, or null when there is none yet; lets a stream carry "no data" as a value. */
public final class DataState<T> {
    public final T data;

    public DataState(T data) {
        this.data = data;
    }
}
