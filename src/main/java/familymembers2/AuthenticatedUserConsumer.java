package familymembers2;

public final class AuthenticatedUserConsumer {
    public AuthenticatedUserConsumer(GetAuthenticatedUser getAuthenticatedUser) {
        eg0.j_2.g(getAuthenticatedUser, "getAuthenticatedUser");
    }
}
