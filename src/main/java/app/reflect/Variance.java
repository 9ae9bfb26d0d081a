/*
 * The three variances that a ReflectTypeParameter can report.
 */
package app.reflect;

public enum Variance {

    INVARIANT,

    IN,

    OUT
}
