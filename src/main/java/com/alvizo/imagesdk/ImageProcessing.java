/*
 * Exposes document image operations as thin final wrappers over native methods: corner detection
 * yields a ScanQuadrilateral, document correction takes one, and the binarization and
 * rotation-removal calls each map one MetaImage to another. The native methods are instance
 * methods, so native code receives this object, which carries the Application and license key set
 * up by ImageSdkInstance.
 */
package com.alvizo.imagesdk;

import android.graphics.Point;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.scanning.LicenseConfig;
import app.scanning.ScanQuadrilateral;

public class ImageProcessing extends ImageSdkInstance {

    public ImageProcessing(LicenseConfig licenseConfig) {
        super(licenseConfig);
    }

    private native MetaImage nativeCorrectDocument(MetaImage image, Point[] corners);
    final public MetaImage correctDocument(MetaImage image, ScanQuadrilateral corners){
        // corners must be non-null, because its corners array is read and passed straight through.
        return nativeCorrectDocument(image, corners.corners);
    }

    private native Point[] nativeDetectDocumentCorners(MetaImage image, @Nullable Bundle scanImage);
    final public ScanQuadrilateral detectDocumentCorners(MetaImage image, @Nullable Bundle scanImage){
        final Point[] corners = nativeDetectDocumentCorners(image, scanImage);
        // A null corner array gives a null result rather than an empty quadrilateral, so callers
        // must check for null.
        return corners != null ? new ScanQuadrilateral(corners) : null;
    }

    native private MetaImage nativeImageBWBinarization(MetaImage image);
    final public MetaImage binarizeBlackWhite(MetaImage image){
        return nativeImageBWBinarization(image);
    }

    native private MetaImage nativeImageColorBinarization(MetaImage image);
    final public MetaImage binarizeColor(MetaImage image){
        return nativeImageColorBinarization(image);
    }

    native private MetaImage nativeImageGrayBinarization(MetaImage image);
    final public MetaImage binarizeGray(MetaImage image){
        return nativeImageGrayBinarization(image);
    }

    native private MetaImage nativeImageWithoutRotation(MetaImage image);
    final public MetaImage removeRotation(MetaImage image){
        return nativeImageWithoutRotation(image);
    }
}
