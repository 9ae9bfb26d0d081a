/*
 * Immutable holder for one value whose toString gives Empty[value], for example Empty[LOCKED].
 */
package app.sync;

public final class Empty {

    public final Object value;

    public Empty(Object value){
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("Empty[");
        b.append(value).append(']');
        return b.toString();
    }

}
