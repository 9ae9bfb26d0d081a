/*
 * Hosts an image-cropping screen that reads an image URI from its launch intent, checks whether
 * the URI can be opened, and hands it to a CropController for loading. If that check fails, it
 * checks a runtime permission instead: storage for gallery images, camera otherwise. When the
 * permission is missing it shows a dialog whose button listener carries the URI forward. The
 * controller calls back into this class through the CropListener registration made in setup, and
 * onDestroy removes that registration. Clicking the crop area confirms the crop, while the confirm
 * button ends the screen with a result code chosen by the originating request code.
 */
package com.renletix.obnetec.alvizo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ui.base.BasePresenterFragment;
import com.renletix.obnetec.R;
import com.renletix.obnetec.alvizo.widget.CropImageView;
import app.clicklisteners.BaseErrorHandler;
import app.clicklisteners.CropController;
import app.clicklisteners.CropImageClickListener;
import crop.CropListener;
import app.clicklisteners.DialogDismissClickListener;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.dialog.MessageDialog;
import app.dialogs.GenericDialogHelper;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.common2.PermissionsManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import okhttp.tracing.ClickTrace;
import timber.log.Timber;
import dagger.android.support.HasSupportFragmentInjector;

public class CropActivity extends BasePresenterFragment implements HasSupportFragmentInjector, View.OnClickListener, CropListener {

    /**
     * Mode passed to the DialogDismissClickListener attached as the permission dialog's secondary
     * action.
     */
    public static final int DEFAULT_MODE = 0;
    @Inject
    public GenericDialogHelper dialogFactory;
    public CropImageView cropImageView;
    public ProgressBar progressBar;
    public TextView messageView;
    public LinearLayout confirmButton;
    public ImageView backButton;
    public RelativeLayout cropLayout;
    @Inject
    public ErrorManager cropDependency;
    @Inject
    public ErrorMapper cropDependencyProvider;
    public BaseErrorHandler presenter2;
    public CropController cropController;
    public PermissionsManager permissionHelper;
    /**
     * Read from the ORIGIN_REQUESTED_CODE extra, 0 when that key is absent; onClick compares it
     * with 101 to choose result code 10 or 11.
     */
    public int originRequestedCode;
    /**
     * From EXTRA_IS_OPEN_FROM_GALLERY, default false; it is passed to loadImage and also decides
     * which permission is checked when the URI cannot be opened.
     */
    public boolean openedFromGallery;
    @Inject
    public DispatchingAndroidInjector<Fragment> androidInjector;

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.crop_activity);

        this.presenter2 = new BaseErrorHandler(cropDependency, cropDependencyProvider);
        this.cropController = CropController.getInstance();
        // Registers this screen for crop callbacks; onDestroy clears this only if the controller
        // still points here.
        this.cropController.listener = this;
        // Built around this screen; it receives the permission results forwarded in
        // onRequestPermissionsResult.
        permissionHelper = new PermissionsManager(this);

        cropImageView = findViewById(R.id.crop_view);
        progressBar = findViewById(R.id.loader_indicator);
        confirmButton = findViewById(R.id.crop_confirm_button);
        cropLayout = findViewById(R.id.crop_layout);
        backButton = findViewById(R.id.back_btn);
        messageView = findViewById(R.id.crop_message_box);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cropLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // With no extras, no image is loaded and no permission is requested.
        if (getIntent().getExtras() != null) {
            originRequestedCode = getIntent().getExtras().getInt("ORIGIN_REQUESTED_CODE");
            openedFromGallery = getIntent().getBooleanExtra("EXTRA_IS_OPEN_FROM_GALLERY", false);
            Uri uri = (Uri) getIntent().getExtras().get(Intent.EXTRA_ORIGINATING_URI);

            CropController cropController = this.cropController;
            // Drops any image the controller still holds before a new load starts.
            cropController.image = null;

            // Probe whether the image can be opened before asking for a permission.
            boolean canOpen = true;
            // The stream is opened and closed at once only to test access. FileNotFoundException
            // or SecurityException marks the URI unreadable, while a failure during close is only
            // logged and leaves canOpen true.
            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException | SecurityException e) {
                Timber.tag("CropActivity").log(Log.ERROR, e);
                canOpen = false;
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    Timber.tag("CropActivity").log(Log.ERROR, e2);
                }
            }

            // Example: a gallery URI whose open throws SecurityException without a
            // READ_EXTERNAL_STORAGE grant leads to the storage dialog; with the grant held,
            // startCrop loads it directly.
            if (canOpen) {
                cropController.loadImage(uri, openedFromGallery);
            } else if (openedFromGallery) {
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startCrop(uri, true);
                } else {
                    showPermissionDialog(uri, Manifest.permission.READ_EXTERNAL_STORAGE,
                            "אפליקציית דוגמה צריכה את אישורך כדי להיכנס לגלרית התמונות",
                            true, "גלרית");
                }
            } else if (hasPermission(Manifest.permission.CAMERA)) {
                startCrop(uri, false);
            } else {
                showPermissionDialog(uri, Manifest.permission.CAMERA,
                        "אפליקציית דוגמה צריכה את אישורך כדי להיכנס למצלמה",
                        false, "מצלמה");
            }
        }
    }

    /**
     * Returns true below API 23, where permissions are granted at install. Otherwise it is true
     * only when checkSelfPermission reports PERMISSION_GRANTED, and the one-element array makes
     * the loop a single check.
     */
    public final boolean hasPermission(final String permission) {
        boolean hasAllPermission = true;
        final String[] permissions = new String[]{permission};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String perm : permissions) {
                boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    hasAllPermission = false;
                    break;
                }
            }
        }
        return hasAllPermission;
    }

    /**
     * The source argument is the permission name. It goes to CropImageClickListener together with
     * the URI and gallery flag, and that listener runs on the dialog's neutral button; the
     * secondary button only dismisses.
     */
    public final void showPermissionDialog(final Uri uri, final String source, final String message, final boolean isGallery, final String cameraInfo) {
        MessageDialog messageDialog = dialogFactory.createDialog(this, message, cameraInfo);
        messageDialog.neutralClickListener = new CropImageClickListener(this, source, uri, isGallery, messageDialog);
        messageDialog.secondaryClickListener = new DialogDismissClickListener(messageDialog, DEFAULT_MODE);
        messageDialog.show();
    }

    @Override
    public void onClick(View v) {
        // exit sits in finally, so every enter is paired even when a handler throws.
        ClickTrace.enter(v);
        try {
            int id = v.getId();
            // A crop-area click disables that view before confirming, so repeated taps cannot
            // confirm twice; the confirm button finishes with result 10 when the origin code is
            // 101 and 11 otherwise.
            if (id != R.id.crop_layout) {
                if (id != R.id.crop_confirm_button) {
                    if (id == R.id.back_btn) {
                        onBackPressed();
                    }
                } else if (originRequestedCode == 101) {
                    setResult(10);
                    finish();
                } else {
                    setResult(11);
                    finish();
                }
            } else {
                v.setEnabled(false);
                this.cropController.confirmCrop();
            }
        } finally {
            ClickTrace.exit();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to the PermissionsManager created in setup, after the superclass has seen
        // them.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    /**
     * Performs the same load as the direct path in setup, reached once the needed permission is
     * confirmed held.
     */
    public final void startCrop(final Uri uri, boolean isGallery) {
        this.cropController.loadImage(uri, isGallery);
    }

    @Override
    public void onDestroy() {
        // Clearing the listener only when it is still this one leaves a listener set by another
        // object untouched. It also drops the controller's reference to this destroyed screen.
        if (cropController != null && cropController.listener == this) {
            cropController.listener = null;
        }
        super.onDestroy();
    }

    /**
     * Supplies the injected dispatcher, so fragments hosted here are injected through it.
     */
    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }
}
