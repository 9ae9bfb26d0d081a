package app.common2;

public final class EmptyHolderProvider implements qf0.a_2 {
  public static final EmptyHolderProvider INSTANCE = new EmptyHolderProvider();

  @Override
  public final Object get() {
    return new EmptyHolder();
  }
}
