/*
 * Null-checks the GetAuthenticatedUser passed to its constructor and keeps no reference to it.
 */
package familymembers2;

public final class AuthenticatedUserConsumer {
    public AuthenticatedUserConsumer(GetAuthenticatedUser getAuthenticatedUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
    }
}
