// Stand-in for Couchbase Lite's Ordering: sorts query rows by a property.
package com.couchbase.lite;

public final class Ordering {
    final Expression expression;
    final boolean ascending;

    private Ordering(Expression expression, boolean ascending) {
        this.expression = expression;
        this.ascending = ascending;
    }

    public static Ordering property(String property) {
        return new Ordering(Expression.property(property), true);
    }

    public Ordering ascending() {
        return new Ordering(expression, true);
    }
}
