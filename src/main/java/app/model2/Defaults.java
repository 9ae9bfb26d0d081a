/*
 * Holds one public int constant whose value is zero.
 */
package app.model2;

public class Defaults {
    public static final int MAX_LENGTH = 0;
}
