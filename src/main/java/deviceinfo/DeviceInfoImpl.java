/*
 * Answers device queries by combining fixed version values, the figures of a DisplayInfo and a
 * configured host string. Density and resolution are passed straight through to the DisplayInfo.
 * Each read method loads one Build field into a local variable and returns nothing.
 */
package deviceinfo;

import android.os.Build;
import android.text.TextUtils;

import app.common2.StringHolder;

import java.util.Locale;

public final class DeviceInfoImpl implements DeviceInfo {
    public DisplayInfo displayInfo;
    public StringHolder hostConfig;

    public DeviceInfoImpl(DisplayInfo displayInfo, StringHolder hostConfig) {
        this.displayInfo = displayInfo;
        this.hostConfig = hostConfig;
    }

    @Override // deviceinfo.DeviceInfo
    public final String getAppVersion() {
        return String.format(new Locale("iw"), "%s.%s", "3.47.0", 322);
    }

    @Override // deviceinfo.DeviceInfo
    public final String getDensity() {
        return this.displayInfo.getDensity();
    }

    @Override // deviceinfo.DeviceInfo
    public final String getResolution() {
        return this.displayInfo.getResolution();
    }

    @Override // deviceinfo.DeviceInfo
    public final String getServerHost() {
        StringHolder stringHolder = this.hostConfig;
        return TextUtils.isEmpty(stringHolder.value) ? "127.0.0.1" : stringHolder.value;
    }

    @Override // deviceinfo.DeviceInfo
    public final void readDevice() {
        String str = Build.DEVICE;
    }

    @Override // deviceinfo.DeviceInfo
    public final void readManufacturer() {
        String str = Build.MANUFACTURER;
    }

    @Override // deviceinfo.DeviceInfo
    public final void readModel() {
        String str = Build.MODEL;
    }

    @Override // deviceinfo.DeviceInfo
    public final void readOsVersion() {
        String str = Build.VERSION.RELEASE;
    }
}
