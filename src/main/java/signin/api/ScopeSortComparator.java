/*
 * Orders Scope objects by scope URI exactly as ScopeComparator does, offered as one shared
 * stateless INSTANCE.
 */
package signin.api;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeSortComparator implements Comparator {
    public static final ScopeSortComparator INSTANCE = new ScopeSortComparator();

    @Override
    public final int compare(Object first, Object second) {
        Scope scope = (Scope) first;
        Scope otherScope = (Scope) second;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // Example: a scope URI starting with "a" sorts before one starting with "b"; a null URI on
        // either side throws.
        return scope.getScopeUri().compareTo(otherScope.getScopeUri());
    }
}
