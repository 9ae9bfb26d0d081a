/*
 * Holds transform values and a list of Callback listeners that notifyListeners calls in order.
 */
package app.image;

import java.util.ArrayList;
import java.util.Iterator;

public final class Transition2 {
   public float alpha;
   public int count;
   public boolean flipped;
   public boolean locked;
   public ArrayList listeners;
   public float rotation;
   public float scale;

   public Transition2() {
      this.listeners = new ArrayList();
   }

   /**
    * The list is not cleared here, so each call notifies every listener again.
    */
   public final void notifyListeners() {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((Callback)iterator.next()).onFinished();
      }

   }
}
