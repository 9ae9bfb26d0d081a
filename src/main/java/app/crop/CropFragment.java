/*
 * Shows an image in a crop view and saves the cropped result as a PNG into an app-private folder.
 * onAttach must run first to store the host as the loader controller. onViewCreated then loads the
 * image URI from the arguments, finds the crop view and wires the buttons. A crop click reaches
 * cropAndSave through handleCropClick. cropAndSave turns the view's image, current-image and crop
 * rectangles into scale info and starts a CropBitmapTask writing to the destination URI. It then
 * repoints the view at that destination.
 */
package app.crop;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.R;
import app.callbacks2.CallbackDispatcher;
import app.crop.shapes.BitmapTransformer;
import app.image.CompressOptions;
import app.image.EventQueue;
import app.obligation2.MultiClickListener;
import okhttp.tracing.ClickTrace;
import app.ui.listeners.ClickDispatcher;

import com.steelkiwi.cropiwa.CropIwaView;

import crop.image.BitmapRequestRegistry;
import crop.image.CropBitmapTask;
import crop.image.CropScaleInfo;
import crop.overlay.CropBaseView;

import di.injection.ContentView;

import ui.components.ActionListener;

import java.io.File;
import java.util.Objects;

public class CropFragment extends Fragment implements ContentView {
    public static final int NO_FLAGS;
    public CropIwaView cropView;
    public Uri imageUri;
    public ActionListener loaderController;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Does nothing unless the crop view's first child is an ImageView holding a drawable with a
     * bitmap. Both loaderController and cropView must already be set by onAttach and
     * onViewCreated.
     */
    private void cropAndSave() {
        if (cropView.getChildCount() > 0 && cropView.getChildAt(0) instanceof ImageView) {
            BitmapDrawable drawable = (BitmapDrawable) ((ImageView) cropView.getChildAt(0)).getDrawable();
            if (drawable != null && drawable.getBitmap() != null) {
                loaderController.showLoader();
                // getDir returns a private directory under the app's data area named by
                // EXTRA_FOLDER_PATH. The fragment's arguments must be non-null and hold both
                // EXTRA_FOLDER_PATH and EXTRA_FILE_NAME.
                File directory = new ContextWrapper(requireContext()).getDir(
                        getArguments().getString("EXTRA_FOLDER_PATH"), Context.MODE_PRIVATE);
                // Create directory if not exist
                if (!directory.exists()) {
                    new File(directory.getAbsolutePath()).mkdirs();
                }
                Uri destination = Uri.fromFile(new File(new File(directory.getAbsolutePath()),
                        getArguments().getString("EXTRA_FILE_NAME")));
                CompressOptions.Builder optionsBuilder = new CompressOptions.Builder(destination);
                // The options object is taken straight from the builder and edited in place.
                // Quality 100 has no effect for PNG, which Android compresses losslessly and
                // ignores quality for.
                CompressOptions options = optionsBuilder.options;
                options.format = Bitmap.CompressFormat.PNG;
                options.quality = 100;
                CropIwaView view = cropView;
                com.steelkiwi.cropiwa.CropIwaImageView imageView = view.imageView;
                imageView.updateImageBounds();
                // Each rectangle is copied into a new RectF, so later layout changes in the view
                // cannot alter the values handed to the crop task. updateImageBounds runs before
                // each copy so the bounds are current.
                RectF imageRect = new RectF(imageView.imageBounds);
                com.steelkiwi.cropiwa.CropIwaImageView currentImageView = view.imageView;
                currentImageView.updateImageBounds();
                RectF currentImageRect = new RectF(currentImageView.imageBounds);
                CropBaseView overlay = view.overlayView;
                Objects.requireNonNull(overlay);
                RectF cropRect = new RectF(overlay.cropRect);
                // Both relative rectangles take imageRect as their reference: one for the image's
                // current bounds and one for the overlay's crop area.
                CropScaleInfo scaleInfo = new CropScaleInfo(CropScaleInfo.relativeRect(imageRect, currentImageRect),
                        CropScaleInfo.relativeRect(imageRect, cropRect));
                BitmapTransformer transformer = view.overlayConfig.renderer.createTransformer();
                BitmapRequestRegistry registry = BitmapRequestRegistry.INSTANCE;
                Context context = view.getContext();
                Uri sourceUri = view.imageUri;
                Objects.requireNonNull(registry);
                // The task object is not kept. After execute returns, the view is pointed at the
                // destination URI.
                new CropBitmapTask(context.getApplicationContext(), scaleInfo, transformer, sourceUri, options)
                        .execute(new Void[0]);
                cropView.setImageUri(destination);
                // The flag is changed before flushListeners is called, the same order
                // onViewCreated uses for isCancelled.
                EventQueue config = cropView.overlayConfig;
                config.isRunning = false;
                config.flushListeners();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof ActionListener)) {
            throw new ClassCastException(context.getClass().getSimpleName() + " must implement LoaderController");
        }
        loaderController = (ActionListener) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Argument keys are case-sensitive. This one is lower-case, unlike the EXTRA_ keys read in
        // cropAndSave, so the caller must use each spelling exactly.
        imageUri = Uri.parse(getArguments().getString("extra_image_uri"));
        // getView is non-null here because onCreateView has already returned the inflated
        // content_crop layout, which is expected to contain crop_view.
        cropView = (CropIwaView) getView().findViewById(R.id.crop_view);
        cropView.setImageUri(imageUri);
        EventQueue config = cropView.overlayConfig;
        config.isCancelled = false;
        config.flushListeners();
        cropView.setCropSaveCompleteListener(new CallbackDispatcher(this, 17));
        View rotateButton = getView().findViewById(R.id.action_rotate);
        View cropButton = getView().findViewById(R.id.action_crop);
        rotateButton.setOnClickListener(new ClickDispatcher(this, 3));
        cropButton.setOnClickListener(new MultiClickListener(this, 4));
    }

    /**
     * Wraps cropAndSave in ClickTrace.enter and exit. exit runs on a normal return and before any
     * Throwable is rethrown, so every enter is paired with an exit.
     */
    public static void handleCropClick(CropFragment fragment, View view) {
        ClickTrace.enter(view);
        try {
            fragment.cropAndSave();
            ClickTrace.exit();
            return;
        } catch (Throwable e) {
            ClickTrace.exit();
            throw e;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.content_crop, container, false);
    }
}
