package t;

public interface k0_2 {
  /**
   * Returns a long built from the event using density; see a_2.
   */
  long a(e2.c_2 density, f1.l_2 event);
}
