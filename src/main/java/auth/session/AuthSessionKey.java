/*
 * Empty, non-final class that declares no fields, constructors or methods of its own.
 */
package auth.session;

public class AuthSessionKey {}
