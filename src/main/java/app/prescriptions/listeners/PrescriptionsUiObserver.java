/*
 * Updates the prescriptions request screen from observed values, with the constructor mode
 * choosing the branch. The branches fill the search input, style the doctor header, switch the two
 * drug cards between detail and card layout, or rebuild the recent-drugs adapter from chosen
 * codes. The layout branch also sets the section title and the accessibility text from the view
 * model's drug state.
 */
package app.prescriptions.listeners;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.common2.AppUtils;
import com.renletix.obnetec.R;
import doctor.DoctorEntity;
import app.prescription.PrescriptionListAdapter;
import app.prescription.PrescriptionListEntity;
import app.requests.Prescription;
import app.ui.textinput.ColoredText;

import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsViewModel;

import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Objects;

public final class PrescriptionsUiObserver implements Observer {

    /**
     * Fixed at construction: 0, 1 and 2 pick their own cases, and any other value rebuilds the
     * recent-drugs list.
     */
    public final int mode;
    public final PrescriptionsRequestFragment fragment;

    public PrescriptionsUiObserver(PrescriptionsRequestFragment f, int mode) {
        this.mode = mode;
        fragment = f;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                {
                    String text = (String) o;
                    // A null value keeps the current search text.
                    if (text != null) {
                        fragment.searchInput.setText(text);
                    }
                    return;
                }
            case 1:
                {
                    DoctorEntity header = (DoctorEntity) o;
                    // The header background colour is set on every update. An icon value of -1
                    // skips setting the image, so whatever icon was shown before stays.
                    fragment.headerView.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.summary_header_color));
                    fragment.headerTitle.setText(header.title);
                    fragment.headerSubtitle.setText(header.subtitle);
                    int iconRes = header.iconRes;
                    if (iconRes != -1) {
                        fragment.headerIcon.setImageResource(iconRes);
                    }
                    return;
                }
            case 2:
                {
                    Boolean f = (Boolean) o;
                    boolean detailsState = f;
                    final FrameLayout.LayoutParams lp =
                            (FrameLayout.LayoutParams)
                                    fragment.selectedCard.getLayoutParams();

                    // Detail state removes all four margins; otherwise each side gets
                    // cardMarginPx. The changed params are set back on the card so the layout
                    // picks them up.
                    if (detailsState) {
                        lp.bottomMargin = lp.topMargin = lp.leftMargin = lp.rightMargin = 0;
                    } else {
                        lp.bottomMargin = lp.topMargin = lp.leftMargin = lp.rightMargin = fragment.cardMarginPx;
                    }

                    fragment.selectedCard.setLayoutParams(lp);

                    final FrameLayout.LayoutParams lp2 =
                            (FrameLayout.LayoutParams)
                                    fragment.otherCard.getLayoutParams();

                    if (detailsState) {
                        lp2.bottomMargin = lp2.topMargin = lp2.leftMargin = lp2.rightMargin = 0;
                    } else {
                        lp2.bottomMargin = lp2.topMargin = lp2.leftMargin = lp2.rightMargin = fragment.cardMarginPx;
                    }

                    fragment.otherCard.setLayoutParams(lp2);

                    PrescriptionsViewModel viewModel = fragment.viewModel;

                    // The drugs container counts as shown when there are selected drugs or at
                    // least one recent prescription.
                    final boolean hasOtherDrugs = !AppUtils.isListNullOrEmpty(viewModel.selection.getRecentPrescriptions());
                    final boolean showDrugsContainer = viewModel.hasSelectedDrugs()
                            || hasOtherDrugs;

                    if (showDrugsContainer) {
                        // In detail state the title text is null and the title is hidden;
                        // otherwise the fragment title is shown. The content description is the
                        // announcement string followed by this text.
                        final String text = detailsState ? null : fragment.title;
                        fragment.sectionTitle.setText(text);
                        fragment.sectionTitle
                                .setContentDescription(fragment.getString(R.string.error_announcement) + text);
                        fragment.sectionTitle.setVisibility(text == null ? View.GONE : View.VISIBLE);
                    } else if (detailsState) {
                        Objects.requireNonNull(viewModel);
                    } else {
                        final String text = fragment.getString(R.string.prescriptions_ui_text);
                        new ColoredText(text, R.color.prescriptions_ui_colored_text);
                        Objects.requireNonNull(viewModel);
                    }

                    // Outside detail state, the submit button announces the missing-details
                    // message for accessibility.
                    if (!detailsState) {
                        fragment.submitButton.announceForAccessibility(
                                fragment.getString(R.string.accessibility_general_missing_details));
                    }
                    return;
                }
            default:
                {
                    ArrayList selectedCodes = (ArrayList) o;
                    ArrayList<Prescription> drugs = fragment.viewModel.selection.getRecentPrescriptions();
                    // Works like the permanent-drug rebuild, but for recent prescriptions and the
                    // other adapter. A null adapter, code list or drug list leaves the adapter
                    // unchanged.
                    if (fragment.otherAdapter != null && selectedCodes != null && drugs != null) {
                        ArrayList<PrescriptionListEntity> entities = new ArrayList<>();
                        for (Prescription drug : drugs) {
                            // For example, codes [B] with recent drugs A and B leave A unchecked
                            // and check B. The last flag is set when a drug is permanent or its
                            // request is allowed.
                            PrescriptionListEntity entity = new PrescriptionListEntity(drug.getLargoCode(), drug.getDrugName(), drug.getValidPrescriptionAlert(), selectedCodes.contains(drug.getLargoCode()), drug.isPermanentDrug() || drug.isPrescriptionRequestAllowed());
                            entities.add(entity);
                        }
                        PrescriptionListAdapter adapter = fragment.otherAdapter;
                        adapter.entries = entities;
                        adapter.addSelectAllEntry();
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
        }
    }
}
