/*
 * Builds one document entity per referral found inside the raw response, in input order. Each one
 * gets a validity flag computed against the server's current day. The concealment check, the date
 * range and the provider line come from DocumentTexts.
 */
package tutorials;

import android.text.TextUtils;
import android.util.Log;

import app.common2.FormatUtils;
import app.documents3.EntityType;
import app.documents3.MyDocumentEntity;

import com.renletix.obnetec.api.mydocuments.model.GeneralData;
import com.renletix.obnetec.api.mydocuments.model.Referral;
import com.renletix.obnetec.api.mydocuments.model.ReferralsRaw;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import servertime.ServerTimeHolder;
import timber.log.Timber;

/**
 * Maps the member's referrals to document entities. A referral is valid (and may offer online
 * booking) until the end of its range, by server time; one without a date is logged and skipped.
 */
public final class ReferralsMapper {

    /**
     * Supplies the server time, so validity does not depend on the device clock.
     */
    public final ServerTimeHolder serverTimeHolder;

    public ReferralsMapper(ServerTimeHolder serverTimeHolder) {
        this.serverTimeHolder = serverTimeHolder;
    }

    public List<MyDocumentEntity> map(ReferralsRaw raw, boolean concealed) {
        List<MyDocumentEntity> referrals = new ArrayList<>();
        // If the referrals wrapper or its list is null, the result is empty and only the count is
        // logged.
        List<Referral> list = raw.getReferrals() != null ? raw.getReferrals().getReferral() : null;
        if (list != null) {
            // Computed once before the loop, so every referral is compared with the same day.
            String today = FormatUtils.formatDate(serverTimeHolder.getServerTime(), "yyyy-MM-dd");
            for (Referral referral : list) {
                String referralDate = referral.getReferralDate();
                // Both a null and an empty date lead to the skip.
                if (TextUtils.isEmpty(referralDate)) {
                    Timber.tag("MyDocReferralsMapper").log(Log.WARN, "Omitting Referral entry, missing params: \nreferral_date \nentry: \n" + referral);
                } else if (DocumentTexts.isConcealed(concealed, referral.getClassificationType())) {
                    Timber.tag("MyDocReferralsMapper").log(Log.INFO, "Omitting Referral entry due to concealment: \n" + referral.getClassificationType());
                } else {
                    // The displaying name is used only when the title name is null.
                    String title = referral.getTitleName() != null ? referral.getTitleName() : referral.getDisplayingName();
                    String practitioner = referral.getServiceProviderFullName();
                    String service = referral.getServiceProviderSpecializationDescription();
                    // A null end date, or one shorter than ten characters, counts as valid.
                    // Otherwise the comparison is at least today, so a referral ending today is
                    // still valid.
                    String dateTo = referral.getReferralDateTo();
                    // Server dates start with yyyy-MM-dd, so comparing that prefix compares the days.
                    Boolean valid = dateTo == null || dateTo.length() < 10 || dateTo.substring(0, 10).compareTo(today) >= 0;
                    // Without general data, the booking reference and the appointment info are
                    // null.
                    GeneralData generalData = referral.getGeneralData();
                    // Both the raw date and a dd/MM/yy display copy are kept, and the entity is
                    // tagged as a referral.
                    referrals.add(new MyDocumentEntity(referralDate, FormatUtils.convertDateString(referralDate, "dd/MM/yy"),
                            DocumentTexts.dateRange(referral.getReferralDateFrom(), dateTo), title, practitioner, service,
                            DocumentTexts.providerSection(practitioner, service), referral.getClassificationType(), referral.getPdfLink(),
                            EntityType.REFERRALS, null, null, valid,
                            generalData != null ? generalData.getOnlineBookingRef() : null,
                            generalData != null ? generalData.getAppointmentInfo() : null,
                            null, referral.getReferralId(), null, referral.getServiceProviderId(), null));
                }
            }
        }
        Timber.tag("MyDocReferralsMapper").log(Log.VERBOSE, "Found " + referrals.size() + " referrals items to display");
        return referrals;
    }
}
