// Stand-in for the video-call engine SDK (com.vc, not served by any registry): facts about the device (model, CPU, screen class) from the platform.
package com.vc.hwlib;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.opengl.GLES20;
import android.os.Build;
import android.provider.Settings;

import com.vc.app.App;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {
    public static final String DEVICE_MODEL = Build.MODEL;
    public static final String DEVICE_PLATFORM = Build.HARDWARE;

    private static String readFile(String path) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString().trim();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(App.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String readCPUinfo() {
        return readFile("/proc/cpuinfo");
    }

    public static String readCPUFrequencyMax() {
        return readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    public static boolean isNeonCPU() {
        String abi = getAbi();
        return abi.startsWith("arm64") || readCPUinfo().contains("neon");
    }

    public static String isNeonCPUStr() {
        return isNeonCPU() ? "neon" : "no neon";
    }

    public static String getUname() {
        return System.getProperty("os.name", "") + " " + System.getProperty("os.version", "") + " " + System.getProperty("os.arch", "");
    }

    public static String getOpenGl() {
        String version = GLES20.glGetString(GLES20.GL_VERSION);
        return version == null ? "" : version;
    }

    public static boolean isTabletDevice() {
        int layout = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getModeInfo() {
        return getDeviceManufacturer() + " " + getDeviceModel() + ", Android " + Build.VERSION.RELEASE
                + ", " + getAbi() + ", " + getNumCores() + " cores";
    }

    public static String getFullInfo() {
        return getModeInfo() + "\n" + getUname() + "\n" + readCPUinfo();
    }
}
