// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the view helper for Android API 11 and later.
package com.vc.gui.logic.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class ViewCompat11 extends ViewHelper {
    @Override
    public void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }

    @Override
    public Display getDisplay(View view) {
        return ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
