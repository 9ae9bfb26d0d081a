/*
 * Decodes a peer's avatar off the UI thread through AsyncTask, producing a rounded, center-cropped
 * bitmap of the configured size. The constructor sets neither size nor listener, so callers use
 * setActualDimentions and setDecodeListener before executing. With both sizes still zero the
 * decode is skipped and the listener gets null. onPreExecute and onPostExecute run on the UI
 * thread and reach the listener through a weak reference, so a collected listener gets no
 * callbacks. getAvatarByPeerId does the same decode synchronously, without the rounded mask.
 */
package com.vc.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.vc.app.App;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.graphics.bitmap.BitmapUtils;

import java.lang.ref.WeakReference;

public class DecodeAvatarTask extends AsyncTask<Void, Void, Bitmap> {
    private String mPeerId;
    private boolean mUrgent;
    private int mActualWidth;
    private int mActualHeight;

    public DecodeAvatarTask(String peerId, boolean urgent) {
        mPeerId = peerId;
        mUrgent = urgent;
    }

    public String getPeerId() {
        return mPeerId;
    }
    public void setDecodeListener(DecodeAvatarListener listener) {
        mDecodeListenerRef = new WeakReference<DecodeAvatarListener>(listener);
    }
    public void setActualDimentions(int width, int height) {
        mActualWidth = width;
        mActualHeight = height;
    }
    public DecodeAvatarListener getDecodeListener() {
        return mDecodeListenerRef != null ? mDecodeListenerRef.get() : null;
    }

    @Override
    protected void onPreExecute() {
        DecodeAvatarListener listener = getDecodeListener();
        if(listener != null) {
            listener.onAvatarDecodeStart();
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        Bitmap bitmap = null;

        // Cancellation is checked before each costly step so a cancelled task stops early.
        // AsyncTask then calls onCancelled instead of onPostExecute, so the listener never hears
        // onAvatarDecodeFinish.
        if (isCancelled()) {
            return null;
        }

        // A null or empty peer id leaves bitmap null, and that null is what the listener receives
        // as the result.
        if(mPeerId != null && !mPeerId.equals("")) {
            if (isCancelled()) {
                return null;
            }
            bitmap = getAvatarByPeerIdInternal(mPeerId, mActualWidth, mActualHeight, mUrgent);
        }

        if(!isCancelled() && bitmap != null) {
            bitmap = postProcessBitmap(bitmap, mActualWidth, mActualHeight);
        }


        return bitmap;
    }

    private Bitmap postProcessBitmap(Bitmap in, int width, int height) {
        return createScaledBitmap(in, width, height, true);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        DecodeAvatarListener listener = getDecodeListener();
        if(listener != null) {
            listener.onAvatarDecodeFinish(bitmap);
        }
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    /**
     * First only the bounds are decoded, then BitmapUtils picks a sample size from them and the
     * target size before the real decode. Zero width or height, or no bytes from GetPicture, gives
     * null.
     */
    private static Bitmap getAvatarByPeerIdInternal(String peerId, int iconWidth, int iconHeight, boolean urgent) {
        Bitmap result = null;
        byte[] bb = getJniManager().GetPicture(peerId, urgent);
        if (bb != null && iconWidth != 0 && iconHeight != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bb, 0, bb.length, options);
            options.inSampleSize = BitmapUtils.calculateSampleSize(options, iconWidth, iconHeight);
            options.inJustDecodeBounds = false;
            result = BitmapFactory.decodeByteArray(bb, 0, bb.length, options);
        }
        return result;
    }

    /**
     * Blocks the calling thread for the whole fetch and decode. The result is scaled and cropped
     * to the exact size but keeps square corners.
     */
    public static Bitmap getAvatarByPeerId(String peerId, int iconWidth, int iconHeight, boolean urgent) {
        Bitmap result = getAvatarByPeerIdInternal(peerId, iconWidth, iconHeight, urgent);
        if(result != null) {
            result = createScaledBitmap(result, iconWidth, iconHeight, false);
        }

        return result;
    }

    /**
     * Fills the target by the larger scale ratio and centers the result, so one axis is cropped.
     * For 200x400 into 100x100, factor is 0.5, the scaled size is 100x200, left is 0 and top is
     * -50. Both the input and the intermediate bitmap are recycled.
     */
    private static Bitmap createScaledBitmap(Bitmap in, int actualWidth, int actualHeight, boolean withRound) {
        Bitmap result = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        if(withRound) {
            RectF rect = new RectF(0, 0, actualWidth, actualHeight);
            int round = 2;
            // Under SRC_IN only the alpha of this rounded rectangle matters, so the red fill is
            // never visible. It only masks the corners with a 2 px radius.
            paint.setColor(0xFFFF0000);
            canvas.drawRoundRect(rect, round, round, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        float dx = (float)actualWidth / (float)in.getWidth();
        float dy = (float)actualHeight / (float)in.getHeight();
        float factor = dx > dy ? dx : dy;
        int scaledWidth = (int)(in.getWidth() * factor);
        int scaledHeight = (int)(in.getHeight() * factor);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(in, scaledWidth, scaledHeight, true);
        float left = (actualWidth - scaledWidth) / 2;// чтоб или было x=0, или y=0 в зависимости от того, что пропорция меньше
        float top = (actualHeight - scaledHeight) / 2;// чтоб или было x=0, или y=0 в зависимости от того, что пропорция меньше

        canvas.drawBitmap(scaledBitmap, left, top, paint);
        in.recycle();
        scaledBitmap.recycle();
        return result;
    }

    private WeakReference<DecodeAvatarListener> mDecodeListenerRef;

    public static interface DecodeAvatarListener {
        public void onAvatarDecodeStart();
        public void onAvatarDecodeFinish(Bitmap result);
    }
}
