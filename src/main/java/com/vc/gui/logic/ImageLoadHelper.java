/*
 * Turns each given image resource into a Bitmap and hands it to the native layer, keyed both by
 * its resource name and by its enum ordinal. Bitmaps that fail to decode are skipped. The native
 * call also gets the total count, so the receiver can tell how many loads make up the batch.
 */
package com.vc.gui.logic;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.vc.app.App;
import com.vc.data.enums.ImageResource;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.graphics.bitmap.BitmapGenerator;

public class ImageLoadHelper {

    private final static  String TAG = ImageLoadHelper.class.getSimpleName();

    private final static boolean PRINT_LOG = false;

    /**
     * Creates one BitmapGenerator for the whole batch. Every native call for this batch passes
     * imgRes.length as the total, even when some images are skipped because they decode to null.
     */
    public void loadResToJni(ImageResource... imgRes) {

        final Resources res = App.getAppContext().getResources();
        final BitmapGenerator bitmapGenerator = new BitmapGenerator(res);

        for(ImageResource imageResource : imgRes)
        {
            final int resId = imageResource.getResId();
            final String imageId = imageResource.getResName();
            // The ordinal is the numeric id, so reordering ImageResource constants changes the ids
            // the native side sees.
            final int imageIdInt = imageResource.ordinal();

            final Bitmap bmp = bitmapGenerator.resToBitmap(resId);

            if (bmp != null)
            {
                String bmpInfo = " density " + bmp.getDensity() + " size " + bmp.getRowBytes() * bmp.getHeight();
            }
            // A null bitmap means decoding failed; that resource is not sent and the loop moves on
            // to the next one.
            if (bmp != null)
            {
                getJniManager().SDL_Cmd_LoadResource(imageId, bmp, imageIdInt, imgRes.length);
            }
        }
    }

    private JniMethodConvention getJniManager()
    {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
