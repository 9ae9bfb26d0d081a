package settings;

/** The settings source that SettingsSourceProvider hands on unchanged from its provider. */
public final class SettingsProvider implements SettingsSource {
}
