package app.coordinator;

import app.referral.MelroTixController;

/**
 * this class is used to hold an instance of a coordinator
 */
public final class CoordinatorHolder {

  /**
   * Stays null until something assigns it; the holder never sets it itself.
   */
  public MelroTixController coordinator;

  public MelroTixController getCoordinator() {
    return coordinator;
  }
}
