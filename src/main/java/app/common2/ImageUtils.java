/*
 * Bitmap helpers. rotateImageByExif reads the EXIF orientation of the image at a content Uri and
 * turns the bitmap upright through rotateBitmap. saveBitmapAsPdf draws a bitmap onto one page of
 * its own size in a PDF file. calculateScale gives a downscale factor capped at 1.
 */
package app.common2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import timber.log.Timber;

public final class ImageUtils {
  public static final Float ROTATE_90 = 90f;
  public static final Float ROTATE_180 = 180f;
  public static final Float ROTATE_270 = 270f;

  public static Bitmap rotateImageByExif(Context context, Bitmap bitmap, Uri photoUri) {
    try (InputStream in = context.getContentResolver().openInputStream(photoUri)) {
      android.media.ExifInterface ei = new android.media.ExifInterface(in);
      // Orientation stays 0 when the tag is absent or not a number, so the bitmap comes back
      // unrotated.
      int orientation = 0;
      String exif = ei.getAttribute("Orientation");
      if (exif != null) {
        try {
          orientation = Integer.parseInt(exif);
        } catch (NumberFormatException ignored) {
        }
      }
      // Only tags 6, 3 and 8 rotate; any other value returns the input bitmap itself.
      Bitmap rotatedBitmap = bitmap;
      // EXIF orientation values: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
      switch (orientation) {
        case 6:
          rotatedBitmap = rotateBitmap(bitmap, ROTATE_90);
          break;
        case 3:
          rotatedBitmap = rotateBitmap(bitmap, ROTATE_180);
          break;
        case 8:
          rotatedBitmap = rotateBitmap(bitmap, ROTATE_270);
          break;
      }
      return rotatedBitmap;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
    Matrix matrix = new Matrix();
    matrix.postRotate(angle);
    // The true flag filters the rotated pixels, and at 90 or 270 degrees the new bitmap's width
    // and height are swapped.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  public static boolean saveBitmapAsPdf(Bitmap bitmap, File pdfFile) {
    PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
        page.getCanvas().drawBitmap(bitmap, 0.0f, 0.0f, null);
        document.finishPage(page);
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(pdfFile);
            document.writeTo(fileOutputStream);
            // The document is closed on both the success and IOException paths. The stream is
            // closed in finally, where a close failure is only logged.
            document.close();
            return true;
        } catch (IOException e2) {
            e2.printStackTrace();
            document.close();
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                    Timber.tag("ImageUtils").log(Log.ERROR, "Failed to close output stream", e3);
                }
            }
        }
    }

  public static Double calculateScale(double d, double d2) {
        // A ratio below 1 is rounded to two decimals with ROOT symbols, so parseDouble always sees
        // a dot. For example, 1000 and 750 give 0.75, 3 and 2 give 0.67, and 1000 and 1500 give
        // 1.0.
        double d3 = d2 / d;
        if (d3 < 1.0d) {
            return Double.valueOf(Double.parseDouble(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(d3)));
        }
        return Double.valueOf(1.0d);
    }
}
