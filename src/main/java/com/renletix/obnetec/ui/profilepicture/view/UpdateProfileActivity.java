/*
 * Runs the edit-profile-picture screen: it hosts the picture and crop fragments, and answers
 * requests from UpdateProfileViewModel by opening the gallery or camera once the needed permission
 * is granted. Results come back in onActivityResult under request code 1 (gallery) or 3 (camera).
 * Each path ends by storing an image URI in the view model, which the crop request later reads to
 * open CropPictureFragment. A non-cancelable dialog asking for a real photo is shown on first
 * creation, and a full-screen loader overlay can be toggled through the LoaderView methods.
 */
package com.renletix.obnetec.ui.profilepicture.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import viewmodel3.ViewModelFactory;
import app.mobile.core.ui.LoaderView;
import app.mobile.core.ui.ToolbarAction;
import app.mobile.core.ui.ToolbarHelper;
import app.ui.base.BaseActivity;
import ui.dialog2.DialogButton;
import app.mobile.core.ui.dialog.popup.PopupDialogBuilder;
import app.mobile.core.ui.profile.crop.CropPictureFragment;
import app.mobile.core.ui.profile.update.view.UpdateProfilePictureFragment;
import app.mobile.core.ui.profile.viewmodel.UpdateProfileViewModel;
import app.mobile.core.util.ErrorType;
import app.mobile.core.util.PermissionHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;

import dagger.android.DispatchingAndroidInjector;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import javax.inject.Inject;

import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.FragmentTransaction;

public class UpdateProfileActivity extends BaseActivity implements m1.b.c.a, LoaderView {

    @Inject
    public DispatchingAndroidInjector<Fragment> injector;
    @Inject
    public ViewModelFactory viewModelFactory;
    public ConstraintLayout loaderLayout;
    public LottieAnimationView loaderAnimation;
    public PermissionHelper permissionHelper;
    public UpdateProfileViewModel viewModel;
    public Uri photoUri;

    /**
     * Must run after setContentView, since both views are looked up in the inflated layout.
     */
    public void initLoaderViews() {
        loaderLayout = (ConstraintLayout) findViewById(R.id.constraintLayoutLoaderLayout);
        loaderAnimation = loaderLayout.findViewById(R.id.animation_view);
        // The loader overlay swallows all touches so the screen beneath stays blocked
        loaderLayout.setOnTouchListener(UpdateProfileActivity::consumeTouchEvent);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        // Injection comes first because viewModelFactory is read further down.
        activityInjector.inject(this);
        setContentView(R.layout.generic_loader_activity);
        permissionHelper = new PermissionHelper(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ToolbarAction toolbarConfig = ToolbarAction.create(view -> onBackPressed());
        ToolbarHelper.Builder toolbarBuilder = new ToolbarHelper.Builder(this, getString(R.string.edit_profile_picture_title));
        toolbarBuilder.navigationAction = toolbarConfig;
        toolbarBuilder.backgroundColor = R.color.rich_lilac;
        toolbarBuilder.apply();
        initLoaderViews();
        // The view model is fetched through ViewModelProviders, so its state (photo file, image
        // URI, dialog flag) outlives configuration changes while the activity is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UpdateProfileViewModel.class);

        // Only on a fresh start: after recreation the fragment manager already holds the picture
        // fragment, and the dialog flag keeps whatever value the view model had.
        if (savedInstanceState == null) {
            // Added without the back stack, so pressing back here leaves the activity instead of
            // emptying the container.
            showFragment(UpdateProfilePictureFragment.newInstance(""), false, "UpdateProfilePictureFragment");
            viewModel.setShowRealPhotoDialog(true);
        }

        // Request code 1 started here is matched in onActivityResult, where the picked content URI
        // becomes the view model's image URI.
        viewModel.getGalleryRequest().a(this, requestAction -> {
            permissionHelper.requestPermission(hasPermissions -> {
                if (hasPermissions) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(Intent.createChooser(photoPickerIntent, "Select profile Image"), 1);
                } else {
                    // A denial is only reported when the system would no longer show a rationale,
                    // as after "don't ask again"; below API 23, or when a rationale is still
                    // allowed, a denial does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        viewModel.onError(ErrorType.GALLERY_PERMISSION_REJECTED);
                    }

                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);
        });

        // Request code 3 pairs with the camera branch of onActivityResult, which reads the photo
        // file stored here.
        viewModel.getCameraRequest().a(this, requestAction -> {
            permissionHelper.requestPermission(hasPermissions -> {
                if (hasPermissions) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    try {
                        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        // The name prefix is the current time in milliseconds and createTempFile
                        // appends its own digits, so repeated captures never overwrite each other
                        // in the app's Pictures directory.
                        File image = File.createTempFile(String.valueOf(Calendar.getInstance().getTimeInMillis()), ".jpg", storageDir);
                        viewModel.setPhotoFile(image);
                    } catch (IOException ignored) {
                        // Without a fresh file the camera is not started, so an earlier photo file is not reused.
                        return;
                    }
                    // When no installed app handles image capture, nothing is started and no error
                    // is raised.
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        if (viewModel.getPhotoFile().a() != null) {
                            // The authority string must match the FileProvider declared for the
                            // app, or getUriForFile throws; the content URI lets the camera app
                            // write into this app's file.
                            photoUri = FileProvider.getUriForFile(this,
                                    "com.renletix.obnetec.fileprovider",
                                    viewModel.getPhotoFile().a());
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            startActivityForResult(takePictureIntent, 3);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        viewModel.onError(ErrorType.CAMERA_PERMISSION_REJECTED);
                    }
                }
            }, Manifest.permission.CAMERA);
        });

        // The crop output is named from the emitted value, e.g. 42 gives "42.jpg". The crop
        // fragment goes on the back stack so back returns to the picture screen.
        viewModel.getCropRequest().a(this, identityNumber -> {
            String imageUri = viewModel.getImageUri();
            if (!imageUri.trim().isEmpty())
                showFragment(CropPictureFragment.newInstance(imageUri, viewModel.getCropOptions(), identityNumber + ".jpg"), true, "CropPictureFragment");
        });

        viewModel.getShowRealPhotoDialog().a(this, isFirstTime -> {
            if (isFirstTime != null && isFirstTime) {
                // The 50 ms delay lets the initial fragment transaction and layout settle before
                // the popup appears.
                new Handler().postDelayed(() -> {
                    DialogButton.Builder understoodButtonBuilder = new DialogButton.Builder(R.string.understood_photo_uses);
                    understoodButtonBuilder.onClick = dialog -> {
                        dialog.dismiss();
                        // Resetting the flag in the view model keeps the dialog from reappearing
                        // after a configuration change.
                        viewModel.setShowRealPhotoDialog(false);
                    };
                    DialogButton understoodButton = understoodButtonBuilder.build();
                    DialogButton.Builder cancelButtonBuilder = new DialogButton.Builder(R.string.cancel);
                    // Cancelling closes the whole screen, so the user can only go on after
                    // acknowledging.
                    cancelButtonBuilder.onClick = dialog -> finish();
                    DialogButton cancelButton = cancelButtonBuilder.build();
                    final PopupDialogBuilder dialogBuilder = new PopupDialogBuilder(this).setIcon(R.drawable.ic_exclamation_copy_2);
                    dialogBuilder.setTitle(R.string.request_details_popup_main_title);
                    dialogBuilder.setMessage(R.string.recommend_entering_real_photo);
                    dialogBuilder.negativeButton = cancelButton;
                    dialogBuilder.positiveButton = understoodButton;
                    Dialog dialog = dialogBuilder.build();
                    // Back presses and outside taps are ignored, leaving only the two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                }, 50);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                    Uri mImageUri = data.getData();
                    viewModel.setImageUri(mImageUri.toString());
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // The captured image is copied out of the camera's temp file into the private
            // "temp_images" directory under a millisecond-timestamp name.
            ContextWrapper cw = new ContextWrapper(this);
            File directory = cw.getDir("temp_images", Context.MODE_PRIVATE);
            if (!directory.exists()) {
                File wallpaperDirectory = new File(directory.getAbsolutePath());
                wallpaperDirectory.mkdirs();
            }
            File myPath = new File(directory.getAbsolutePath(), Calendar.getInstance().getTimeInMillis() + ".jpg");
            Uri uri = Uri.fromFile(myPath);
            boolean isSuccess = false;
            if (viewModel.getPhotoFile().a() != null)
                isSuccess = viewModel.savePhoto(uri.getPath(), viewModel.getPhotoFile().a());
            // If there is no photo file or savePhoto returns false, the image URI is left
            // unchanged and no crop is triggered from this capture.
            if (isSuccess)
                viewModel.setImageUri(uri.toString());
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper needs these results to call back the lambdas passed to
        // requestPermission in onCreateActivity.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public m1.b.a<Fragment> p() {
        return injector;
    }

    @Override
    public void hideLoader() {
        // Pausing instead of stopping keeps the animation's frame, and the isAnimating checks here
        // and in showLoader keep repeated calls from restarting playback.
        if (loaderAnimation.isAnimating())
            loaderAnimation.pauseAnimation();
        loaderLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoader() {
        if (!loaderAnimation.isAnimating())
            loaderAnimation.playAnimation();
        if (loaderLayout.getVisibility() != View.VISIBLE)
            loaderLayout.setVisibility(View.VISIBLE);
    }

    public void showFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Fragments are added rather than replaced, so earlier ones stay in the container beneath
        // the new one.
        fragmentTransaction.add(R.id.content_container, fragment, tag);
        if (addToBackStack)
            fragmentTransaction.addToBackStack((String) null);
        // State loss is allowed, so a commit made after the activity saved its state is accepted
        // instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returning true marks each event as handled, so touches never reach the views under the
     * loader.
     */
    public static boolean consumeTouchEvent(View v, MotionEvent e) {
        return true;
    }
}
