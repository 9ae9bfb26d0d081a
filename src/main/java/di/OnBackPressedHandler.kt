package di

/** Marks a screen that takes part in the host's back handling. */
interface OnBackPressedHandler
