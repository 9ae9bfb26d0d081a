// Stand-in for Couchbase Lite's SelectResult: one selected column, or all properties under the database's name.
package com.couchbase.lite;

public final class SelectResult {
    /**
     * Null selects all properties.
     */
    final Expression expression;

    private SelectResult(Expression expression) {
        this.expression = expression;
    }

    public static SelectResult expression(Expression expression) {
        return new SelectResult(expression);
    }

    public static SelectResult all() {
        return new SelectResult(null);
    }
}
