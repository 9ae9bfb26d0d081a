/*
 * Final class that adds no members, so all of its state and behavior come from ApiClient.
 */
package auth.session;

public final class AuthSessionStore extends ApiClient {}
