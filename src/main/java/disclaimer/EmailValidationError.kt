package disclaimer

/**
 * Result of checking the email typed on the email confirmation screen: empty, not a valid
 * address, or no error.
 */
enum class EmailValidationError {
    Empty,
    Invalid,
    None;

    val isNone: Boolean
        get() = this == None
}
