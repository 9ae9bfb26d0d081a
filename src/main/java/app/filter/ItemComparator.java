/*
 * Compares TimelineTestResultEntity values by itemDate; arguments of any other type fail with
 * ClassCastException.
 */
package app.filter;

import app.timeline2.TimelineTestResultEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator<T> {
    // Orders by item date, newest first
    @Override
    public final int compare(T t, T t2) {
        // Because the operands are swapped, compareValues puts null dates last.
        return ComparisonsKt.compareValues(((TimelineTestResultEntity) t2).itemDate, ((TimelineTestResultEntity) t).itemDate);
    }
}
