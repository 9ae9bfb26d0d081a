/*
 * Captures the Application and license key from a LicenseConfig once, at construction, for
 * subclasses to share; construction throws IllegalStateException when the config's application
 * reference returns null.
 */
package com.alvizo.imagesdk;

import android.app.Application;

import androidx.annotation.Keep;

import app.scanning.LicenseConfig;

public class ImageSdkInstance {
    @Keep
    public final Application application;
    @Keep
    public final String licenseKey;

    public ImageSdkInstance(LicenseConfig licenseConfig){
        final Application application = licenseConfig.applicationRef.get();
        if (application == null){
            throw new IllegalStateException("License has null Application reference");
        }
        this.application = application;
        this.licenseKey = licenseConfig.licenseKey;
    }
}
