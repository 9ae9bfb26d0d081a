package app.ui2

/**
 * Holder of the labs screens' shared settings. Callers only reach its companion before they format
 * a date themselves.
 */
class SettingsHolder {
    companion object
}
