/*
 * Observer whose kind, fixed at construction, selects one reaction on the visit summary screen.
 * VisitSummaryFragment registers kind 0 on summaryLiveData, 1 on closeEvent, 2 on previewFile and
 * 3 on backEvent. Kind 0 renders a full summary into the views cached by onViewCreated, so those
 * views must exist before a summary arrives. The other kinds finish the activity, open a preview
 * file or open appointments.
 */
package visitsummary2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ui.listeners.ClickDispatcher;

import app.obligation2.MultiClickListener;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.PreviewFile;

import java.util.List;

import app.navigation3.CallbackActivity;

import androidx.core.content.res.ResourcesCompat;

import kotlin.Pair;

import visitsummary.VisitSummaryDetailsEntity;
import visitsummary.VisitSummaryListChildEntity;
import visitsummary.VisitSummaryListGroupEntity;

public final class VisitSummaryObserver implements Observer {
    public final int kind;
    public final VisitSummaryFragment owner;

    public VisitSummaryObserver(VisitSummaryFragment visitSummaryFragment, int kind) {
        this.kind = kind;
        this.owner = visitSummaryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 3, and any other value outside 0 to 2, falls to the default branch.
        switch (this.kind) {
            case 0: {
                int identificationMethod;
                VisitSummaryFragment visitSummaryFragment = this.owner;
                VisitSummaryDetailsEntity visitSummaryDetailsEntity = (VisitSummaryDetailsEntity) obj;
                // The summary is stored on the fragment first, and the rest of this branch reads
                // it back through that field.
                visitSummaryFragment.visitSummary = visitSummaryDetailsEntity;
                visitSummaryFragment.titleView.setText(visitSummaryDetailsEntity.serviceProviderTitle);
                visitSummaryFragment.subtitleView.setText(visitSummaryFragment.visitSummary.serviceProviderSubtitle);
                ImageView iconView = visitSummaryFragment.iconView;
                Resources resources = visitSummaryFragment.getResources();
                int iconResId = visitSummaryFragment.visitSummary.serviceProviderIc;
                // serviceProviderIc must be a valid drawable resource id;
                // ResourcesCompat.getDrawable throws Resources.NotFoundException otherwise.
                iconView.setImageDrawable(ResourcesCompat.getDrawable(resources, iconResId, null));
                // The header background gets the same color resource for every summary.
                visitSummaryFragment.headerLayout.setBackgroundColor(ResourcesCompat.getColor(visitSummaryFragment.getResources(), R.color.abs_orange, null));
                // Each flag below sets visibility in both directions, so a later summary hides
                // sections that an earlier one showed.
                if (visitSummaryFragment.visitSummary.showDoctorResponse) {
                    visitSummaryFragment.warningView.setVisibility(View.VISIBLE);
                    visitSummaryFragment.warningView.setText(visitSummaryFragment.visitSummary.doctorResponseText);
                } else {
                    visitSummaryFragment.warningView.setVisibility(View.GONE);
                    visitSummaryFragment.warningView.setText("");
                }
                if (visitSummaryFragment.visitSummary.shouldShowTreatmentRecommendations) {
                    // labelOne is only made visible; its text comes from the layout, and only
                    // valueOne receives summary text.
                    visitSummaryFragment.labelOne.setVisibility(View.VISIBLE);
                    visitSummaryFragment.valueOne.setVisibility(View.VISIBLE);
                    visitSummaryFragment.valueOne.setText(visitSummaryFragment.visitSummary.treatmentRecommendationsBody);
                } else {
                    visitSummaryFragment.labelOne.setVisibility(View.GONE);
                    visitSummaryFragment.valueOne.setVisibility(View.GONE);
                }
                if (visitSummaryFragment.visitSummary.shouldShowTreatmentInstructionsTitle) {
                    visitSummaryFragment.labelTwo.setVisibility(View.VISIBLE);
                    visitSummaryFragment.labelTwo.setText(visitSummaryFragment.visitSummary.treatmentInstructionsTitle);
                } else {
                    visitSummaryFragment.labelTwo.setVisibility(View.GONE);
                }
                if (visitSummaryFragment.visitSummary.shouldShowTreatmentInstructionsBody) {
                    visitSummaryFragment.labelThree.setVisibility(View.VISIBLE);
                    visitSummaryFragment.labelThree.setText(visitSummaryFragment.visitSummary.treatmentInstructionsBody);
                } else {
                    visitSummaryFragment.labelThree.setVisibility(View.GONE);
                }
                if (visitSummaryFragment.visitSummary.shouldShowOpenPdfSummary) {
                    visitSummaryFragment.footerView.setVisibility(View.VISIBLE);
                    // setOnClickListener replaces any listener from an earlier summary, so the
                    // footer keeps exactly one MultiClickListener of kind 15.
                    visitSummaryFragment.footerView.setOnClickListener(new MultiClickListener(visitSummaryFragment, 15));
                } else {
                    visitSummaryFragment.footerView.setVisibility(View.GONE);
                }
                // The button needs both the summary flag and sharedViewModel.isSelected. Example:
                // flag true with isSelected false hides it.
                if (!visitSummaryFragment.visitSummary.shouldShowSummonAppointmentBtn || !visitSummaryFragment.sharedViewModel.isSelected) {
                    visitSummaryFragment.actionButton.setVisibility(View.GONE);
                } else {
                    visitSummaryFragment.actionButton.setVisibility(View.VISIBLE);
                    visitSummaryFragment.actionButton.setOnClickListener(new ClickDispatcher(visitSummaryFragment, 16));
                }
                List<Pair<VisitSummaryListGroupEntity, List<VisitSummaryListChildEntity>>> expandableItemsList = visitSummaryFragment.visitSummary.expandableItemsList;
                // With zero or one section the divider becomes invisible. With more sections it
                // is made visible again.
                if (expandableItemsList.size() <= 1) {
                    visitSummaryFragment.getView().findViewById(R.id.visit_summary_list_divider).setVisibility(View.INVISIBLE);
                } else {
                    visitSummaryFragment.getView().findViewById(R.id.visit_summary_list_divider).setVisibility(View.VISIBLE);
                }
                // A null identificationMethod is passed to the adapter as -1.
                Integer num = visitSummaryFragment.visitSummary.identificationMethod;
                if (num != null) {
                    identificationMethod = num.intValue();
                } else {
                    identificationMethod = -1;
                }
                // A new adapter is built for each delivered summary, with the fragment itself as
                // the third argument. setAdapter replaces the previous one.
                visitSummaryFragment.listView.setAdapter(new VisitSummaryAdapter(expandableItemsList, visitSummaryFragment.listView, visitSummaryFragment, visitSummaryFragment.resultHandler, identificationMethod));
                return;
            }
            case 1: {
                Fragment fragment = this.owner;
                int defaultCode = VisitSummaryFragment.DEFAULT_CODE;
                // The delivered value is ignored, and any closeEvent finishes the host activity.
                fragment.requireActivity().finish();
                return;
            }
            case 2: {
                VisitSummaryFragment visitSummaryFragment = this.owner;
                PreviewFile previewFile = (PreviewFile) obj;
                // helper is never assigned in VisitSummaryFragment, and it receives the activity
                // together with the delivered file.
                visitSummaryFragment.helper.openFile(visitSummaryFragment.requireActivity(), previewFile);
                return;
            }
            default: {
                VisitSummaryFragment visitSummaryFragment = this.owner;
                // The result of requireActivity() is cast to CallbackActivity, and any other type throws
                // ClassCastException.
                visitSummaryFragment.navigator.openAppointments((CallbackActivity) visitSummaryFragment.requireActivity(), null);
                return;
            }
        }
    }
}
