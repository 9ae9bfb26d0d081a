package app.di;

/**
 * The Dagger module of the device id. Holds no state; its provider only checks it for null.
 */
public final class DeviceModule {
}
