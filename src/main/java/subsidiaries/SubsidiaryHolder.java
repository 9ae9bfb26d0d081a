package subsidiaries;

import java.util.List;

/**
 * Keeps the last list of subsidiaries delivered to it (callbacks2.CallbackDispatcher kind 7).
 */
public final class SubsidiaryHolder {
    public List list;
}
