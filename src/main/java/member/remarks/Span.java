/*
 * Holds a mutable start and end index; start is -1 when only the end is given.
 */
package member.remarks;

public final class Span {
    public int end;
    public int start;

    public Span(int end) {
        this.start = -1;
        this.end = end;
    }

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
