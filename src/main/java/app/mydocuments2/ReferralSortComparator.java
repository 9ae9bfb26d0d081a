package app.mydocuments2;

import app.documents3.MyDocumentEntity;

import java.util.Comparator;

import uf0.b_2;

public final class ReferralSortComparator<T> implements Comparator {
    // newest item date first
    @Override
    public final int compare(Object a, Object b) {
        // The dates are read as (b, a), and swapping them reverses the order.
        return b_2.b(((MyDocumentEntity) b).itemDate, ((MyDocumentEntity) a).itemDate);
    }
}
