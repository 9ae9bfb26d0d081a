package settings;

/** The settings that ConfigProvider gives the log client's settings. */
public interface SettingsSource {
}
