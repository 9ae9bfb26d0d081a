/*
 * Sorts MyDocumentEntity items by descending itemDate through reversed compareValues arguments, so
 * entries with null dates end up last.
 */
package app.mydocuments2;

import app.documents3.MyDocumentEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ReferralSortComparator<T> implements Comparator {
    // newest item date first
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((MyDocumentEntity) b).itemDate, ((MyDocumentEntity) a).itemDate);
    }
}
