/*
 * Plain mutable holder for three strings, kept in constructor argument order as first, second and
 * third.
 */
package app.params;

public final class StringTriple {
    public String first;
    public String second;
    public String third;

    public StringTriple(String k, String v, String t) {
        this.first = k;
        this.second = v;
        this.third = t;
    }
}
