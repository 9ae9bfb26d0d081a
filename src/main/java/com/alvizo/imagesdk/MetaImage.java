/*
 * Pairs a Bitmap with capture metadata (Exif orientation, ISO, flash mode, device platform) and
 * with a page number, shadow flag, color hint and optional source Uri. Each constructor fills the
 * metadata from one source: fixed defaults for a bare bitmap, the Exif tags of a file path, or the
 * MediaStore orientation of a content Uri plus Exif read from that Uri's resolved path; the copy
 * constructor duplicates the bitmap. The other methods manage the bitmap's lifetime through
 * recycling, replacement and mutable copies, and write it to a new file with the Exif orientation
 * tag for JPEG.
 */
package com.alvizo.imagesdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Contains bitmap and additional image meta data
 */
@Keep
public class MetaImage {
    @Keep
    private Uri metadataUri;

    @Keep
    private int pageNumber;
    @Keep
    private Bitmap bitmap;
    @Keep
    private DevicePlatform devicePlatform = DevicePlatform.DevicePlatformUnknown;
    @Keep
    private FlashMode flashMode = FlashMode.FM_Undefined;
    @Keep
    private int iso;                                  ///< Default is 0
    /**
     * Holds an Exif orientation code, not a rotation angle; loadMetadataFromUri converts
     * MediaStore angles into these codes before storing them.
     */
    @Keep
    private int orientation = 1;

    @Keep
    private boolean strongShadows;
    /**
     * Defaults to 0, which equals COLOR_UNDEFINED until setColorHint stores another value.
     */
    @Keep
    private int colorHint;

    /**
     * Sentinel returned by getOrientationAngleFromMediaStore when no row is found;
     * loadMetadataFromUri treats a negative angle as the cue to read orientation from Exif
     * instead.
     */
    public static final int ExifInvalid = -1;

    /** Undefined orientation value */
    public static final int ExifUndefined = ExifInterface.ORIENTATION_UNDEFINED;
    public static final int ExifNormal = ExifInterface.ORIENTATION_NORMAL;
    public static final int ExifFlipHorizontal = ExifInterface.ORIENTATION_FLIP_HORIZONTAL;
    public static final int ExifRotate180 = ExifInterface.ORIENTATION_ROTATE_180;
    public static final int ExifFlipVertical = ExifInterface.ORIENTATION_FLIP_VERTICAL;
    public static final int ExifTranspose = ExifInterface.ORIENTATION_TRANSPOSE;
    public static final int ExifRotate90 = ExifInterface.ORIENTATION_ROTATE_90;
    public static final int ExifTransverse = ExifInterface.ORIENTATION_TRANSVERSE;
    public static final int ExifRotate270 = ExifInterface.ORIENTATION_ROTATE_270;

    /** Supported color types for images with {@link #getColorHint} */

    /** The BITMAP keeps Binary black&white image */
    public static final int COLOR_1BIT = 1;

    /** The BITMAP keeps Grayscalse image*/
    public static final int COLOR_MONO = 2;

    /** The BITMAP keeps RGB (RGBA) image*/
    public static final int COLOR_RGBA = 3;


    public static final int COLOR_UNDEFINED = 0;

    @Keep
    public enum FlashMode{
        /**
         * Undefined or not supported.
         */
        FM_Undefined,
        /**
         * The camera didn't fire.
         */
        FM_NotFired,
        /**
         * The camera fired.
         */
        FM_Fired
    }

    @Keep
    public enum DevicePlatform{
        /**
         * Every metadata loader here sets DevicePlatformAndroid, so other values arrive only
         * through setDevicePlatform or the copy constructor.
         */
        DevicePlatformUnknown,
        DevicePlatformPhone4,
        DevicePlatformPhone4S,
        DevicePlatformPhone5,
        DevicePlatformPad,
        DevicePlatformAndroid
    }

    @Keep
    public MetaImage(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        loadMedataFromDevice();
    }

    /**
     * If the Exif cannot be read, orientation, ISO and flash keep their field defaults of 1, 0 and
     * FM_Undefined.
     */
    public MetaImage(@NonNull Bitmap bitmap, String filePath) {
        this.bitmap = bitmap;
        this.metadataUri = Uri.fromFile(new File(filePath));
        loadMetadataFromPath(filePath);
    }

    public MetaImage(@NonNull Bitmap bitmap, ContentResolver contentResolver, Uri uri){
        this.bitmap = bitmap;
        this.metadataUri = uri;
        loadMetadataFromUri(contentResolver, uri);
    }

    /**
     * The bitmap is duplicated as a new mutable copy, so recycling one image leaves the other
     * usable; the source must still hold a non-null bitmap, since its config is read.
     */
    public MetaImage(@NonNull MetaImage metaImage){
        this.bitmap = metaImage.bitmap.copy(metaImage.bitmap.getConfig(), true);
        this.devicePlatform = metaImage.devicePlatform;
        this.flashMode = metaImage.flashMode;
        this.iso = metaImage.iso;
        this.orientation = metaImage.orientation;

        this.strongShadows = metaImage.strongShadows;
        this.colorHint = metaImage.colorHint;

        this.pageNumber = metaImage.pageNumber;
        this.metadataUri = metaImage.metadataUri;
    }

    // Maps the value of the Exif Flash tag
    private FlashMode flashModeFromExif(int mode) {
        // Lists Exif Flash tag values: each value under FM_Fired is odd and each under FM_NotFired
        // is even, matching the tag's lowest bit, which records whether the flash fired. An
        // unlisted value such as 3 logs a warning and falls through to case -1, returning
        // FM_Undefined; -1 itself, the default used when the tag is absent, returns FM_Undefined
        // without a warning.
        switch (mode) {
            default:
                Log.w("ImageSDK", String.format("Undefinded Exif flash mode 0x%08x", mode));
            case -1:
                return FlashMode.FM_Undefined;

            case 0:
            case 8:
            case 16:
            case 20:
            case 24:
            case 32:
            case 48:
            case 80:
            case 88:
                return FlashMode.FM_NotFired;
            case 1:
            case 5:
            case 7:
            case 9:
            case 13:
            case 15:
            case 25:
            case 29:
            case 31:
            case 65:
            case 69:
            case 71:
            case 73:
            case 77:
            case 79:
            case 89:
            case 93:
            case 95:
                return FlashMode.FM_Fired;
        }
    }

    /**
     * Returns the MediaStore ORIENTATION column in degrees, such as 90, or ExifInvalid when the
     * query yields no cursor or no row; the cursor is closed on both paths.
     */
    private static int getOrientationAngleFromMediaStore(@NonNull ContentResolver contentResolver, Uri uri) {
        String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
        Cursor cursor = contentResolver.query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int orientattion = cursor.getInt(0);
            cursor.close();
            return orientattion;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return ExifInvalid;
        }
    }

    /**
     * Resolves a Uri to a file path through the MediaStore DATA column, returning null when no
     * cursor comes back or when any exception is raised, including a missing column.
     */
    @Nullable
    public static String getRealPathFromURI(@NonNull ContentResolver contentResolver, @NonNull Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        try {
            try (Cursor cursor = contentResolver.query(contentUri, proj, null, null, null)) {
                // No cursor returned
                if (cursor == null) {
                    return null;
                }

                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // The result of moveToFirst is ignored: on an empty cursor the following getString
                // throws, the outer catch logs it, and null is returned.
                cursor.moveToFirst();
                return cursor.getString(column_index);
            }
        }
        catch (Exception e){
            Log.e("ImageSDK", String.format("Cannot retrieve real path for URI %s.", contentUri.toString()));
            e.printStackTrace();
        }
        return null;
    }

    private void loadMedataFromDevice() {
        devicePlatform = DevicePlatform.DevicePlatformAndroid;
        orientation = ExifNormal;
        iso = 0;
        flashMode = FlashMode.FM_Undefined;
    }

    private void loadMetadataFromPath(String path){
        devicePlatform = DevicePlatform.DevicePlatformAndroid;

        try {
            ExifInterface exifInterface = new ExifInterface(path);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifNormal);
            iso = exifInterface.getAttributeInt(ExifInterface.TAG_ISO_SPEED_RATINGS, 0);
            flashMode = flashModeFromExif(exifInterface.getAttributeInt(ExifInterface.TAG_FLASH, -1));
        }
        catch (IOException exception){
            Log.e("ImageSDK", "Unable to get image exif", exception);
        }
    }

    private void loadMetadataFromUri(@NonNull ContentResolver contentResolver, @NonNull Uri uri) {
        devicePlatform = DevicePlatform.DevicePlatformAndroid;
        final int angle = getOrientationAngleFromMediaStore(contentResolver, uri);
        // MediaStore angles map to Exif codes: -1 and 0 give ExifNormal, while 90, 180 and 270
        // give the matching rotation; any other angle, such as 45, keeps the ExifNormal default.
        int readOrientation = ExifNormal;
        switch (angle) {
            case ExifInvalid: readOrientation = ExifNormal; break;
            case 0: readOrientation = ExifNormal; break;
            case 90: readOrientation = ExifRotate90; break;
            case 180: readOrientation = ExifRotate180; break;
            case 270: readOrientation = ExifRotate270; break;
        }

        this.orientation = readOrientation;

        try {
            final String path = getRealPathFromURI(contentResolver, uri);
            // The early return comes after orientation is already stored, so ISO stays 0 and flash
            // stays FM_Undefined.
            if (path == null) {
                Log.e("ImageSDK", String.format("Failed to load metadata for image %s", uri.toString()));
                return;
            }

            ExifInterface exifInterface = new ExifInterface(path);
            // Exif orientation overrides only when MediaStore gave no angle; with a MediaStore
            // angle of 180, the file's own orientation tag is ignored.
            if (angle < 0) {
                orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifNormal);
            }
            iso = exifInterface.getAttributeInt(ExifInterface.TAG_ISO_SPEED_RATINGS, 0);
            flashMode = flashModeFromExif(exifInterface.getAttributeInt(ExifInterface.TAG_FLASH, -1));
        }
        catch (IOException exception){
            Log.e("ImageSDK", "Unable to get image exif", exception);
        }
    }

    /**
     * Recycles the old image's bitmap unless the new image holds the very same Bitmap object, so
     * an operation that returns its input unchanged does not destroy it. Returns newImage to allow
     * image = safeRecycleBitmap(image, process(image)); a null old image does nothing, and a null
     * new image recycles the old bitmap.
     */
    public static MetaImage safeRecycleBitmap(MetaImage oldImage, MetaImage newImage) {
        Bitmap newBitmap = newImage != null ? newImage.bitmap : null;
        if (oldImage != null && oldImage.bitmap != newBitmap) {
            oldImage.recycleBitmap();
        }
        return newImage;
    }

    public static Bitmap safeGetBitmap(MetaImage image){
        return image != null ? image.bitmap : null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Point getBitmapBounds() {
        return bitmap != null ? new Point(bitmap.getWidth(), bitmap.getHeight()) : null;
    }

    public DevicePlatform getDevicePlatform() {
        return devicePlatform;
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    public int getIso() {
        return iso;
    }

    public int getExifOrientation() {
        return orientation;
    }

    /**
     * The stored Uri is resolved on every call through getRealPathFromURI, so this can return null
     * even when a Uri is set.
     */
    public String getMetadataPath(ContentResolver contentResolver) {
        if (metadataUri == null) {
            return null;
        }
        return getRealPathFromURI(contentResolver, metadataUri);
    }

    public Uri getMetadataUri() {
        return metadataUri;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDevicePlatform(DevicePlatform devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public void setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
    }

    public void setIso(int iso) {
        this.iso = iso;
    }

    public void setExifOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setMetadataUri(Uri metadataUri) {
        this.metadataUri = metadataUri;
    }

    // Save image to file
    public void write(File path, Bitmap.CompressFormat format, int quality, Context context) throws IOException {
        // createNewFile returns false when the file already exists, so an existing file is never
        // overwritten and the call throws instead.
        if (!path.createNewFile()) {
            throw new ImageWriterException("Cannot create file " + path.getAbsolutePath());
        }

        try (final FileOutputStream outputStream = new FileOutputStream(path)) {
            if (!bitmap.compress(format, quality, outputStream)) {
                throw new ImageWriterException("Cannot compress image to file " + path.getAbsolutePath());
            }
        }

        // Only JPEG output gets the orientation tag, and only for a positive code, so
        // ExifUndefined and ExifInvalid are never written; a failure here only logs a warning and
        // leaves the compressed image in place.
        if (Bitmap.CompressFormat.JPEG.equals(format) && orientation > 0) {
            try {
                ExifInterface exifInterface = new ExifInterface(path.getAbsolutePath());
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
                exifInterface.saveAttributes();
            } catch (IOException exception) {
                Log.w("ImageSDK", String.format("Cannot write orientation %d to file %s", orientation, path.getAbsolutePath()), exception);
            }
        }

        if (context != null) {
            // Scan the file. Update gallery via media scanner
            MediaScannerConnection.scanFile(context, new String[]{path.getAbsolutePath()}, null, null);
        }
    }

    public void recycleBitmap() {
        if (bitmap != null) {
            // Clearing the field makes repeated calls harmless and makes getBitmap and
            // getBitmapBounds return null.
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Replaces an immutable bitmap with a mutable copy and recycles the original, so any other
     * holder of the old Bitmap, such as a MetaImage sharing it, is left with a recycled bitmap;
     * mutable or null bitmaps are left as they are.
     */
    public void ensureBitmapMutable(){
        if (bitmap != null && !bitmap.isMutable()){
            // Make working bitmap
            Bitmap mutableBitmap = bitmap.copy(bitmap.getConfig(), true);
            // The copy is made and installed before the original is recycled, because a recycled
            // bitmap cannot be copied.
            Bitmap oldBitmap = bitmap;
            bitmap = mutableBitmap;
            oldBitmap.recycle();
        }
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber(int num) {
        this.pageNumber = num;
    }

    public boolean getStrongShadows() {
        return strongShadows;
    }

    public void setStrongShadows(boolean strongShadows) {
        this.strongShadows = strongShadows;
    }

    /**
     * Get color hint of the image
     */
    public int getColorHint() {
        return colorHint;
    }

    /**
     * Set color hint: COLOR_1BIT, COLOR_MONO or COLOR_RGBA
     */
    public void setColorHint(int color) {
        // Any int is stored as given, with no check against the COLOR_ constants.
        this.colorHint = color;
    }
}
