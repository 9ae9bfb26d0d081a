/*
 * Loads a peer's avatar picture as bytes from the app's JNI manager, decodes it downsampled to the
 * requested icon size, and draws it center-cropped into a rounded-corner bitmap of exactly that
 * size. The work runs in run(), on whatever thread executes the runnable. The finished bitmap goes
 * to a weakly held listener together with the peer id. Nothing is delivered when no bytes come
 * back, when width or height is zero, or when the listener has already been garbage collected.
 */
package com.vc.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import com.vc.app.App;
import com.vc.utils.graphics.bitmap.BitmapUtils;

import java.lang.ref.WeakReference;

public class DecodeAvatarRunnable implements Runnable {

    private static final String TAG = "AvatarView";
    private static final boolean PRINT_LOG = false;
    private String mPeerId;
    private int mIconWidth;
    private int mIconHeight;
    private boolean mUrgent;

    public DecodeAvatarRunnable(String peerID, int width, int height, boolean urgent, AvatarStatusListener avatarListener) {
        mPeerId = peerID;
        mIconWidth = width;
        mIconHeight = height;
        mUrgent = urgent;
        mAvatarListenerRef = new WeakReference<AvatarStatusListener>(avatarListener);
    }

  /**
   * Decodes in two passes. The first pass, with inJustDecodeBounds set, only reads the image size
   * into options, which BitmapUtils turns into a sample size. The second pass decodes the pixels
   * at that reduced resolution.
   */
  private Bitmap getAvatarByPeerIdInternal(String peerId, int iconWidth, int iconHeight, boolean urgent) {
    Bitmap result = null;
    byte[] bb = App.getManagers().getAppLogic().getJniManager().GetPicture(peerId, urgent);
    if (bb != null && iconWidth != 0 && iconHeight != 0) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bb, 0, bb.length, options);
        options.inSampleSize = BitmapUtils.calculateSampleSize(options, iconWidth, iconHeight);
        options.inJustDecodeBounds = false;
        result = BitmapFactory.decodeByteArray(bb, 0, bb.length, options);

    }
    return  result;
  }

  private void log(String msg) {
    if (PRINT_LOG) {
      Log.i(TAG, msg);
    }
  }

  /**
   * Scales by the larger of the two ratios so the picture covers the whole target, then centers it
   * and crops the overflow. For a 300x200 input into 100x100, factor is 0.5, the scaled size is
   * 150x100, left is -25 and top is 0. Left and top come from integer division before conversion
   * to float. The input bitmap is recycled, so callers must not use it afterwards.
   */
  public static Bitmap createScaledBitmap(Bitmap in, int width, int height, boolean withRound) {
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    if (withRound) {
      RectF rect = new RectF(0, 0, width, height);
      int round = 2;
      paint.setColor(0xFF000000);
      canvas.drawRoundRect(rect, round, round, paint);
      // With SRC_IN the image is kept only where the rounded rectangle was drawn, so the black
      // fill never shows and only its opaque shape masks the corners.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }
    float dx = (float) width / in.getWidth();
    float dy = (float) height / in.getHeight();
    float factor = dx > dy ? dx : dy;
    int scaledWidth = (int) (in.getWidth() * factor);
    int scaledHeight = (int) (in.getHeight() * factor);
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(in, scaledWidth, scaledHeight, true);
    float left = (width - scaledWidth) / 2;
    float top = (height - scaledHeight) / 2;
    canvas.drawBitmap(scaledBitmap, left, top, paint);
    in.recycle();
    scaledBitmap.recycle();
    return result;
  }

  @Override
  public void run() {
    Bitmap tempImage = getAvatarByPeerIdInternal(mPeerId, mIconWidth, mIconHeight, mUrgent);
    if (tempImage != null) {
      log("Avatar for " + mPeerId + " was load. Bitmap " + tempImage.toString());
      tempImage = createScaledBitmap(tempImage, mIconWidth, mIconHeight, true);
      if (mAvatarListenerRef != null) {
        AvatarStatusListener listener = mAvatarListenerRef.get();
        if (listener != null) listener.avatarLoadFinish(tempImage, mPeerId);
      }
    }
  }

  private WeakReference<AvatarStatusListener> mAvatarListenerRef;

  public interface AvatarStatusListener {

    void avatarLoadFinish(Bitmap tempImage, String peerID);
  }
}
