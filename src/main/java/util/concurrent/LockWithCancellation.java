package util.concurrent;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link Lockable} that polls the lock and runs a cancellation check between attempts.
 */
public final class LockWithCancellation extends LockBase {

  public final Runnable checkCancelled;
  /**
   * Wait per tryLock attempt, in milliseconds.
   */
  private final long LOCK_POLLING_INTERVAL = 50;

  /**
   * @param lock The lock that will be applied
   * @param checkCancelled What to run each time the lock is checked during polling
   */
  public LockWithCancellation(Lock lock, Runnable checkCancelled) {
    super(lock);
    Intrinsics.checkNotNullParameter(lock, "lock");
    Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
    this.checkCancelled = checkCancelled;
  }

  public LockWithCancellation(Runnable checkCancelled) {
    this(new ReentrantLock(), checkCancelled);
  }

  @Override
  public void lock() {
    try {
      // Each timed-out attempt runs checkCancelled, so cancellation is seen about every 50 ms. To
      // stop waiting it must throw; if it returns normally, polling goes on.
      while (!lock.tryLock(LOCK_POLLING_INTERVAL, TimeUnit.MILLISECONDS)) {
        checkCancelled.run();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions such as InterruptedException without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
