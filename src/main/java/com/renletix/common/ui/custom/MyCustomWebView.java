/*
 * Wraps a web view and a spinner image in an absolute layout and swaps between them. showProgress
 * hides the page and rotates the spinner; hideProgress shows the page and stops the animation.
 * Both post their work to the UI thread through the shared activity instance, then size the
 * children from the ControlState width and height.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.renletix.common.state.ControlState;
import com.renletix.obnetec.ActivityBase;
import com.renletix.obnetec.R;

public class MyCustomWebView extends AbsoluteLayout {

    Context _context;
    CustomWebView wv;
    ImageView progressView;
    ControlState _metadata;

    /**
     * Callable from a background thread, because the work is posted through runOnUiThread.
     */
    public void hideProgress() {

        ActivityBase.getInstance().runOnUiThread(new Runnable() {

            public void run() {

                wv.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.INVISIBLE);
                progressView.clearAnimation();
                progressView.setAnimation(null);
                adjustLayoutParams();
            }
        });
    }

    /**
     * Fills the layout with the web view at the origin and centres the spinner using the spinner
     * drawable's bitmap size. With 300x200 metadata and a 40x40 bitmap, the spinner sits at (130,
     * 80).
     */
    private void adjustLayoutParams() {

        wv.setLayoutParams(new AbsoluteLayout.LayoutParams(_metadata.getWidth(), _metadata.getHeight(), 0, 0));
        BitmapDrawable bd = (BitmapDrawable) ActivityBase.getInstance().getResources().getDrawable(R.drawable.spinner);
        int height = bd.getBitmap().getHeight();
        int width = bd.getBitmap().getWidth();
        progressView.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, (_metadata.getWidth() - width) / 2, (_metadata.getHeight() - height) / 2));
    }

    public void showProgress() {

        ActivityBase.getInstance().runOnUiThread(new Runnable() {

            public void run() {

                wv.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
                Animation xmlAnimation = AnimationUtils.loadAnimation(ActivityBase.getInstance(), R.anim.infinite_rotate);
                progressView.startAnimation(xmlAnimation);
                adjustLayoutParams();
            }
        });
    }

    public WebView getWebView() {
        return wv;
    }

    public ImageView getProgressView() {
        return progressView;
    }

    public MyCustomWebView(Context context, ControlState metadata) {
        super(context);
        this._context = context;
        this._metadata = metadata;
        LayoutInflater li = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.custom_web_view, this, true);
        wv = (CustomWebView) v.findViewById(R.id.web_view);
        progressView = (ImageView) v.findViewById(R.id.progress_image_view);

        // Posted rather than run at once, so the page-visible state and the sizes are applied
        // after the constructor returns.
        hideProgress();
    }
}
