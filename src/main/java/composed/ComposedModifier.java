package composed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

/**
 * Receives the result of a photo crop and hands it to cropCallback: the cropped image's uri, or
 * the error that stopped the crop.
 */
public class ComposedModifier extends BroadcastReceiver {
    public static final String ACTION_CROP_RESULT = "composed.ACTION_CROP_RESULT";
    public static final String EXTRA_URI = "uri";
    public static final String EXTRA_ERROR = "error";

    public CropListener cropCallback;

    public interface CropListener {
        void onCropped(Uri uri);

        void onCropError(Throwable error);
    }

    /**
     * Pair every call with one unregisterReceiver(this) on the same context.
     */
    public final void register(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, new IntentFilter(ACTION_CROP_RESULT),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, new IntentFilter(ACTION_CROP_RESULT));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (cropCallback == null) {
            return;
        }
        Uri uri = intent.getParcelableExtra(EXTRA_URI);
        if (uri != null) {
            cropCallback.onCropped(uri);
        } else {
            cropCallback.onCropError((Throwable) intent.getSerializableExtra(EXTRA_ERROR));
        }
    }
}
