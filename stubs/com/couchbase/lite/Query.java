// Stand-in for Couchbase Lite's query chain (Select, From, Where, OrderBy, Limit in one class): execute() runs it
// over the documents stored in the database.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Query {
    private final List<SelectResult> select;
    private Database database;
    private Expression where;
    private final List<Ordering> orderings = new ArrayList<>();
    private Expression limit;

    Query(List<SelectResult> select) {
        this.select = select;
    }

    public Query from(DataSource source) {
        this.database = source.database;
        return this;
    }

    public Query where(Expression where) {
        this.where = where;
        return this;
    }

    public Query orderBy(Ordering... orderings) {
        Collections.addAll(this.orderings, orderings);
        return this;
    }

    public Query limit(Expression limit) {
        this.limit = limit;
        return this;
    }

    public ResultSet execute() throws CouchbaseLiteException {
        final Map<String, Map<String, Object>> documents = database.snapshot();
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            if (where == null || Boolean.TRUE.equals(where.evaluate(entry.getKey(), entry.getValue()))) {
                ids.add(entry.getKey());
            }
        }
        Collections.sort(ids, (a, b) -> {
            for (Ordering ordering : orderings) {
                int order = compare(ordering.expression.evaluate(a, documents.get(a)),
                    ordering.expression.evaluate(b, documents.get(b)));
                if (order != 0) {
                    return ordering.ascending ? order : -order;
                }
            }
            return 0;
        });
        if (limit != null) {
            Number max = Dictionary.toNumber(limit.evaluate(null, Collections.emptyMap()));
            int count = max == null ? 0 : Math.max(0, max.intValue());
            if (ids.size() > count) {
                ids = ids.subList(0, count);
            }
        }
        List<Result> results = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> columns = new HashMap<>();
            for (SelectResult result : select) {
                if (result.expression == null) {
                    columns.put(database.getName(), documents.get(id));
                } else {
                    columns.put(result.expression.columnName, result.expression.evaluate(id, documents.get(id)));
                }
            }
            results.add(new Result(columns));
        }
        return new ResultSet(results);
    }

    /**
     * Missing values first, then booleans, numbers, strings and anything else by its text.
     */
    private static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        return a == null ? 0 : a.toString().compareTo(b.toString());
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        // Lists and maps share one rank here and compare by their toString text, unlike N1QL
        // collation, which puts arrays before objects and compares them by their contents.
        return value instanceof String ? 3 : 4;
    }
}
