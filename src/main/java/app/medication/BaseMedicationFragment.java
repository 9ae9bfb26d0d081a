/*
 * Shared base for the medication-info fragments: it inflates the subclass's layout through data
 * binding, forwards progress and error requests to the host activity, and ties the presenter to
 * the fragment lifecycle. The presenter registers itself through setPresenter. Each onResume then
 * calls start and each onPause calls destroy, so interactor requests are cancelled on every pause
 * and issued again on resume. Subclasses supply the layout id, the screen name used as log tag,
 * and showContent.
 */
package app.medication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.parcel.ViewUtils;

import app.contract.ActionContract;

import app.ui.base.Presenter;

import app.documents2.FilePreviewHelper;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;
import timber.log.Timber;

public abstract class BaseMedicationFragment<VB extends ViewDataBinding> extends Fragment implements MedicationsInfoView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onAttach from the host context, so the host activity must implement ActionContract.
     */
    public ActionContract listener;
    public MedicationsInfoPresenter presenter;
    public VB binding;
    public FilePreviewHelper filePreviewer;
    // region INTERFACE IMPLEMENTATIONS
    @Override
    public void openPreviewFile(PreviewFile previewFile) {

        // filePreviewer must be assigned before this runs, or the call throws a
        // NullPointerException.
        filePreviewer.openFile(getActivity(), previewFile);
    }

    @Override
    public void openUsageGuidelines() {
        if (getActivity() != null) {
            String title = getString(
                    R.string.clinic_provider_details_activity_usage_guidelines_title,
                    getString(R.string.drug));

            String content = getString(R.string.usage_guidelines_content_medication);

            Intent guidelinesIntent = UsageGuidelinesActivity.newIntent(
                    getActivity(),
                    title,
                    content
            );

            getActivity().startActivity(guidelinesIntent);
        } else {
            // With no host activity nothing is opened, and the warning is logged under the
            // subclass's screen name.
            Timber.tag(getScreenName()).log(Log.WARN, new NullPointerException("getActivity() returned null"));
        }
    }

    @Override
    public void showProgress() {
        listener.showLoader();
    }

    @Override
    public void showDialogError() {
        listener.showDialogError();
    }

    @Override
    public void showLoading() {
        if (getActivity() != null) {
            // Posted to the UI thread whatever thread calls it; when the fragment has no activity
            // the call is dropped.
            getActivity().runOnUiThread(new app.common.ScreenRunnable(this, 26));
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new androidx.activity.e_2(this, 27));
        }
    }
    // endregion

    // region LIFECYCLE METHODS
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast failure is rethrown with the host class's simple name, so the message names
            // the activity at fault.
            listener = (ActionContract) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(ViewUtils.concat(context.getClass().getSimpleName(), " must implement MedicationFragmentListener"));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false, null);

        // Every subclass layout needs a view with id buy_button; otherwise findViewById returns
        // null and setPaintFlags throws.
        Button buyButton = binding.getRoot().findViewById(R.id.buy_button);
        buyButton.setPaintFlags(
                buyButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        return binding.getRoot();
    }

    public abstract int getLayoutId();

    @Override
    public void onPause() {
        super.onPause();
        // Through the presenter this cancels the interactor's pending preview and customer
        // requests.
        presenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A presenter must already be set, because start runs here before the subclasses' null
        // checks.
        presenter.start();
    }

    @Override
    public void onDestroy() {
        // The following cast throws ClassCastException for any presenter other than
        // MedicationsInfoPresenterImpl.
        super.onDestroy();
        // The presenter's own requests end with the screen; a pause leaves them running.
        ((MedicationsInfoPresenterImpl) presenter).disposables.dispose();
    }
    // endregion

    @Override
    public void setPresenter(MedicationsInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public abstract String getScreenName();
}
