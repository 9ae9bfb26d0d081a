/*
 * Orders Scope objects by their scope URI strings using String.compareTo, so the ordering is
 * case-sensitive.
 */
package signin.api;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Scope scope = (Scope) first;
        Scope otherScope = (Scope) second;
        return scope.getScopeUri().compareTo(otherScope.getScopeUri());
    }
}
