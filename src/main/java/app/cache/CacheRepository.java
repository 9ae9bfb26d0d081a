package app.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the last list of items handed to save in memory; each save replaces the whole list with a
 * copy, so later changes to the caller's list do not reach the cache.
 */
public final class CacheRepository {
    public List items = Collections.emptyList();

    public final void save(List items) {
        this.items = new ArrayList<>(items);
    }
}
