/*
 * A callback contract with a single method that receives an event as an int.
 */
package listeners;

public interface Listener {
    public void onEvent(int event);
}
