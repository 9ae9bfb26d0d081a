/*
 * Single-method test of a Juniper session, usable as a lambda.
 */
package app.juniper;

public interface SessionPredicate {
    boolean test(JuniperSession juniperSession);
}
