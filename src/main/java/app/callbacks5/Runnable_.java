/*
 * Callback contract with one no-argument, no-result method to run.
 */
package app.callbacks5;

public interface Runnable_ {

    void execute();
}
