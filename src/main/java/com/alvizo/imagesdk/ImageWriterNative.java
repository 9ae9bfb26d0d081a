/*
 * Adapts the ImageWriter contract to a native writer whose handle nativeInit creates in the
 * constructor from a type constant such as TYPE_PDF. configure passes a Bundle of settings,
 * setOutputPath records the path and opens it natively, write hands over each MetaImage and
 * returns the path native code reports, and close ends the file; each turns a false or empty
 * native result into ImageWriterException. The handle field is untouched by close and is released
 * only in finalize.
 */
package com.alvizo.imagesdk;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.scanning.ImageWriter;
import app.scanning.LicenseConfig;

public class ImageWriterNative extends ImageWriter {

    @Keep
    static final public int TYPE_TIFF = 0x101;
    @Keep
    static final public int TYPE_PDF = 0x102;
    @Keep
    static final public int TYPE_PNG = 0x103;

    @Keep
    public long native_instance;
    @Keep
    public String mFileName;

    public ImageWriterNative(LicenseConfig licenseConfig, int type) {
        super(licenseConfig);
        // nativeInit is an instance method, so native code receives this object as well as the
        // type.
        native_instance = nativeInit(type);
    }

    @Override
    final public void configure(Bundle configuration) throws ImageWriterException {
        if (!nativeConfigure(native_instance, configuration)) {
            throw new ImageWriterException("Some parameters are invalid");
        }
    }

    @Override
    final public void setOutputPath(String outputPath) throws ImageWriterException {
        // The name is stored before opening, so the failure message names the path, and it stays
        // set even when opening fails.
        mFileName = outputPath;
        if (!nativeOpen(native_instance, mFileName)) {
            throw new ImageWriterException("Cannot open file " + mFileName);
        }
    }

    @Override
    final public String write(MetaImage image) throws ImageWriterException {
        String path = nativeWrite(native_instance, image);
        if (TextUtils.isEmpty(path)) {
            throw new ImageWriterException("Cannot write page to file " + mFileName);
        }
        return path;
    }

    @Override
    final public void close() throws ImageWriterException {
        try {
            if (!nativeClose(native_instance)) {
                throw new ImageWriterException("Cannot close image file " + mFileName);
            }
        }
        finally {
            // The finally block clears the name even when nativeClose fails or throws, so the
            // writer never keeps a path after close.
            mFileName = null;
        }
    }

    @Override
    final public void finalize() throws Throwable {
        try{
            nativeDestroy(native_instance);
            native_instance = 0L;
        }
        finally {
            super.finalize();
        }
    }

    private native long nativeInit(int type);
    private static native boolean nativeConfigure(final long nativeInstance, final Bundle configuration);
    private static native boolean nativeOpen(final long nativeInstance, final String fileName);
    private static native String nativeWrite(final long nativeInstance, final MetaImage image);
    private static native boolean nativeClose(final long nativeInstance);
    private static native void nativeDestroy(final long nativeInstance);
}
