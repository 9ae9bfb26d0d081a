/*
 * Holds mutable crop and render state plus two lists of Callback listeners that flushListeners
 * notifies.
 */
package app.image;

import app.crop.shapes.CropShape;
import crop.overlay.AspectRatio;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventQueue {
   public CropShape renderer;
   public ArrayList queuedListeners;
   public int maxSize;
   public int targetWidth;
   public int targetTop;
   public boolean isRunning;
   public boolean isCancelled;
   public int targetRight;
   public float progress;
   public AspectRatio source;
   public int targetHeight;
   public int targetBottom;
   public ArrayList pendingListeners;
   public int sampleSize;
   public int targetLeft;
   public int rotationDegrees;

   public EventQueue() {
      this.queuedListeners = new ArrayList();
      this.pendingListeners = new ArrayList();
   }

   /**
    * Appends the pending listeners to the queue, calls onFinished on each in list order, then
    * empties only the queue; pendingListeners keeps its entries, so each later flush calls them
    * again. Every element must be a Callback or the cast throws.
    */
   public final void flushListeners() {
      this.queuedListeners.addAll(this.pendingListeners);
      Iterator iterator = this.queuedListeners.iterator();

      while(iterator.hasNext()) {
         ((Callback)iterator.next()).onFinished();
      }

      this.queuedListeners.clear();
   }
}
