/*
 * Kotlin metadata binary version made of int components, with a fixed INSTANCE of 1.0.7 and a
 * Reader2 companion that decodes a version from a stream. The stream format is a big-endian int
 * count followed by that many big-endian int components.
 */
package app.serialization;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class BinaryVersion extends kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion {
  public static final  Reader2 Companion = new Reader2(null);
  public static final  BinaryVersion INSTANCE = new BinaryVersion(1, 0, 7);

  static {
    new BinaryVersion();
  }

  public  BinaryVersion(int... numbers) {
    // The components are copied, so later writes to the caller's array do not reach this version.
    super(Arrays.copyOf(numbers, numbers.length));
    Intrinsics.checkNotNullParameter(numbers, "numbers");
  }

  public static final  class Reader2 {
    public  Reader2(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public final BinaryVersion readVersion(InputStream inputStream) {
      try {
        int[] versionNumbers;
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        // A count of zero or less gives the empty range 1..size, so no components are read and the
        // version has none.
        int size = dataInputStream.readInt();
        IntProgression range = new IntRange(1, size);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
          iterator.nextInt();
          arrayList.add(Integer.valueOf(dataInputStream.readInt()));
        }
        versionNumbers = CollectionsKt.toIntArray(arrayList);
        return new BinaryVersion(Arrays.copyOf(versionNumbers, versionNumbers.length));
      } catch (Throwable throwable) {
        // Stream errors such as an EOFException from truncated input leave this method unchecked,
        // even though it declares no exceptions.
        throw rethrow(throwable);
      }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type variable is erased, so it never fails. The RuntimeException return
      // type lets callers write throw rethrow(...).
      throw (T) thrown;
    }
  }
}
