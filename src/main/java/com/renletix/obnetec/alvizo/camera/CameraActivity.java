/*
 * Shows a full-screen camera preview with a close button and a shutter button, and asks for the
 * camera permission on creation. CameraView opens the camera when it is ready and its surface
 * exists; onPause releases it and onResume reopens it under the same checks. The shutter passes
 * the JPEG bytes to a callback that writes them into pictureSink. On success the screen finishes
 * with RESULT_OK and the file's Uri; on a write error the view model reports it and the screen
 * stays open.
 */
package com.renletix.obnetec.alvizo.camera;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.clicklisteners.DialogClickListener;
import app.clicklisteners.DialogDismissClickListener;
import app.common2.PermissionsManager;
import app.dialog.MessageDialog;
import app.dialogs.GenericDialogHelper;
import app.dispatch2.CallbackDispatcher;
import app.errordialog.ErrorDialogAction;
import app.ui.base.BaseViewModel;
import app.ui4.ClickHandler;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Camera step of the document flow (AlvizoActivity request 101): shows the preview, takes one
 * picture into the folder given as "picture-sink" and returns its file Uri as the result data.
 */
public class CameraActivity extends AppCompatActivity {
    public static final int STABLE = 0;
    public static final int REQUEST_CODE = 101;
    @Inject
    public ErrorManager errorManager;
    @Inject
    public ErrorMapper errorMapper;
    @Inject
    public GenericDialogHelper dialogFactory;
    public BaseViewModel viewModel;
    public PermissionsManager permissionsManager;
    public CameraView cameraView;
    public File pictureSink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected errorManager and errorMapper must be set before this line, since the view
        // model takes them here.
        viewModel = new BaseViewModel(errorManager, errorMapper);
        permissionsManager = new PermissionsManager(this);
        String sink = getIntent().getStringExtra("picture-sink");
        // Without the extra, pictures go to the app's private files folder.
        pictureSink = sink != null ? new File(sink) : getFilesDir();

        FrameLayout root = new FrameLayout(this);
        cameraView = new CameraView(this);
        root.addView(cameraView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageButton backButton = new ImageButton(this);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        backButton.setOnClickListener(new ClickHandler(this, 0));
        root.addView(backButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        ImageButton shutterButton = new ImageButton(this);
        shutterButton.setImageResource(android.R.drawable.ic_menu_camera);
        shutterButton.setOnClickListener(v -> takePicture());
        root.addView(shutterButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        // A granted permission comes back through CallbackDispatcher kind 17, which opens the camera.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            MessageDialog dialog = dialogFactory.createDialog(this, "אפליקציית דוגמה צריכה את אישורך כדי להיכנס למצלמה", "מצלמה");
            dialog.neutralClickListener = new DialogClickListener(this, dialog, 1);
            dialog.secondaryClickListener = new DialogDismissClickListener(dialog, 0);
            dialog.show();
        } else {
            permissionsManager.askForPermission(new CallbackDispatcher(this, 17), Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera reopens after a pause only if CameraView is ready, its surface exists and no
        // camera is held.
        if (cameraView.readyToOpen && cameraView.surfaceAvailable && cameraView.camera == null) {
            cameraView.openCamera(cameraView.getSurfaceTexture());
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before the screen pauses, so it does not stay held in the
        // background.
        cameraView.releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        permissionsManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the manager, which completes the request made in onCreate.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Saves the picture as a JPEG file in the sink folder and returns its Uri. */
    public final void takePicture() {
        cameraView.takePicture((data, camera) -> {
            // The name carries the capture time in milliseconds, so repeated shots get separate
            // files.
            File file = new File(pictureSink, "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                // The error is shown and no result is set, so the user can try again.
                viewModel.handleError(e, ErrorDialogAction.DISMISS_ONLY);
                return;
            }
            // The caller receives a file Uri for the saved JPEG.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        });
    }
}
