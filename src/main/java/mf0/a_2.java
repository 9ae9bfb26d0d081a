/*
 * Wraps an Observer so that calls arriving from several threads reach it one at a time and in
 * order, and nothing reaches it after a terminal event. A thread that finds another one delivering
 * queues its event in B instead, and the delivering thread drains B after its own onNext. Disposal
 * calls go straight through to the upstream Disposable z.
 */
package mf0;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class a_2<T> implements Observer<T>, Disposable {

   /**
    * True while one thread holds the right to call x; any other call queues its event instead.
    */
   public boolean A;
   /**
    * Created lazily when needed and set back to null once a drain takes it, so null means nothing
    * is waiting.
    */
   public AppendOnlyLinkedArrayList<Object> B;
   /**
    * Set once a terminal event is accepted; volatile so the checks made outside the lock see it.
    */
   public volatile boolean C;
   public Disposable z;
   public final Observer<? super T> x;
   /**
    * When true, an error that arrives during delivery is queued after the items already waiting;
    * when false it replaces them.
    */
   public final boolean y;

   public a_2(Observer<? super T> actual) {
      this(actual, false);
   }

   public a_2(Observer<? super T> actual, boolean delayError) {
      this.x = actual;
      this.y = delayError;
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      if (DisposableHelper.validate(this.z, disposable)) {
         this.z = disposable;
         // Downstream gets this wrapper, so its dispose and isDisposed calls reach z.
         this.x.onSubscribe(this);
      }
   }

   @Override
   public final void onNext(T t) {
      if (C) {
         return;
      }
      // A null value disposes upstream and is turned into an error.
      if (t == null) {
         z.dispose();
         onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
         return;
      }
      synchronized (this) {
         if (C) {
            return;
         }
         if (A) {
            AppendOnlyLinkedArrayList<Object> q = B;
            if (q == null) {
               q = new AppendOnlyLinkedArrayList<>(4);
               B = q;
            }
            q.add(t);
            return;
         }
         A = true;
      }

      x.onNext(t);

      // Deliver everything queued by concurrent calls until the queue stays empty or a terminal event was delivered.
      boolean terminated = false;
      do {
         AppendOnlyLinkedArrayList<Object> q;
         synchronized (this) {
            q = B;
            // The queue is empty, so the emission right is released and delivery stops.
            if (q == null) {
               A = false;
               return;
            }
            B = null;
         }
         Object[] array = q.head;
         // Each chunk holds capacity slots followed by a link to the next chunk at index capacity;
         // a null slot marks the end of the filled items.
         int capacity = q.capacity;
         outer:
         while (array != null) {
            for (int index = 0; index < capacity; index++) {
               Object item = array[index];
               if (item == null) {
                  break;
               }
               boolean terminal;
               if (item == NotificationLite.COMPLETE) {
                  x.onComplete();
                  terminal = true;
               } else if (item instanceof NotificationLite.ErrorNotification) {
                  x.onError(((NotificationLite.ErrorNotification) item).e);
                  terminal = true;
               } else {
                  if (item instanceof NotificationLite.DisposableNotification) {
                     x.onSubscribe(null);
                  } else {
                     x.onNext((T) item);
                  }
                  terminal = false;
               }
               if (terminal) {
                  terminated = true;
                  break outer;
               }
            }
            array = (Object[]) array[capacity];
         }
      } while (!terminated);
   }

   @Override
   public final void onError(Throwable t) {
      if (C) {
         // After a terminal event, any further error goes to the global RxJavaPlugins handler
         // instead of x.
         RxJavaPlugins.onError(t);
         return;
      }
      boolean reportError;
      synchronized (this) {
         if (C) {
            reportError = true;
         } else {
            if (A) {
               // C is set under the lock, so later calls are rejected even before the queued error
               // is delivered.
               C = true;
               AppendOnlyLinkedArrayList<Object> q = B;
               if (q == null) {
                  q = new AppendOnlyLinkedArrayList<>(4);
                  B = q;
               }
               Object err = new NotificationLite.ErrorNotification(t);
               if (y) {
                  q.add(err);
               } else {
                  // Overwriting slot 0 makes the drain deliver the error first and stop there,
                  // which drops every item that was still queued.
                  q.head[0] = err;
               }
               return;
            }
            reportError = false;
            // C and A are set before x.onError, so no other call can deliver alongside or after the
            // error.
            C = true;
            A = true;
         }
      }
      // A second error goes to RxJavaPlugins.onError, not downstream.
      if (reportError) {
         RxJavaPlugins.onError(t);
         return;
      }

      x.onError(t);
   }

   @Override
   public final void onComplete() {
      if (C) {
         return;
      }
      synchronized (this) {
         if (C) {
            return;
         }
         if (A) {
            AppendOnlyLinkedArrayList<Object> q = B;
            if (q == null) {
               q = new AppendOnlyLinkedArrayList<>(4);
               B = q;
            }
            // C stays false here, but anything queued after COMPLETE is still dropped, because the
            // drain stops at the first terminal entry.
            q.add(NotificationLite.COMPLETE);
            return;
         }
         // C and A are set before x.onComplete, so any later call is rejected.
         C = true;
         A = true;
      }

      x.onComplete();
   }

   @Override
   public final void dispose() {
      z.dispose();
   }

   @Override
   public final boolean isDisposed() {
      return z.isDisposed();
   }
}
