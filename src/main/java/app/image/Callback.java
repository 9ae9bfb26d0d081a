/*
 * Listener that EventQueue and Transition2 call once their work finishes.
 */
package app.image;

public interface Callback {
   void onFinished();
}
