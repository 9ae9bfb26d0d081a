/*
 * Writes one named image in a single call through a native writer created with TYPE_PDF: writeFile
 * checks the type, passes the name to native code with a page count of one, and turns an empty
 * returned path into an exception.
 */
package com.alvizo.imagesdk;

import android.text.TextUtils;

import app.scanning.LicenseConfig;

public class ImageFileWriter extends ImageWriterNative {

    public ImageFileWriter(LicenseConfig licenseConfig) {
        super(licenseConfig, TYPE_PDF);
    }

    private static native String nativeWriteFile(final long nativeInstance,
                                                 String imageName, int imageType, int pageCount);

    final public String writeFile(String imageName, int imageType)
            throws ImageWriterException {
        if (imageType != 0 && imageType != 1) {
            throw new ImageWriterException("Image type " + imageType + " is not supported");
        }
        String path = nativeWriteFile(native_instance, imageName, imageType, 1);
        if (TextUtils.isEmpty(path)) {
            // mFileName is null unless setOutputPath ran and close has not run since.
            throw new ImageWriterException("Cannot write image " + imageName + " to file " + mFileName);
        }
        return path;
    }
}
