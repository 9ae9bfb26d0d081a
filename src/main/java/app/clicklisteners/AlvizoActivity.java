/*
 * Base screen that gets a document from the camera, the gallery or a file picker, crops images,
 * previews PDFs and passes the final Uri to subclasses through onFileSelected. onPostCreateSetup
 * must run before anything else: it builds the error handler and the permission manager and points
 * the shared CropController at this activity. Each launch uses a request code that
 * onActivityResult routes. Codes 100 and 101 go to crop, crop comes back as 102, the file picker
 * comes back as 103 and the PDF preview comes back as 104.
 */
package app.clicklisteners;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.ui.base.BasePresenterFragment;
import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import app.common2.TempFileCache;
import androidx.core.content.ContextCompat;
import app.dialog.MessageDialog;
import app.dialogs.GenericDialogHelper;
import app.errordialog.ErrorDialogAction;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import dialogs.FileSizeDialogFactory;
import fileutils.PhoneKt;
import injection.FragmentInjectorProvider;
import timber.log.Timber;
import navigation.Navigator;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;
import com.renletix.obnetec.alvizo.CropActivity;
import com.renletix.obnetec.alvizo.camera.CameraActivity;
import com.renletix.obnetec.alvizo.widget.CropContext;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import com.renletix.obnetec.ui.pdfviewer.view.PdfPreviewActivity;

import java.util.Locale;
import java.util.Objects;

/**
 * Base activity for taking, picking and cropping documents with the Alvizo library.
 */
public abstract class AlvizoActivity extends BasePresenterFragment implements FragmentInjectorProvider, CropContext {

    public static boolean cameraDialogShown;
    public TempFileCache imageFileHolder;
    public PermissionsManager permissionDelegate;
    /**
     * Both dispatcher and exceptionReporter are handed to ActivityErrorHandler in
     * onPostCreateSetup, so they must be set before that call.
     */
    public ErrorManager dispatcher;
    public ErrorMapper exceptionReporter;
    public DispatchingAndroidInjector<Fragment> androidInjector;
    public GenericDialogHelper alertDialogFactory;
    public FileSizeDialogFactory dialogBuilder;
    public Navigator navigator;
    /**
     * Set in onPostCreateSetup. The permission callback and the image SDK failure path both report
     * through it.
     */
    public ActivityErrorHandler errorHandler;

    /**
     * Static entry for a camera permission result. When permission is granted, it opens the
     * camera. On API 23 and above, a denial is reported only when the system would no longer show
     * a rationale, as a PermissionRejectedException with a dismiss-only dialog. Otherwise a denial
     * is dropped silently, and below API 23 a denial is always dropped.
     */
    public static void onCameraPermissionResult(AlvizoActivity activity, boolean granted) {
        Objects.requireNonNull(activity);
        if (granted) {
            activity.startCamera();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                activity.errorHandler.handleError(new PermissionRejectedException(PermissionRejection.CAMERA_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
            }
        }
    }

    /**
     * Sends photos to the files directory of imageFileHolder in single-shot mode. Request code 101
     * brings the result back to onActivityResult, which starts crop with openedFromGallery set to
     * false.
     */
    private void startCamera() {
        String dir = this.imageFileHolder.filesDir.getAbsolutePath();
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("picture-sink", dir);
        intent.putExtra("Preferences name", "CAMERA_PREFS");
        intent.putExtra("force-single-shot", true);
        this.startActivityForResult(intent, 101);
    }

    @Override
    public void onPostCreateSetup(Bundle bundle) {
        super.onPostCreateSetup(bundle);
        // This must come before the image SDK check, because the else branch below reports its
        // failure through errorHandler.
        this.errorHandler = new ActivityErrorHandler(this.dispatcher, this.exceptionReporter);
        CropController controller = CropController.getInstance();
        // The controller is a process-wide singleton, so whichever activity ran this setup last is
        // the one it refers to.
        controller.context = this;
        this.permissionDelegate = new PermissionsManager(this);
        if (((ObnetecApp) this.getApplicationContext()).imageSdkEnabled) {
            ObnetecApp app = (ObnetecApp)this.getApplicationContext();
            controller.holder = app.imageSdkEnabled ? app.lifecycleHandler : null;
            // This reads back the context just assigned above, so it is this activity.
            AlvizoActivity alvizoActivity = (AlvizoActivity) controller.context;
            Objects.requireNonNull(alvizoActivity);
            // Reads the saved output format from default shared preferences. The value already in
            // writeState is the fallback when "save_format" was never stored.
            controller.writeState = PreferenceManager.getDefaultSharedPreferences(alvizoActivity).getInt("save_format", controller.writeState);
        } else {
            Timber.tag("AlvizoActivity").log(30,
                    String.format("Dev technical - %s, %s", "30001", "Alvizo library was not loaded successfully"));
            // With EXIT_ACTIVITY the screen is closed through the error dialog instead of running
            // without the image SDK.
            errorHandler.handleError(new Throwable("Alvizo library was not loaded successfully"), ErrorDialogAction.EXIT_ACTIVITY);
        }
    }

    /**
     * requestedCode records where the image came from, 100 or 101, and goes to CropActivity as
     * ORIGIN_REQUESTED_CODE. The crop result always returns under 102.
     */
    public final void startCrop(int requestedCode, Uri uri, boolean isOpenFromGallery) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("ORIGIN_REQUESTED_CODE", requestedCode);
        intent.putExtra("EXTRA_IS_OPEN_FROM_GALLERY", isOpenFromGallery);
        intent.putExtra(Intent.EXTRA_ORIGINATING_URI, uri);
        startActivityForResult(intent, 102);
    }

    public final void showFilePickerDialog() {
        MessageDialog alertFilePicker =
                alertDialogFactory.createDialog(this, "קבצים", "אפליקציית נובה משתמשת בקבצים כדי לאפשר העלאת מסמכים");

        // The neutral button gets DialogActionListener kind 0, which opens the system file picker
        // with request code 103 and then dismisses this dialog.
        alertFilePicker.neutralClickListener = new DialogActionListener(this, alertFilePicker, 0);
        alertFilePicker.secondaryClickListener = new DialogDismissClickListener(alertFilePicker, 1);
        alertFilePicker.show();
    }

    public final void showGalleryDialog() {
        MessageDialog alertGallery =
                alertDialogFactory.createDialog(this, "גלריה ותמונות", "אפליקציית נובה משתמשת בגלריה ותמונות כדי לאפשר העלאת תמונות");

        alertGallery.neutralClickListener = new DialogClickListener(this, alertGallery, 0);
        alertGallery.secondaryClickListener = new CameraDismissClickListener(alertGallery, 0);
        alertGallery.show();
    }

    public final void showFileErrorDialog() {
        // The generic error shown for a missing mime type, an unsupported mime type or a failed
        // size check. Oversized PDFs get buildFileSizeErrorDialog instead.
        dialogBuilder.buildFileTooLargeDialog(this).show();
    }

    public final void checkCameraPermissionAndStart() {
        String permission = Manifest.permission.CAMERA;
        String[] stringArray = new String[]{permission};
        int sdk = Build.VERSION.SDK_INT;

        // Starts at granted because below API 23 runtime permissions are not checked. On those
        // versions the camera opens at once.
        int granted = 1;

        if (sdk >= 23) {
            // Walks the one-element permission array and stops at the first permission not
            // granted.
            for (int index = 0; index < 1; index++) {
                if (ContextCompat.checkSelfPermission(this, stringArray[index]) != PackageManager.PERMISSION_GRANTED) {
                    granted = 0;
                    break;
                }
            }
        }

        if (granted != 0) {
            this.startCamera();
        } else {
            // On a denial the camera does not start. An explanation dialog appears instead, and
            // its buttons decide what happens next.
            MessageDialog d = this.alertDialogFactory.createDialog(this, "מצלמה",
                    "אפליקציית נובה משתמשת במצלמה כדי לאפשר סריקת מסמכים");
            d.neutralClickListener = new ActionClickListener(this, d, 0);
            d.secondaryClickListener = new FilesDismissClickListener(d, 0);
            d.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean openedFromGallery;

        switch (requestCode) {
            case 100:
            case 101:
                // 100 is the gallery path and 101 the camera path, and both go to crop. A
                openedFromGallery = (requestCode == 100);
                // A cancelled camera or gallery result is ignored and nothing reaches
                // onFileSelected.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }

                this.startCrop(requestCode, intent.getData(), openedFromGallery);
                break;
            case 102:
                // A crop result counts only when it is OK and carries an intent. It reaches
                // subclasses with isPdfFile set to false.
                if (resultCode != Activity.RESULT_OK || intent == null) {
                    break;
                }
                onFileSelected(intent.getData(), false);
                break;
            case 103:
                if (resultCode != Activity.RESULT_OK) {
                    Timber.tag("AlvizoActivity").log(Log.VERBOSE, "File picking canceled");
                } else {
                    Uri selectedFileUri = intent.getData();

                    // A picker result with no data Uri is dropped without a dialog or a log entry.
                    if (selectedFileUri != null) {
                        // Goes through the overridden getContentResolver, so the lookup uses the
                        // application context's resolver.
                        String fileType = getContentResolver().getType(selectedFileUri);
                        Timber.tag("AlvizoActivity").log(Log.VERBOSE, String.format("Selected file's uri = %s, mime type = %s", selectedFileUri, fileType));

                        if (fileType == null) {
                            Timber.tag("AlvizoActivity").log(40, String.format("Selected file's mime type is null. File uri = %s", selectedFileUri));
                            showFileErrorDialog();
                        } else if (fileType.equals("application/pdf")) {
                            try {
                                long fileSize = PhoneKt.getFileSize(this, selectedFileUri);
                                Timber.tag("AlvizoActivity").log(Log.VERBOSE, String.format(Locale.getDefault(), "Selected file's size = %d", fileSize));
                                // Sizes above 1500000 are rejected, and a size of exactly 1500000
                                // passes. For example, a 2000000-byte PDF shows the size error
                                // dialog, while a 1200000-byte PDF opens the preview under 104.
                                if (fileSize > 1500000) {
                                    Timber.tag("AlvizoActivity").log(Log.INFO, "PDF file too large. Displaying error message");
                                    dialogBuilder.buildFileSizeErrorDialog(this).show();
                                } else {
                                    this.startActivityForResult(PdfPreviewActivity.Companion.createIntent(this, getString(R.string.pdf_preview_title), selectedFileUri), 104);
                                }
                            } catch (Exception e) {
                                String errorMessage = String.format("Exception was thrown while measuring file size. Message = %s", e.getMessage());
                                Timber.tag("AlvizoActivity").log(Log.WARN, errorMessage);
                                Timber.tag("AlvizoActivity").log(40, errorMessage);
                                showFileErrorDialog();
                            }
                        } else if (fileType.equals("image/jpeg") || fileType.equals("image/png")) {
                            // Picked JPEG and PNG files reuse the gallery code 100 with
                            // isOpenFromGallery true, so they finish like gallery images through
                            // crop and then 102.
                            startCrop(100, selectedFileUri, true);
                        } else {
                            String errorMessage = String.format("Selected file's mime type is not supported. Mime type = %s", fileType);
                            Timber.tag("AlvizoActivity").log(Log.WARN, errorMessage);
                            Timber.tag("AlvizoActivity").log(40, errorMessage);
                            showFileErrorDialog();
                        }
                    }
                }
                break;
            // Codes this class does not own go to the superclass. Writing default before case 104
            // does not change matching.
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
            case 104:
                // The PDF preview result is the only path that calls onFileSelected with isPdfFile
                // set to true.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    onFileSelected(intent.getData(), true);
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // permissionDelegate exists only after onPostCreateSetup, so it is checked before use
        // here.
        if (permissionDelegate != null) {
            permissionDelegate.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This relies on onPostCreateSetup having created permissionDelegate.
        permissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public AndroidInjector<Fragment> androidInjector() {
        return androidInjector;
    }

    @Override
    public final ContentResolver getContentResolver() {
        // Every ContentResolver lookup in this class, including the mime type check, goes through
        // the application context.
        return this.getApplicationContext().getContentResolver();
    }

    /**
     * Final step for subclasses. The Uri comes from crop when isPdfFile is false and from the PDF
     * preview when it is true.
     */
    public abstract void onFileSelected(Uri selectedFileUri, boolean isPdfFile);
}
