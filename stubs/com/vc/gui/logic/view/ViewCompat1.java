// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the view helper for Android API 1 and later.
package com.vc.gui.logic.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class ViewCompat1 extends ViewHelper {
    @Override
    public void setLayerType(View view, int layerType, Paint paint) {
        // Layer types came with API 11; below it the view draws as it is.
    
    }

    @Override
    public Display getDisplay(View view) {
        return ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
