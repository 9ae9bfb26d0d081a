package api.client;

/**
 * Always yields null, so a StatusTaskCallback using it completes its task with null.
 */
public final class NullCallbackFactory implements c8.p_2.a_2 {
  @Override
  public final Object a(z7.c_2 result) {
    return null;
  }
}
