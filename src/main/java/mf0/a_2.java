package mf0;

import io.reactivex.internal.util.NotificationLite;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class a_2<T> implements Observer<T>, Disposable {

   /**
    * A marks that one thread is delivering; other callers queue into B instead of calling x at the
    * same time.
    */
   public boolean A;
   public kf0.a_2<Object> B;
   /**
    * Volatile so the unlocked fast-path checks see a terminal state set by another thread.
    */
   public volatile boolean C;
   public Disposable z;
   public final Observer<? super T> x;
   public final boolean y;

   public a_2(Observer<? super T> actual) {
      this(actual, false);
   }

   public a_2(Observer<? super T> actual, boolean delayError) {
      this.x = actual;
      this.y = delayError;
   }

   @Override
   public final void c(Disposable disposable) {
      if (DisposableHelper.validate(this.z, disposable)) {
         this.z = disposable;
         // Downstream gets this wrapper, so its d and h calls reach z.
         this.x.onSubscribe(this);
      }
   }

   @Override
   public final void f(T t) {
      if (C) {
         return;
      }
      // A null item disposes upstream and becomes an error.
      if (t == null) {
         z.dispose();
         a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
         return;
      }
      synchronized (this) {
         if (C) {
            return;
         }
         if (A) {
            kf0.a_2<Object> q = B;
            if (q == null) {
               // The queue is created lazily, with 4 as its initial argument.
               q = new kf0.a_2<>(4);
               B = q;
            }
            q.a(t);
            return;
         }
         A = true;
      }

      // Delivered outside the lock so concurrent callers only queue and return.
      x.onNext(t);

      // Deliver everything queued by concurrent calls until the queue stays empty or a terminal event was delivered.
      boolean terminated = false;
      do {
         kf0.a_2<Object> q;
         synchronized (this) {
            q = B;
            if (q == null) {
               A = false;
               return;
            }
            B = null;
         }
         // A null item ends an array's items; the slot at index capacity links to the next array.
         Object[] array = q.b;
         int capacity = q.a;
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
               } else if (item instanceof NotificationLite.b_2) {
                  x.a(((NotificationLite.b_2) item).x);
                  terminal = true;
               } else {
                  if (item instanceof NotificationLite.a_2) {
                     x.onSubscribe(null);
                  } else {
                     x.onNext((T) item);
                  }
                  terminal = false;
               }
               // Items after a terminal event are not delivered.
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
   public final void a(Throwable t) {
      if (C) {
         RxJavaPlugins.onError(t);
         return;
      }
      boolean reportError;
      synchronized (this) {
         if (C) {
            reportError = true;
         } else {
            if (A) {
               C = true;
               kf0.a_2<Object> q = B;
               if (q == null) {
                  q = new kf0.a_2<>(4);
                  B = q;
               }
               Object err = new NotificationLite.b_2(t);
               // With delayError the error waits behind queued items; otherwise it replaces slot
               // 0, so draining stops there and drops what was queued.
               if (y) {
                  q.a(err);
               } else {
                  q.b[0] = err;
               }
               return;
            }
            reportError = false;
            // C and A are set before x.a, so no other call can deliver alongside or after the
            // error.
            C = true;
            A = true;
         }
      }
      // A second error goes to nf0.a_2.b, not downstream.
      if (reportError) {
         RxJavaPlugins.onError(t);
         return;
      }

      x.onError(t);
   }

   @Override
   public final void e() {
      if (C) {
         return;
      }
      synchronized (this) {
         if (C) {
            return;
         }
         if (A) {
            kf0.a_2<Object> q = B;
            if (q == null) {
               q = new kf0.a_2<>(4);
               B = q;
            }
            q.a(NotificationLite.COMPLETE);
            return;
         }
         // C and A are set before x.e, so any later call is rejected.
         C = true;
         A = true;
      }

      x.onComplete();
   }

   @Override
   public final void d() {
      z.dispose();
   }

   @Override
   public final boolean h() {
      return z.isDisposed();
   }
}
