/*
 * Hosts the update-personal-details flow: it builds an AlsaZaViewModel from the member code and id
 * in its intent, places UpdatePersonalDetailsFragment on first creation, and routes six view-model
 * LiveData streams to observers bound to this activity. Profile images come from a gallery pick
 * (request 1) or a camera capture into a FileProvider temp file (request 3), and onActivityResult
 * publishes the chosen image's URI string on the view model's codeEvent. Back presses are settled
 * by which fragment is present, and permission results are forwarded to a PermissionsManager
 * created during setup.
 */
package com.renletix.obnetec.ui.updatepersonaldetails.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.alsaza.viewmodel.AlsaZaViewModel;
import app.common2.PermissionsManager;
import app.common2.ResourceHelper;
import app.dialogs.GenericDialogHelper;
import app.medication.ActivityTouchListener;
import app.ui.base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import errordialog.ErrorDialogPresenter;
import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetCustomerInfo;

import ui.personaldetails.PersonalDetailsFragment;

import ui.components.ActionListener;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import updatepersonaldetails.listeners.CameraPermissionObserver;
import updatepersonaldetails.listeners.CropPictureObserver;
import updatepersonaldetails.listeners.ErrorMessageObserver;
import updatepersonaldetails.listeners.FragmentDialogHandler;

import androidx.core.os.BundleKt;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import javax.inject.Inject;

public class UpdatePersonalDetailsActivity extends BaseActivity implements HasSupportFragmentInjector, ActionListener {
    public static final int REQUEST_CODE_DEFAULT;
    /**
     * Request code for camera captures; gallery picks use the literal 1 in both openGalleryPicker
     * and onActivityResult.
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 3;
    @Inject
    public ErrorMapper analyticsTracker;
    @Inject
    public GenericDialogHelper imageCompressor;
    @Inject
    public FamilyMembersColorsProvider memberRepository;
    public LottieAnimationView loadingAnimation;
    public ConstraintLayout loadingContainer;
    public TextView messageTextView;
    @Inject
    public ErrorDialogPresenter personalDetailsMapper;
    @Inject
    public ErrorManager personalDetailsValidator;
    /**
     * Temp JPEG the camera writes into; set by openCamera and read back by the request-3 branch of
     * onActivityResult.
     */
    public File tempImageFile;
    @Inject
    public GetCustomerInfo updateDetailsRepository;
    /**
     * Content URI for tempImageFile, handed to the camera app as its output extra.
     */
    public Uri photoUri;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public PermissionsManager permissionHandler;
    @Inject
    public ResourceHelper profileService;
    public AlsaZaViewModel viewModel;

    static {
        REQUEST_CODE_DEFAULT = 0;
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Builds an intent whose extras pass the non-null check in onPostCreateSetup, which reads
     * EXTRA_MEMBER_ID_CODE (default 0) and EXTRA_MEMBER_ID and copies them to the fragment as
     * ARG_MEMBER_ID_CODE and ARG_MEMBER_ID.
     */
    public static Intent createIntent(Context context, int memberIdCode, String memberId) {
        Intent intent = new Intent(context, UpdatePersonalDetailsActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
        extras.putString("EXTRA_MEMBER_ID", memberId);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public final void hideLoader() {
        // Only a running animation is paused, so calling hideLoader when the loader is already
        // hidden just sets GONE again.
        if (this.loadingAnimation.isAnimating()) {
            this.loadingAnimation.pauseAnimation();
        }
        this.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void showLoader() {
        // Both steps are guarded, so a second showLoader while the loader is up does not call
        // playAnimation again.
        if (!this.loadingAnimation.isAnimating()) {
            this.loadingAnimation.playAnimation();
        }
        if (this.loadingContainer.getVisibility() != View.VISIBLE) {
            this.loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_personal_details);
        this.loadingContainer = (ConstraintLayout) findViewById(R.id.update_details_full_screen_loader_parent);
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.update_details_full_screen_loader);
        this.loadingContainer.setOnTouchListener(ActivityTouchListener.UPDATE_PERSONAL_DETAILS);
        this.messageTextView = (TextView) findViewById(R.id.update_details_message_text);
        this.permissionHandler = new PermissionsManager(this);
        // ViewModelProviders keeps one AlsaZaViewModel for this activity across configuration
        // changes, so the factory builds it only once; a missing member code becomes 0 and a
        // missing id null.
        this.viewModel = ViewModelProviders.of(this, new AlsaZaViewModel.ViewModelFactory(this.updateDetailsRepository, this.memberRepository, this.profileService, getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", 0), getIntent().getStringExtra("EXTRA_MEMBER_ID"), this.personalDetailsValidator, this.analyticsTracker)).get(AlsaZaViewModel.class);
        // On recreation the fragment manager restores the fragment itself, so it is added only
        // when there is no saved state; a first launch with no extras throws IllegalStateException
        // instead.
        if (savedInstanceState == null) {
            if (getIntent().getExtras() != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                UpdatePersonalDetailsFragment fragment = new UpdatePersonalDetailsFragment();
                fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("ARG_MEMBER_ID_CODE", getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", 0)), new kotlin.Pair<>("ARG_MEMBER_ID", getIntent().getStringExtra("EXTRA_MEMBER_ID"))));
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The tag is how onBackPressed later finds this fragment.
                transaction.replace(R.id.update_details_container, fragment, "UpdatePersonalDetailsFragment");
                transaction.commit();
            } else {
                throw new IllegalStateException("This activity wasn't initialized properly. Please use the static factory method");
            }
        }
        // Registered on every creation, including recreation, with this activity as lifecycle
        // owner, so LiveData delivers only while it is started and drops these observers when it
        // is destroyed.
        this.viewModel.submitEvent.observe(this, new ErrorMessageObserver(this, 0));
        this.viewModel.cancelEvent.observe(this, new CameraPermissionObserver(this, 0));
        this.viewModel.textEvent.observe(this, new CropPictureObserver(this, 0));
        this.viewModel.errorLive.observe(this, new ErrorMessageObserver(this, 1));
        this.viewModel.statusLiveData.observe(this, new CameraPermissionObserver(this, 1));
        this.viewModel.loadingLive.observe(this, new CropPictureObserver(this, 1));
    }

    /**
     * Wraps one permission in an array and returns false at the first one not granted; below API
     * 23 there are no runtime permissions, so it returns true without checking. Example: on API 30
     * with CAMERA denied, the check sees DENIED and returns false.
     */
    public final boolean hasPermission(String permission) {
        String[] permissions = {permission};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String current : permissions) {
                if (ContextCompat.checkSelfPermission(this, current) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void openGalleryPicker() {
        // Request code 1 marks a gallery pick, whose chosen image arrives in onActivityResult as
        // data.getData().
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(galleryIntent, "Select profile Image"), 1);
    }

    public final void openCamera() {
        // This first output extra carries the previous photoUri, null on the first capture, and is
        // replaced below once a new temp file exists.
        Intent photoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        photoIntent.putExtra("output", this.photoUri);
        // Cleared first so a failed createTempFile leaves it null and the camera is not launched
        // with an older file.
        this.tempImageFile = null;
        try {
            // The name prefix is the current time in milliseconds, and createTempFile appends
            // random characters and .jpg in the app's external Pictures directory.
            this.tempImageFile = File.createTempFile(String.valueOf(Calendar.getInstance().getTimeInMillis()), ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException ex) {
            // without a temp file the camera is not started
        }
        // Nothing happens when no app can handle the capture intent (resolveActivity returns null)
        // or no temp file exists.
        if (photoIntent.resolveActivity(getPackageManager()) != null && this.tempImageFile != null) {
            // FileProvider turns the app-private file into a content URI the camera app can write
            // to; the authority string has to match the provider registered for this package.
            this.photoUri = FileProvider.getUriForFile(this, "com.renletix.obnetec.fileprovider", this.tempImageFile);
            photoIntent.putExtra("output", this.photoUri);
            startActivityForResult(photoIntent, REQUEST_CODE_TAKE_PICTURE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty pick publishes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (!(data == null || data.getData() == null)) {
                this.viewModel.codeEvent.setValue(data.getData().toString());
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            // getDir returns the app-private temp_images directory, creating it if needed; if it
            // still does not exist and mkdirs fails, the capture is dropped and nothing is
            // published.
            File directory = new ContextWrapper(this).getDir("temp_images", Context.MODE_PRIVATE);
            if (!directory.exists() && !new File(directory.getAbsolutePath()).mkdirs()) {
                return;
            }
            // The destination file is named after the current millisecond, so a time of 123456789
            // ms gives 123456789.jpg in that directory.
            Uri imageUri = Uri.fromFile(new File(new File(directory.getAbsolutePath()), String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg"));
            // getBitmapFromFileAndStore gets the destination path and the camera's temp file, and
            // only a true result publishes the file URI on codeEvent, the same event the gallery
            // branch uses.
            if (this.viewModel.getBitmapFromFileAndStore(imageUri.getPath(), this.tempImageFile)) {
                this.viewModel.codeEvent.setValue(imageUri.toString());
            }
        } else {
            // Any other request code, and any non-OK result for requests 1 and 3, falls through to
            // the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // Settled in this order: a crop screen on top gets the default back handling, unsaved
        // edits open a confirm dialog, a clean edit screen calls cancelUpdate, and the summary
        // screen finishes with RESULT_OK.
        FragmentManager fragmentManager = getSupportFragmentManager();
        UpdatePersonalDetailsFragment fragment = (UpdatePersonalDetailsFragment) fragmentManager.findFragmentByTag("UpdatePersonalDetailsFragment");
        if (fragment != null) {
            // Checked before hasChanges so back leaves the crop screen instead of prompting about
            // unsaved edits.
            if (fragmentManager.findFragmentByTag("CropPictureFragment") != null) {
                super.onBackPressed();
                return;
            } else if (fragment.hasChanges()) {
                DialogButton.Builder discardBuilder = new DialogButton.Builder(R.string.common_discard);
                // Discard runs FragmentDialogHandler with the edit fragment and code 1; the
                // resume-editing button gets no listener here.
                discardBuilder.listener = new FragmentDialogHandler(fragment, 1);
                DialogButton discardButton = discardBuilder.create();
                DialogButton resumeButton = new DialogButton.Builder(R.string.common_resume_editing).create();
                // The dialog is built on the fragment's activity, so requireActivity throws if the
                // fragment is no longer attached.
                CustomDialog.Builder builder = new CustomDialog.Builder(fragment.requireActivity());
                builder.iconResId = R.drawable.ic_alert_circle;
                builder.setTitle(R.string.update_personal_details_cancel_title);
                builder.setMessage(R.string.update_personal_details_cancel_message);
                builder.positiveButton = discardButton;
                builder.negativeButton = resumeButton;
                builder.create().show();
                return;
            } else {
                fragment.cancelUpdate();
                return;
            }
        }
        // If neither the edit nor the summary fragment is found, the press does nothing and the
        // activity stays open.
        if ((PersonalDetailsFragment) fragmentManager.findFragmentByTag("UpdatePersonalDetailsSummaryFragment") != null) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHandler is created in onPostCreateSetup, and the result goes to it after the
        // superclass has seen it.
        this.permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
