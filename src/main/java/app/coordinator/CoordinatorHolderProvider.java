package app.coordinator;

public final class CoordinatorHolderProvider implements qf0.a_2 {

  public static final CoordinatorHolderProvider INSTANCE = new CoordinatorHolderProvider();

  /**
   * Every call returns a new holder with its coordinator still unset.
   */
  @Override
  public final Object get() {
    CoordinatorHolder coordinatorHolder = new CoordinatorHolder();
    return coordinatorHolder;
  }
}
