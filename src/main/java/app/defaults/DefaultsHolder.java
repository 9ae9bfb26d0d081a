/*
 * Decodes an image read through a content Uri into a bitmap and writes it as a single-page PDF
 * file in the app cache directory, returning that file or null. The nested companion holds
 * nothing, and the static block only creates one instance of it.
 */
package app.defaults;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultsHolder {

    static {
        new Companion(null);
    }

    /**
     * Writes the image as a one-page PDF (page size = image size) into the cache folder; null when
     * the image cannot be read or the file written.
     */
    public final java.io.File convertImageToPdf(android.content.Context context, android.net.Uri imageUri) {
        try (java.io.InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            android.graphics.pdf.PdfDocument document = new android.graphics.pdf.PdfDocument();
            // The page is sized to the bitmap's pixels and numbered 1. A 1200 by 800 image gives a
            // 1200 by 800 page, with the bitmap drawn from its top-left corner.
            android.graphics.pdf.PdfDocument.Page page = document.startPage(new android.graphics.pdf.PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
            page.getCanvas().drawBitmap(bitmap, 0f, 0f, null);
            document.finishPage(page);
            java.io.File file = java.io.File.createTempFile("image_", ".pdf", context.getCacheDir());
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                document.writeTo(out);
            } finally {
                document.close();
            }
            return file;
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
