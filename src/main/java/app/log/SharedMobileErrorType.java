/*
 * Enum with two constants: SHARED_MOBILE_ERROR is ordinal 0 and ERROR_CODE is ordinal 1.
 */
package app.log;

public enum SharedMobileErrorType {
  SHARED_MOBILE_ERROR,
  ERROR_CODE;

  SharedMobileErrorType() {
  }
}
