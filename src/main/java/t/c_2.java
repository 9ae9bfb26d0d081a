/*
 * Keeps a list of d_2.a_2 awaiters and ends them all together. a cancels each held continuation
 * with a cause. b resumes each with Unit and then empties the list.
 */
package t;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class c_2 {
  /**
   * The vector starts with room for 16 entries and a size of 0.
   */
  public final androidx.compose.runtime.collection.MutableVector<d_2.a_2> a = new androidx.compose.runtime.collection.MutableVector<>(new d_2.a_2[16], 0);
  
  public final void a(Throwable cause) {
    androidx.compose.runtime.collection.MutableVector awaiters = this.a;
    int size = awaiters.getSize();
    // Copied first, since cancelling removes entries from the list
    CancellableContinuation[] continuations = new CancellableContinuation[size];
    int i = 0;
    for (int index = 0; index < size; index++) {
      continuations[index] = ((d_2.a_2) awaiters.getContent()[index]).b;
    }
    // The copied array keeps indices valid while cancelling. Afterwards a false this.a.isEmpty() throws
    // IllegalStateException.
    for (; i < size; i++)
      continuations[i].cancel(cause); 
    if (!this.a.isEmpty())
      throw new IllegalStateException("Check failed.".toString()); 
  }
  
  public final void b() {
    androidx.compose.runtime.collection.MutableVector<d_2.a_2> awaiters = this.a;
    // For an empty list the range is 0..-1, so the loop is skipped and only clear runs.
    kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(0, awaiters.getSize() - 1);
    int i = range.getFirst();
    int last = range.getLast();
    if (i <= last)
      while (true) {
        // Entries are read from this.a on each pass and resumed in index order. Because clear runs
        // only after every resume, the list still holds all entries while each one resumes.
        Continuation continuation = ((d_2.a_2) this.a.getContent()[i]).b;
        Unit unit = Unit.INSTANCE;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(unit);
        if (i == last)
          break;
        i++;
      }  
    this.a.clear();
  }
}
