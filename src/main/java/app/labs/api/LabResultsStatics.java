/*
 * Holds one shared instance of an empty nested class; it has no behavior.
 */
package app.labs.api;

public final class LabResultsStatics {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }
}
