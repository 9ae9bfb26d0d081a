package app.serialization;

import eg0.DefaultConstructorMarker;
import eg0.Intrinsics;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kg0.d_2;
import kg0.e_2;
import kg0.f_2;

import sf0.a0_2;
import sf0.i0_2;
import sf0.t_2;

public final class BinaryVersion extends mh0.a_2 {
  public static final  Reader2 Companion = new Reader2(null);
  public static final  BinaryVersion INSTANCE = new BinaryVersion(1, 0, 7);

  static {
    new BinaryVersion();
  }

  public  BinaryVersion(int... numbers) {
    super(Arrays.copyOf(numbers, numbers.length));
    Intrinsics.g(numbers, "numbers");
  }

  public static final  class Reader2 {
    public  Reader2(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * Reads a big-endian int count, then that many big-endian ints as the version parts, e.g.
     * 00000002 00000001 00000007 reads as version 1.7.
     */
    public final BinaryVersion readVersion(InputStream inputStream) {
      try {
        int[] versionNumbers;
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        int size = dataInputStream.readInt();
        d_2 range = new f_2(1, size);
        ArrayList arrayList = new ArrayList(t_2.l(range, 10));
        i0_2 iterator = range.iterator();
        while (((e_2) iterator).z) {
          iterator.b();
          arrayList.add(Integer.valueOf(dataInputStream.readInt()));
        }
        versionNumbers = a0_2.b0(arrayList);
        return new BinaryVersion(Arrays.copyOf(versionNumbers, versionNumbers.length));
      } catch (Throwable throwable) {
        // Sends IOException from truncated input on unchanged and unwrapped, without a throws
        // clause on this method.
        throw rethrow(throwable);
      }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable escapes as-is.
      throw (T) thrown;
    }
  }
}
