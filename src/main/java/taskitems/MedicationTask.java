package taskitems;

import com.renletix.obnetec.api.model.medications.ResponseDrugItemForApproval;

/**
 * One task of the medication tasks list: a prescribed drug (with the expiration days of its
 * approval, when one matches) or a drug waiting for approval.
 */
public final class MedicationTask {
    public final String name;
    public final boolean permanent;
    public final boolean renewalNeeded;
    public final String validTo;
    public final String link;
    public final boolean digital;
    public final Integer expirationDays;
    public final Integer status;

    public MedicationTask(String name, boolean permanent, boolean renewalNeeded, String validTo, String link,
            boolean digital, Integer expirationDays, Integer status) {
        this.name = name;
        this.permanent = permanent;
        this.renewalNeeded = renewalNeeded;
        this.validTo = validTo;
        this.link = link;
        this.digital = digital;
        this.expirationDays = expirationDays;
        this.status = status;
    }

    /** A drug waiting for approval: its name and the days until the approval expires, when given. */
    public MedicationTask(ResponseDrugItemForApproval approval) {
        this(approval.getName(), false, false, null, null, false, parseDays(approval.getExpirationDays()), null);
    }

    private static Integer parseDays(String days) {
        if (days == null || days.isEmpty()) {
            return null;
        }
        return Integer.parseInt(days);
    }
}
