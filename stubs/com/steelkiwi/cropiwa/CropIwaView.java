// Stand-in for the CropIwa library's crop view (com.steelkiwi:cropiwa, served by no registry): the picked image under a crop overlay, with the overlay settings, the image uri and the saved-crop listener that the app uses.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.crop.shapes.RectCropShape;
import app.image.Callback;
import app.image.EventQueue;
import app.image.Transition2;
import app.image2.LoadBitmapCommand;
import crop.image.BitmapRequestRegistry;
import crop.overlay.AspectRatio;
import crop.overlay.CropBaseView;
import crop.overlay.CropOverlayView;

public class CropIwaView extends FrameLayout implements Callback, BitmapRequestRegistry.RequestCallback, BitmapRequestRegistry.CropListener {
    public CropIwaImageView imageView;
    public CropBaseView overlayView;
    // Overlay settings; apply them with flushListeners(). isRunning: the crop rect can be dragged and resized; isCancelled: grid drawn.
    public EventQueue overlayConfig;
    public Transition2 imageConfig;
    public Uri imageUri;
    public LoadBitmapCommand loadBitmapCommand;
    public CropSaveCompleteListener cropSaveCompleteListener;

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri uri);
    }

    public CropIwaView(Context context) {
        super(context);
        init();
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropIwaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init() {
        imageConfig = new Transition2();
        overlayConfig = new EventQueue();
        overlayConfig.targetWidth = Color.argb(153, 0, 0, 0);
        overlayConfig.targetTop = Color.argb(128, 255, 255, 255);
        overlayConfig.sampleSize = Math.round(dp(0.5f));
        overlayConfig.targetHeight = Color.WHITE;
        overlayConfig.targetRight = Math.round(dp(1));
        overlayConfig.targetLeft = Color.WHITE;
        overlayConfig.targetBottom = Math.round(dp(3));
        overlayConfig.rotationDegrees = Math.round(dp(48));
        overlayConfig.maxSize = Math.round(dp(48));
        overlayConfig.progress = 0.8f;
        overlayConfig.source = AspectRatio.UNSET;
        overlayConfig.isRunning = true;
        overlayConfig.isCancelled = true;
        overlayConfig.renderer = new RectCropShape(overlayConfig);
        overlayConfig.pendingListeners.add(this);

        imageView = new CropIwaImageView(getContext());
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOverlay(overlayConfig.isRunning);
    }

    // The overlay with corner handles while the crop rect may change, the plain one otherwise.
    private void setOverlay(boolean dynamic) {
        boolean hadImage = overlayView != null && overlayView.cropEnabled;
        if (overlayView != null) {
            overlayConfig.pendingListeners.remove(overlayView);
            removeView(overlayView);
        }
        overlayView = dynamic ? new CropOverlayView(getContext(), overlayConfig) : new CropBaseView(getContext(), overlayConfig);
        overlayView.cropListener = imageView;
        imageView.imageBoundsListener = overlayView;
        overlayView.setCroppingEnabled(hadImage);
        addView(overlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.fitImage();
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
        loadBitmapCommand = new LoadBitmapCommand(uri, getWidth(), getHeight(), this);
        loadBitmapCommand.execute2(getContext());
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        cropSaveCompleteListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A uri set before layout is loaded once the view knows its size.
        if (loadBitmapCommand != null && !loadBitmapCommand.started) {
            loadBitmapCommand.width = w;
            loadBitmapCommand.height = h;
            loadBitmapCommand.execute2(getContext());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BitmapRequestRegistry.INSTANCE.addCropListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        BitmapRequestRegistry.INSTANCE.removeCropListener(this);
        super.onDetachedFromWindow();
    }

    // Overlay settings applied: a change of the dynamic-crop setting swaps the overlay.
    @Override
    public void onFinished() {
        if (overlayConfig.isRunning != (overlayView instanceof CropOverlayView)) {
            setOverlay(overlayConfig.isRunning);
        }
    }

    @Override
    public void onBitmapLoaded(Uri uri, Bitmap bitmap) {
        if (!uri.equals(imageUri)) {
            return;
        }
        imageView.setImageBitmap(bitmap);
        overlayView.setCroppingEnabled(true);
        imageView.fitImage();
    }

    @Override
    public void onLoadFailed(Throwable error) {
        // This stub only logs a failed image load, while CropIwa also passes the error to the
        // error listener set on the view.
        Log.e("CropIwaView", "Cannot load image " + imageUri, error);
    }

    @Override
    public void onCropSaved(Uri destination) {
        if (cropSaveCompleteListener != null) {
            cropSaveCompleteListener.onCroppedRegionSaved(destination);
        }
    }

    @Override
    public void onCropFailed(Throwable error) {
        // A failed crop save is only logged here, while CropIwa also passes the error to the
        // view's error listener.
        Log.e("CropIwaView", "Cannot save the cropped image", error);
    }
}
