package melrotix;

import app.referral.Screen;
import app.obligation.referral.Referral;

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
                this.viewModel.listenToScreenEvents((Screen) o);
                return;
            }
            default: {
                ReferralViewModel viewModel = this.viewModel;
                List<ObligationData> sources = (List<ObligationData>) o;
                // This is set before filtering, so an empty source list still counts as loaded.
                viewModel.referralsLoaded = true;
                // A source with a null or blank code or description is left out. ObligationData
                // holds the code (the raw referral_number) in institutionAddress and the description
                // (the raw type_referral) in referralDate, as LabelStrings and ObligationDetailsMapper
                // read them.
                ArrayList<ObligationData> namedSources = new ArrayList<>();
                for (ObligationData source : sources) {
                    if (source.institutionAddress != null && !StringsKt.isBlank(source.institutionAddress)
                            && source.referralDate != null && !StringsKt.isBlank(source.referralDate)) {
                        namedSources.add(source);
                    }
                }
                LabelStrings labels = viewModel.referralsHelper;
                // The list is rebuilt from scratch: OTHER and NONE always come first, then one
                // FROM_SOURCE entry per kept source in input order. With no sources only those two
                // remain.
                labels.items.clear();
                labels.items.add(new Referral(Referral.ReferralType.OTHER, labels.firstLabel, null));
                labels.items.add(new Referral(Referral.ReferralType.NONE, labels.secondLabel, null));
                for (ObligationData source : namedSources) {
                    labels.items.add(new Referral(Referral.ReferralType.FROM_SOURCE, source.referralDate, source));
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
