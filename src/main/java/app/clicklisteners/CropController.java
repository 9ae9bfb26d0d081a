/*
 * Drives a document crop screen. loadImage decodes an image from a Uri, wraps it in a MetaImage no
 * larger than the GL texture limit, and runs LoadImageTask to find corners. The first confirmCrop
 * sends the chosen corners and rotation to RotateImageTask. The second writes the result through a
 * WriterStep and hands the file Uri to the activity. The task callbacks and loadImage share the
 * fields state, loading, image and cropData, and updateView copies them onto the CropActivity
 * views. context, holder and listener must be set before loading, because the code dereferences
 * and casts them without checks.
 */
package app.clicklisteners;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import app.common2.ImageUtils;
import com.renletix.obnetec.R;
import docprocessing.CropData;
import docprocessing.DocProcessingSession;
import docprocessing.LoadImageTask;
import docprocessing.RotateImageTask;
import app.errordialog.ErrorDialogAction;
import app.valvono.corners.GlUtils;
import timber.log.Timber;
import app.scanning.ImageWriter;
import app.scanning.JpegImageWriter;
import app.scanning.ScanQuadrilateral;
import app.scanning.ScanningLibrary;
import crop.CropListener;

import com.renletix.obnetec.alvizo.CropActivity;
import com.renletix.obnetec.alvizo.widget.CropContext;
import com.renletix.obnetec.alvizo.widget.CropImageView;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.alvizo.imagesdk.ImageFileWriter;
import com.alvizo.imagesdk.ImageProcessing;
import com.alvizo.imagesdk.ImageWriterException;
import com.alvizo.imagesdk.ImageWriterNative;
import com.alvizo.imagesdk.MetaImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class CropController implements LoadImageTask.LoadListener, RotateImageTask.RotateListener, DocProcessingSession.SessionListener {
    /**
     * Caches the ScanningLibrary. It must be non-null before createLibrary runs, since that method
     * reads holder.session directly.
     */
    public ProcessingHolder holder;
    /**
     * Cast to CropActivity by updateView and onCropSaved. While it is null, updateView does
     * nothing.
     */
    public CropListener listener;
    /**
     * The task whose result is awaited. Callbacks from any other task fail the equals check and
     * are ignored.
     */
    public RotateImageTask rotateTask;
    public LoadImageTask loadTask;
    /**
     * Lazily created shared controller. getInstance is not synchronized.
     */
    public static CropController instance = null;
    public Uri sourceUri;
    /**
     * Supplies the content resolver and resources. openWriter and onCropSaved also cast it to
     * AlvizoActivity.
     */
    public CropContext context;

    public static CropController getInstance() {
        if (instance == null) {
            instance = new CropController();
        }
        return instance;
    }

    /**
     * INACTIVE means nothing is ready. CAPTURED waits for crop confirmation with cropData set.
     * CROPPED waits for the save. confirmCrop dispatches on these values.
     */
    private static final int
            STATE_INACTIVE = 0,
            STATE_CAPTURED = 2,
            STATE_CROPPED = 3;
    public int state = STATE_INACTIVE;
    /**
     * While true, updateView dims the image, shows the progress bar and does not report a missing
     * bitmap.
     */
    public boolean loading;
    public MetaImage image; // captured or cropped
    public ScanQuadrilateral pendingCrop;
    /**
     * Editable corners and rotation, non-null only in the captured state. When it is null,
     * updateView shows the bare image instead of a crop overlay.
     */
    public CropData cropData;
    /**
     * Degrees taken from cropData on confirmation. Only exactly 90, 180 and 270 map to a rotated
     * EXIF orientation.
     */
    public float rotation;

    /**
     * Output formats. onCropSaved uses only the entry at index 3.
     */
    public final WriterStep[] writers = new WriterStep[] {
            new WriterStep(0, "jpg"),
            new WriterStep(257, "tif"),
            new WriterStep(259, "png"),
            new PdfFormat(this),
            new PdfFormatWithParent(this, new WriterStep(259, "png")),
    };
    public int writeState = WRITE_COMPLETED;
    private static final int WRITE_COMPLETED = 3;
    public int cropState = 2;

    /**
     * Everything is reset first, so a null result leaves no image with loading false, and
     * updateView then raises the exit error dialog.
     */
    @Override
    public final void onTaskDone(RotateImageTask task, MetaImage result) {
        if (task.equals(rotateTask)) {
            state = STATE_INACTIVE;
            loading = false;
            rotateTask = null;
            image = null;
            cropData = null;

            if (result != null) {
                // Zero flip flags mean a crop in progress: crop data is rebuilt from pendingCrop
                // and the stored rotation. Anything else marks the image as cropped and ready to
                // save.
                final boolean croppingMode = task.flipFlags == 0;
                if (croppingMode) {
                    image = result;
                    state = STATE_CAPTURED;
                    cropData = new CropData(pendingCrop, image);
                    cropData.setRotation(rotation);
                } else {
                    image = result;
                    state = STATE_CROPPED;
                }
            }
            loading = false;
            updateView();
        }
    }

    /**
     * The loaded image's document corners arrive: the image becomes a capture awaiting crop, its
     * crop data starting from the found corners (the whole image when none were found).
     */
    @Override
    public final void onTaskDone(LoadImageTask task, ScanQuadrilateral corners) {
        if (task.equals(loadTask)) {
            loadTask = null;
            loading = false;
            // image is null when createMetaImage failed. The state then stays inactive and
            // updateView reports the missing bitmap.
            if (image != null) {
                state = STATE_CAPTURED;
                cropData = new CropData(corners, image);
            }
            updateView();
        }
    }

    /**
     * A Handler created with no arguments binds to the calling thread's Looper, so withHandler
     * must only be true on a thread that has one. Each session gets its own ImageProcessing.
     */
    public final synchronized DocProcessingSession createSession(boolean withHandler) {
        final Handler handler = withHandler ? new Handler() : null;
        final ImageProcessing processing = createProcessing();
        final Bundle extras = new Bundle();
        final DocProcessingSession session = new DocProcessingSession(handler, processing, extras);
        return session;
    }

    /**
     * A new ImageProcessing is built on every call from the shared library's config. It throws
     * IllegalStateException when the native part is not loaded.
     */
    public final ImageProcessing createProcessing() {
        return new ImageProcessing(createLibrary().config);
    }

    // Lazily creates the shared library instance and makes sure its native part is loaded
    private ScanningLibrary createLibrary() {
        final ProcessingHolder holder = this.holder;
        ScanningLibrary session = holder.session;
        if (session == null) {
            synchronized (holder) {
                holder.session = session = new ScanningLibrary();
            }
        }
        // Checked on every call, including when a cached library exists.
        if (!ScanningLibrary.loaded) {
            throw new IllegalStateException("Native library \"ImageProcessing\" was not loaded");
        }
        return session;
    }

    public final MetaImage createMetaImage(Bitmap bitmap, Uri imageUri) {
        if (bitmap == null) {
            return null;
        }
        // The result is discarded; the call is made so that the method fails early when the native
        // library is missing.
        createProcessing();
        final Float memLimit = ImageUtils.ROTATE_90;
        final int maxSize = GlUtils.maxTextureSize();
        // Scale the bitmap down when it exceeds the maximum size
        if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
            final double startSize = maxSize;
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            // One factor is applied to both sides, so the aspect ratio is kept. The int casts then
            // truncate the scaled sizes.
            final double scale = Math.min(ImageUtils.calculateScale(width, startSize), ImageUtils.calculateScale(height, startSize));

            final Pair<Integer, Integer> size = new Pair<Integer, Integer>((int) (scale * width), (int) (scale * height));
            // The scaled bitmap is made from a mutable ARGB_8888 copy.
            bitmap = Bitmap.createScaledBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true),
                    size.first.intValue(), size.second.intValue(), true);
        }
        MetaImage result = null;

        try {
            result = new MetaImage(bitmap, context.getContentResolver(), imageUri);
        } catch (Exception | Error e) {
            Timber.tag("AlvizoSdk").log(Log.ERROR, e, "Cannot newInstance scaled image");
        }
        return result;
    }

    /**
     * One output format. When subWriter is set, the sub-writer's file is written first and then
     * handed to this step's writer.
     */
    public class WriterStep {
        public final int writerType;
        /**
         * Set only by the wrapping constructor, which fixes type 258 and the "pdf" extension.
         */
        public final WriterStep subWriter;
        public final String extension;
        public final Bundle options = new Bundle();
        /**
         * Null until openWriter runs; write and close dereference it.
         */
        public ImageWriter writer;

        public WriterStep(int type, String extension) {
            this.writerType = type;
            this.subWriter = null;
            this.extension = extension;
        }

        public WriterStep(WriterStep writerStep) {
            this.writerType = 258;
            this.subWriter = writerStep;

            this.extension = "pdf";
        }

        /**
         * Called at the start of every write, before options are passed to configure. It does
         * nothing here, so options keep their contents.
         */
        public void onReset() {
        }

        /**
         * The sub-writer is closed before this step's writer.
         */
        public final void close() throws ImageWriterException {
            if (subWriter != null)
                subWriter.close();
            writer.close();
        }

        /**
         * Types 0, 1 and 2 give a JpegImageWriter with the type passed on, 257 and 259 a native
         * writer, 258 a file writer; any other type throws. Only this step's writer is opened, so
         * a subWriter's writer must be opened separately before write can use it. The file name is
         * built from a string resource with the current milliseconds and the extension, and is
         * placed under the activity's files directory.
         */
        public final String openWriter() throws ImageWriterException {
            final ScanningLibrary library = createLibrary();
            final ImageWriter imageWriter;
            if (writerType != 0 && writerType != 1 && writerType != 2) {
                switch (writerType) {
                    case 257:
                        imageWriter = new ImageWriterNative(library.config, 257);
                        break;
                    case 258:
                        imageWriter = new ImageFileWriter(library.config);
                        break;
                    case 259:
                        imageWriter = new ImageWriterNative(library.config, 259);
                        break;
                    default:
                        throw new ImageWriterException("Unknown ImageWriter type " + writerType);
                }
            } else {
                imageWriter = new JpegImageWriter(library.config, writerType);
            }
            this.writer = imageWriter;
            final String fileName = context.getResources().getString(R.string.crop_controller_file_name, System.currentTimeMillis(), this.extension);
            // context must be a AlvizoActivity, or this cast throws.
            final File directory = ((AlvizoActivity) context).imageFileHolder.filesDir;
            final String targetFile = directory.getAbsolutePath() + File.separator + fileName;
            writer.setOutputPath(targetFile);
            return targetFile;
        }

        public final String write(MetaImage image) throws ImageWriterException {
            // Clear previous writer parameters
            this.onReset();
            // Setup writer parameters
            this.writer.configure(options);

            if (subWriter != null) {
                // Write image to temporary file
                final String temporaryPath = subWriter.write(image);
                // An empty sub-writer path returns "" without writing this step, which onCropSaved
                // treats as a failure.
                if (!TextUtils.isEmpty(temporaryPath)) {
                    final String result;
                    final int flags;
                    // Sub-writer type 0 gives flags 0, while 1 or 259 give flags 1. For example,
                    // the png step (259) wrapped by the last entry of writers gets flags 1.
                    switch (subWriter.writerType) {
                        case 0:
                            flags = 0;
                            break;
                        case 1:
                        case 259:
                            flags = 1;
                            break;
                        default:
                            throw new ImageWriterException("Sub-writer " + subWriter.writerType + " is not supported");
                    }
                    // The cast holds because only the wrapping constructor sets subWriter, it
                    // fixes type 258, and openWriter maps 258 to ImageFileWriter.
                    result = ((ImageFileWriter) this.writer).writeFile(temporaryPath, flags);

                    return result;
                } else {
                    return "";
                }
            } else {
                return this.writer.write(image);
            }
        }
    }

    /**
     * Two-step confirmation: in the captured state it starts the rotate task, and in the cropped
     * state it saves. Any other state is ignored.
     */
    public final void confirmCrop() {
        switch (state) {
            case STATE_CAPTURED:
                onCropConfirmed();
                break;
            case STATE_CROPPED:
                onCropSaved();
        }
    }

    private void onCropConfirmed() {
        if (state != STATE_CAPTURED)
            return;

        if (cropData == null) {
            Timber.tag("AlvizoSdk").log(Log.ERROR, "cropData is null");
            return;
        }

        // Exact float comparison: 90.0 maps to ROTATE_90, while a value such as 45 falls through
        // to NORMAL.
        rotation = cropData.getRotation();
        if (rotation == 90) {
            image.setExifOrientation(ExifInterface.ORIENTATION_ROTATE_90);
        } else if (rotation == 180) {
            image.setExifOrientation(ExifInterface.ORIENTATION_ROTATE_180);
        } else if (rotation == 270) {
            image.setExifOrientation(ExifInterface.ORIENTATION_ROTATE_270);
        } else {
            image.setExifOrientation(ExifInterface.ORIENTATION_NORMAL);
        }
        // The result arrives in the RotateImageTask callback.
        rotateTask = new RotateImageTask(this, cropData.getCorners(), 2, this);
        rotateTask.execute(image);
        // Kept so that callback can rebuild crop data. Clearing cropData makes updateView drop the
        // overlay meanwhile.
        pendingCrop = cropData;
        cropData = null;
        updateView();
    }

    /**
     * Writes the image through writers[3], closes it, passes the file Uri to the activity and
     * finishes the crop screen. Every exception is logged and swallowed, so on failure the screen
     * stays open.
     */
    private void onCropSaved() {
        try {
            final WriterStep writerStep = writers[3];
            String path = null;
            try {
                path = writerStep.openWriter();
                final String fName = writerStep.write(image);
                if (TextUtils.isEmpty(fName)) {
                    throw new IllegalStateException("Cannot write page to file " + path);
                }
            } catch (Exception e) {
                Timber.tag("AlvizoSdk").log(Log.ERROR, e);
                // A close is attempted only once openWriter has returned a path.
                if (path != null) {
                    try {
                        writerStep.close();
                    } catch (Exception closeError) {
                        Timber.tag("AlvizoSdk").log(Log.ERROR, closeError);
                    }
                }
                // Rethrown so that the outer catch skips the closing and hand-off steps.
                throw e;
            }
            if (writerStep.subWriter != null) {
                writerStep.subWriter.close();
            }
            writerStep.writer.close();
            Timber.tag("AlvizoSdk").log(Log.DEBUG, "Write image to file %s", path);
            // The result is a file-scheme Uri built from the absolute path.
            final Uri writeUri = Uri.fromFile(new File(path));
            ((AlvizoActivity) context).onFileSelected(writeUri, false);
            ((CropActivity) listener).finish();
        } catch (Exception e) {
            Timber.tag("AlvizoSdk").log(Log.ERROR, e);
        }
    }

    /**
     * Internal images are read through the content resolver with no EXIF handling. Others are read
     * as a file path and rotated according to their EXIF data. Any failure is logged, and
     * updateView then reports the missing bitmap.
     */
    @SuppressLint("CheckResult")
    public final void loadImage(Uri fullImageUri, boolean isInternal) {
        loading = true;
        updateView();
        sourceUri = fullImageUri;
        InputStream inputStream = null;
        try {
            state = STATE_INACTIVE;
            loading = false;
            image = null;
            cropData = null;
            pendingCrop = null;
            // Clearing the tasks makes callbacks from earlier loads fail their equals checks.
            loadTask = null;
            rotateTask = null;
            Bitmap bitmap = isInternal ?
                    BitmapFactory.decodeStream(inputStream = context.getContentResolver().openInputStream(sourceUri)):
                    loadRotatedBitmap(fullImageUri);
            image = createMetaImage(bitmap, fullImageUri);
            loadTask = new LoadImageTask(this, this);
            loadTask.execute(image);
        } catch (Error | Exception e) {
            Timber.tag("AlvizoSdk").log(Log.ERROR, e);
            loading = false;
            updateView();
        } finally {
            // Only the internal branch opens a stream.
            if (isInternal && inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    Timber.tag("AlvizoSdk").log(Log.ERROR, e1);
                }
            }
        }
    }

    /**
     * The Uri must carry a file path. For ROTATE_90, 180 or 270 a rotated copy is returned and the
     * original recycled; every other orientation, flips included, returns the decoded bitmap
     * unchanged. If reading EXIF throws IOException, the unrotated bitmap is returned.
     */
    public final Bitmap loadRotatedBitmap(Uri imageUri) {
        String imagePath = imageUri.getPath();
        Bitmap rotatedBitmap = null;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

        try {
            ExifInterface ei = new ExifInterface(imagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                                 ExifInterface.ORIENTATION_UNDEFINED);

            Matrix matrix = new Matrix();
            switch(orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;

                default:
                    return bitmap;
            }
            // With ROTATE_90, for example, a 4000x3000 bitmap becomes 3000x4000.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            bitmap.recycle();
        } catch (IOException e) {
            Timber.tag("AlvizoSdk").log(Log.ERROR, e);
        }

        return rotatedBitmap == null ? bitmap : rotatedBitmap;
    }

    public final void updateView() {
        // The crop screen releases the listener when it is destroyed; a task that ends later
        // has no screen to update.
        if (listener == null) {
            return;
        }
        Bitmap bitmap = null;
        float rotation = 0;
        if (image != null) {
            bitmap = image.getBitmap();
            // Orientations other than the three rotations leave rotation at 0.
            switch (image.getExifOrientation()) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        }
        final boolean saveMode = state == STATE_CROPPED;
        final CropActivity activity = (CropActivity) listener;
        // A missing bitmap outside loading opens an error dialog that exits the activity.
        if (bitmap == null && !loading) {
            Timber.tag("CropActivity").log(Log.ERROR, "Failed to get bitmap for Alvizo");
            Timber.tag("CropActivity").log(40, "Failed to get bitmap for Alvizo");
            activity.presenter2.handleError(new TechnicalException("Failed to get bitmap for Alvizo"), ErrorDialogAction.EXIT_ACTIVITY);
        } else {
            activity.cropImageView.setImageBitmap(bitmap);
            // The EXIF rotation goes into the base matrix only when there is no crop data.
            // Otherwise the view gets cropData, which carries a rotation of its own.
            if (cropData == null) {
                final CropImageView imageView = activity.cropImageView;
                final Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                imageView.setBaseMatrix(matrix);
                activity.cropImageView.setCropData(null);
            } else {
                activity.cropImageView.setCropData(cropData);
            }
            // Dim the image and show progress while loading
            if (loading) {
                // LIGHTEN with mid-gray raises every channel below 128 to 128, which washes the
                // image out.
                activity.cropImageView.setColorFilter(Color.rgb(128, 128, 128), PorterDuff.Mode.LIGHTEN);
                activity.progressBar.setVisibility(View.VISIBLE);
            } else {
                // DST keeps the destination as it is, which removes the dimming.
                activity.cropImageView.setColorFilter(0, PorterDuff.Mode.DST);
                activity.progressBar.setVisibility(View.INVISIBLE);
            }
            // Only save mode enables the confirm button; the other branch leaves its enabled state
            // unchanged.
            if (saveMode) {
                activity.messageView.setText("\u05d0\u05d9\u05e9\u05d5\u05e8 \u05de\u05e1\u05de\u05da");
                activity.confirmButton.setEnabled(true);
            } else {
                activity.messageView.setText("\u05d4\u05ea\u05d0\u05de\u05ea \u05de\u05e1\u05de\u05da");
            }
        }
    }
}
