package viewmodel

/**
 * The outcome of the device-credentials screen that guards the file vault: GRANTED for an OK
 * result, CANCELED when the user backed out, NOT_GRANTED for anything else.
 */
enum class CredentialsResult {
    GRANTED,
    CANCELED,
    NOT_GRANTED,
}
