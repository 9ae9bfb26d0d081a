/*
 * Holds one attachment being prepared for upload: its file, title, numeric type code, document URL
 * and a random id. Image work runs on the shared App.currentWorkingImage bitmap rather than on the
 * file. processImage replaces that bitmap with a grayscale copy, and scaleBitmapToSize replaces it
 * with a smaller copy, so callers must set the bitmap before either call and read it back
 * afterwards. Static helpers map type codes to file extensions, decode a file at reduced
 * resolution, and build the image service URL from the session login flags.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.renletix.app.App;
import com.renletix.app.PreloginHelper;
import com.renletix.app.WeakLoginHelper;
import com.renletix.common.log.Logger;
import com.renletix.common.state.Session;
import com.renletix.common.util.Util;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.UUID;

/**
 * holds the temporary image while uploading it. 
 */
public class AttachmentImage implements Serializable {
    
    /**
     * File type codes; TYPE_IMAGE_UPLOAD is the default for the type field and has no extension in
     * getExtensionFromType.
     */
    public static int TYPE_PDF = 0;
    public static int TYPE_JPG = 1;
    public static int TYPE_GIF = 2;
    public static int TYPE_PNG = 3;
    public static int TYPE_BMP = 4;
    public static int TYPE_IMAGE_UPLOAD = 99;

    public int rotationAngle = 0; 
    
    int type = TYPE_IMAGE_UPLOAD;
    File imageFile;
    String documentUrl;
    String imageTitle;
    String guid; 

    // maximum size of bytes for an image
    public static int MaxFileSize = 1024 * 1024 * 1 + 1024 * 512;    // (1.5MB)
    
    /**
     * Parses a decimal string and returns the matching file type code. Any other number, including
     * 99, ends at the fallback of 1, which is TYPE_JPG. A non-numeric string or null makes
     * parseInt throw, which is caught and also gives 1.
     */
    public static int getTypeFromString(String typeStr) {
        try {
            int typeInt = Integer.parseInt(typeStr);
            if (typeInt == TYPE_PDF)
                return TYPE_PDF;
            if (typeInt == TYPE_JPG)
                return TYPE_JPG;
            if (typeInt == TYPE_GIF)
                return TYPE_GIF;
            if (typeInt == TYPE_PNG)
                return TYPE_PNG;
            if (typeInt == TYPE_BMP)
                return TYPE_BMP;                                            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 1;   
    }

    /**
     * Returns the extension with its leading dot, e.g. TYPE_PNG gives ".png". Any other code,
     * TYPE_IMAGE_UPLOAD included, gives an empty string.
     */
    public static String getExtensionFromType(int type) {
        try {
            if (type == TYPE_PDF)
                return ".pdf";
            if (type == TYPE_JPG)
                return ".jpg";
            if (type == TYPE_GIF)
                return ".gif";
            if (type == TYPE_PNG)
                return ".png";
            if (type == TYPE_BMP)
                return ".bmp";                                          
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";   
    }
   
    public AttachmentImage(File imageFile, String imageTitle, int imageType, String documentUrl) {
        this.imageFile = imageFile;
        this.imageTitle = imageTitle;
        this.type = imageType;
        this.documentUrl = documentUrl;
        // A fresh random UUID is made on each construction, so two objects wrapping the same file
        // still get different ids.
        guid = UUID.randomUUID().toString();
    }

    public int getType() {
        return type;
    }

    public String getGuid() {
        return guid;
    }

    public String getDocumentUrl() {
        return this.documentUrl;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public File getImageFile() {
        return imageFile;
    }

    public Bitmap getImageThumbnail(int desiredWidth, int desiredHeight) {
        return Util.getImageThumbnail(ActivityBase.getInstance(), getImageFile(), desiredWidth, desiredHeight);
    }
    
    public String getImageTitle() {        
        return imageTitle;
    }

    /**
     * Turns the current working image into a gray scale image
     */
    public void processImage(){
        Logger.log("AttachmentImage==>processImage(). ");
        try {
            long tStart = System.currentTimeMillis();
            Logger.log("AttachmentImage==>processImage(). creating Bitmap from selected file");

            // Only App.currentWorkingImage is read and replaced; the file at imageFile keeps its
            // original pixels.
            Bitmap imageBitmap =  App.currentWorkingImage;

            Logger.log("AttachmentImage==>processImage() Very early api level. sdk not supported!!!!");
            Logger.log("AttachmentImage==>processImage() will turn image to GrayScale Only");
            // A null working bitmap makes toGrayscalePre11 throw NullPointerException, which the
            // Exception catch logs, leaving App.currentWorkingImage unchanged.
            App.currentWorkingImage = toGrayscalePre11(imageBitmap);
            File outputFile = imageFile;
            long tEnd = System.currentTimeMillis();
            Logger.log("AttachmentImage==>processImage(). Processing took " + (tEnd - tStart) + "milliseconds.");
            imageFile = outputFile;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            // Throwables that are not Exceptions, such as OutOfMemoryError from allocating the
            // copy, go on to the caller.
            throw t;
        }
    }

   /**
    * Asks the media scanner to index imageFile so it shows in the gallery. The null MIME type list
    * lets the scanner infer the type from the file extension, and the callback only logs, arriving
    * asynchronously after this method returns.
    */
   public void ScanFile(){
       String imagePath = imageFile.getAbsolutePath();
       MediaScannerConnection.scanFile(ActivityBase.getInstance().getApplicationContext(),new String[] {imagePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
              Logger.log("ScanFile==>image in path: "+ imagePath+" was scanned to Gallery.");
            }
    });
   }

    static int IMAGE_MAX_SIZE = 1000;

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes the
     * pixels with a power-of-two inSampleSize so the longer side comes out at or under
     * IMAGE_MAX_SIZE. IO failures are thrown to the caller.
     */
    public static Bitmap decodeFile(File f)throws Exception{
        Bitmap b;
        //Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;


        FileInputStream fis = new FileInputStream(f);
        BitmapFactory.decodeStream(fis, null, o);
        fis.close();

        int scale = 1;
        if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
            // Smallest power of two that brings the longer side to 1000 or less. For 3000x2000,
            // 1000/3000 is about 0.333, and log(0.333)/log(0.5) is about 1.58. Ceil gives 2, so
            // the scale is 4 and the image decodes at about 750x500.
            scale = (int)Math.pow(2, (int) Math.ceil(Math.log(IMAGE_MAX_SIZE /
                    (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
        }

        //Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        // The stream is reopened because the bounds-only pass has already consumed the first one.
        fis = new FileInputStream(f);
        b = BitmapFactory.decodeStream(fis, null, o2);
        fis.close();

        return b;
    }
   


   /**
    * Estimates bytes per pixel from the working bitmap, then shrinks both sides until the estimate
    * fits, and replaces App.currentWorkingImage with a copy of that size. Returns the new bitmap,
    * or null if anything throws, in which case the working image is left as it was.
    */
   public Bitmap scaleBitmapToSize(long maxSizeInBytes){

        Bitmap imageBitmap = null;
        try{

            long fileSize = Util.sizeOf(App.currentWorkingImage);
            imageBitmap =  App.currentWorkingImage;

            int imageWidth = imageBitmap.getWidth();
            int imageHeight = imageBitmap.getHeight();
            Logger.log("scaleBitmapToSize==>scaling file:"+ imageFile.getName()+" until under "+maxSizeInBytes+" bytes");
            Logger.log("scaleBitmapToSize==>Original file Size in bytes:"+ fileSize);
            Logger.log("scaleBitmapToSize==> Original bitmap size:"+ imageWidth+"x"+imageHeight);

            // With 2,000,000 bytes over 1000x500 pixels this gives 4.
            double info = (fileSize/ ((double)imageWidth*imageHeight) ); //average size of a pixel in bytes

            int newWidth = imageWidth;
            int newHeight = imageHeight;

            long newFileSize = fileSize;
            // shrink both sides by 10% until the estimated size fits
            double c = 1.1;  //safety margin for the size estimate
            // With 4 bytes per pixel and the 1,572,864-byte MaxFileSize: 900x450 estimates
            // 1,782,000, which is still too big, and 810x405 estimates 1,443,420, which stops the
            // loop. The first check uses the real size, so a bitmap already under the limit skips
            // the loop and is copied at its original dimensions.
            while(newFileSize>maxSizeInBytes){
                newWidth = (int) (0.9*newWidth);
                newHeight = (int) (0.9*newHeight);
                newFileSize = (long) (newWidth*newHeight*info*c);
            }

            Logger.log("scaleBitmapToSize==> New bitmap size(after scaling):"+ newWidth+"x"+newHeight);
            App.currentWorkingImage =  Bitmap.createScaledBitmap(imageBitmap,newWidth,newHeight,false);
            imageBitmap =  App.currentWorkingImage;

        }catch(Exception ex){
            ex.printStackTrace();
            imageBitmap = null;
        }

      return imageBitmap;
    }

    /**
     * Builds baseUrl + image_service + "/" + token + aspMethod. The post-login token wins when
     * both flags are set, and with neither flag no token segment is added.
     */
    public static StringBuilder getStringBuilderUrlForImageService(Context context,String aspMethod) {
        StringBuilder sb = new StringBuilder();
        String baseUrl = Session.getInstance().getBaseURL();

        String aspService = context.getResources().getString(R.string.image_service);

        sb.append(baseUrl);
        sb.append(aspService);
        if(Session.isPostLogin){
            sb.append("/");
            sb.append(PreloginHelper.SECURITY_TOKEN);
        }else if(Session.isPostWeakLogin){
            sb.append("/");
            sb.append(WeakLoginHelper.SECURITY_TOKEN);
        }
        sb.append(aspMethod);

        return sb;
    }

    /**
     * Creates a grayscale copy of the given bitmap
     * @param bmpOriginal
     * @return
     */
    public Bitmap toGrayscalePre11(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        // The result goes into a new ARGB_8888 bitmap of the same size, so bmpOriginal stays
        // unchanged and both are in memory at once.
        Bitmap bmpGrayscale = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 makes the matrix map each pixel's color to its luminance, while alpha
        // passes through.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);

        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

}
