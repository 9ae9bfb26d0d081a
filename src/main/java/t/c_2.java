package t;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class c_2 {
  public final g0.f_2<d_2.a_2> a = new g0.f_2<>(new d_2.a_2[16], 0);
  
  public final void a(Throwable cause) {
    g0.f_2 awaiters = this.a;
    int size = awaiters.z;
    // Copied first, since cancelling removes entries from the list
    CancellableContinuation[] continuations = new CancellableContinuation[size];
    int i = 0;
    for (int index = 0; index < size; index++) {
      continuations[index] = ((d_2.a_2) awaiters.x[index]).b;
    }
    // The copied array keeps indices valid while cancelling. Afterwards a false this.a.l() throws
    // IllegalStateException.
    for (; i < size; i++)
      continuations[i].cancel(cause); 
    if (!this.a.l())
      throw new IllegalStateException("Check failed.".toString()); 
  }
  
  public final void b() {
    g0.f_2<d_2.a_2> awaiters = this.a;
    // An empty list gives range 0..-1, so the loop body never runs.
    kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(0, awaiters.z - 1);
    int i = range.getFirst();
    int last = range.getLast();
    if (i <= last)
      while (true) {
        Continuation continuation = ((d_2.a_2) this.a.x[i]).b;
        Unit unit = Unit.INSTANCE;
        Result.Companion companion = Result.Companion;
        // Every awaiter is resumed with Unit in index order, and only then is h() called.
        continuation.resumeWith(unit);
        if (i == last)
          break;
        i++;
      }  
    this.a.h();
  }
}
