// Stand-in for Couchbase Lite's Expression: the query terms the app uses, evaluated against each stored document
// (N1QL rules: a comparison with a missing value is false; LIKE compares text, a number as its digits as SQLite does, '%' and '_' as wildcards).
package com.couchbase.lite;

import java.util.Map;
import java.util.regex.Pattern;

public abstract class Expression {
    /**
     * The column name when this expression is selected.
     */
    final String columnName;

    Expression(String columnName) {
        this.columnName = columnName;
    }

    abstract Object evaluate(String docId, Map<String, Object> properties);

    public static Expression property(final String path) {
        return new Expression(path.substring(path.lastIndexOf('.') + 1)) {
            @Override
            @SuppressWarnings("unchecked")
            Object evaluate(String docId, Map<String, Object> properties) {
                Object value = properties;
                for (String part : path.split("\\.")) {
                    if (!(value instanceof Map)) {
                        return null;
                    }
                    value = ((Map<String, Object>) value).get(part);
                }
                return value;
            }
        };
    }

    public static Expression string(String value) {
        return constant(value);
    }

    public static Expression longValue(long value) {
        return constant(value);
    }

    public static Expression number(Number value) {
        return constant(value);
    }

    private static Expression constant(final Object value) {
        // Every unnamed term is named "$1" in this stub, so two such terms selected together
        // overwrite each other's column in a row; Couchbase Lite numbers them $1, $2 and so on by
        // position.
        return new Expression("$1") {
            @Override
            Object evaluate(String docId, Map<String, Object> properties) {
                return value;
            }
        };
    }

    public Expression equalTo(final Expression other) {
        final Expression self = this;
        return new Expression("$1") {
            @Override
            Object evaluate(String docId, Map<String, Object> properties) {
                Object left = self.evaluate(docId, properties);
                Object right = other.evaluate(docId, properties);
                if (left == null || right == null) {
                    return false;
                }
                if (left instanceof Number && right instanceof Number) {
                    return ((Number) left).doubleValue() == ((Number) right).doubleValue();
                }
                return left.equals(right);
            }
        };
    }

    public Expression and(final Expression other) {
        final Expression self = this;
        return new Expression("$1") {
            @Override
            Object evaluate(String docId, Map<String, Object> properties) {
                return Boolean.TRUE.equals(self.evaluate(docId, properties))
                    && Boolean.TRUE.equals(other.evaluate(docId, properties));
            }
        };
    }

    public Expression like(final Expression pattern) {
        final Expression self = this;
        return new Expression("$1") {
            @Override
            Object evaluate(String docId, Map<String, Object> properties) {
                Object value = digits(self.evaluate(docId, properties));
                Object like = digits(pattern.evaluate(docId, properties));
                if (!(value instanceof String) || !(like instanceof String)) {
                    return false;
                }
                StringBuilder regex = new StringBuilder();
                for (String piece : ((String) like).split("(?=[%_])|(?<=[%_])")) {
                    if (piece.equals("%")) {
                        regex.append(".*");
                    } else if (piece.equals("_")) {
                        regex.append('.');
                    } else {
                        regex.append(Pattern.quote(piece));
                    }
                }
                return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher((String) value).matches();
            }
        };
    }

    private static Object digits(Object value) {
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).longValue()) {
            return String.valueOf(((Number) value).longValue());
        }
        return value instanceof Number ? value.toString() : value;
    }
}
