/*
 * Contract for reporting the app version, display density and resolution, and server host, and for
 * reading device build fields.
 */
package deviceinfo;

public interface DeviceInfo {
    String getAppVersion();

    String getDensity();

    String getResolution();

    String getServerHost();

    void readDevice();

    void readManufacturer();

    void readModel();

    void readOsVersion();
}
