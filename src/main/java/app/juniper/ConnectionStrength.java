/*
 * Three levels of connection strength: none, weak and strong.
 */
package app.juniper;

public enum ConnectionStrength {
    NONE, WEAK, STRONG
}
