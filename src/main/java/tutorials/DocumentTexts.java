package tutorials;

import android.text.TextUtils;

import app.common2.FormatUtils;

/**
 * Texts and checks that the documents mappers (tutorials, approvals, referrals) share.
 */
public final class DocumentTexts {

    private DocumentTexts() {
    }

    /**
     * The provider line of a document row: "practitioner, service", or the one part that is set;
     * null when neither is, so that the row hides the line.
     */
    public static String providerSection(String practitioner, String service) {
        boolean hasPractitioner = !TextUtils.isEmpty(practitioner);
        boolean hasService = !TextUtils.isEmpty(service);
        if (hasPractitioner && hasService) {
            return practitioner + ", " + service;
        }
        if (hasPractitioner) {
            return practitioner;
        }
        return hasService ? service : null;
    }

    /**
     * Whether a document of this classification stays hidden: while concealment is on, the
     * psychological ("PSY") documents are.
     */
    public static boolean isConcealed(boolean concealed, String classificationType) {
        return concealed && "PSY".equals(classificationType);
    }

    /**
     * A server date range as the row shows it, "dd/MM/yy - dd/MM/yy"; null unless both ends are
     * set.
     */
    public static String dateRange(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return null;
        }
        return FormatUtils.convertDateString(from, "dd/MM/yy") + " - " + FormatUtils.convertDateString(to, "dd/MM/yy");
    }
}
