package melrotix;

import app.referral.ReferralEvent;
import app.referral.MelroTixController;
import app.referral.Screen;
import app.obligation.referral.Referral;
import app.obligation.referral.TreatmentCodeUiEntity;

import kotlin.text.StringsKt;

import app.selection.LabelStrings;

import obligations.treatment.ObligationData;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Reacts to screen changes and loaded sources for ReferralViewModel; the type given at
 * construction picks the branch.
 */
public final class ReferralListConsumer implements Consumer {

    public final int type;
    public final ReferralViewModel viewModel;

    // Type 0 handles screen changes, any other type the loaded referral sources.
    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0: {
                ReferralViewModel viewModel = this.viewModel;
                Screen screen = (Screen) o;
                // Only the details screen sends the cancel event; other screens do nothing.
                if (screen == Screen.REFERRAL_DETAILS) {
                    MelroTixController controller = viewModel.coordinatorProvider;
                    boolean hasData = false;
                    // A pending error, or a strong session with a referral already chosen, counts
                    // as entered data without scanning rows.
                    if (viewModel.pendingError == null && !(viewModel.isStrongSession && viewModel.selectedReferral != null)) {
                        // Data counts as entered once any row has both a code and a description.
                        for (TreatmentCodeUiEntity entity : (ArrayList<TreatmentCodeUiEntity>) viewModel.treatmentCodesHelper.items) {
                            if (entity.code != null && entity.description != null) {
                                hasData = true;
                                break;
                            }
                        }
                    } else {
                        hasData = true;
                    }
                    // hasData is written onto the single enum constant just before it is sent, so
                    // it carries the latest value.
                    ReferralEvent event = ReferralEvent.REFERRAL_DETAILS_COLLECTION_CANCELED;
                    event.hasData = hasData;
                    controller.events.f(event);
                }
                return;
            }
            default: {
                ReferralViewModel viewModel = this.viewModel;
                List<ObligationData> sources = (List<ObligationData>) o;
                // This is set before filtering, so an empty source list still counts as loaded.
                viewModel.referralsLoaded = true;
                // A source with a null code or description, or one the t_2.h check matches, is
                // left out.
                ArrayList<ObligationData> namedSources = new ArrayList<>();
                for (ObligationData source : sources) {
                    if (source.code != null && !StringsKt.isBlank(source.code)
                            && source.description != null && !StringsKt.isBlank(source.description)) {
                        namedSources.add(source);
                    }
                }
                LabelStrings labels = viewModel.referralsHelper;
                // The list is rebuilt from scratch: OTHER and NONE always come first, then one
                // FROM_SOURCE entry per kept source in input order. With no sources only those two
                // remain.
                labels.referrals.clear();
                labels.referrals.add(new Referral(Referral.Type.OTHER, labels.otherReferralDescription, null));
                labels.referrals.add(new Referral(Referral.Type.NONE, labels.noReferralDescription, null));
                for (ObligationData source : namedSources) {
                    labels.referrals.add(new Referral(Referral.Type.FROM_SOURCE, source.description, source));
                }
                return;
            }
        }
    }

    public ReferralListConsumer(ReferralViewModel referralViewModel, int type) {
        this.type = type;
        this.viewModel = referralViewModel;
    }
}
