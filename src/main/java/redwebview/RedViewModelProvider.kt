package redwebview

import javax.inject.Inject

/**
 * Injected into the red web view screen before its view model is created; the screen only checks
 * that injection ran.
 */
class RedViewModelProvider @Inject constructor()
