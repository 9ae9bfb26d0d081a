/*
 * Builds one document entity per approval, in input order. The result is a new list and may be
 * empty. The concealment check, the date range and the provider line come from DocumentTexts.
 */
package tutorials;

import android.text.TextUtils;
import android.util.Log;

import app.common2.FormatUtils;
import app.documents3.EntityType;
import app.documents3.MyDocumentEntity;

import com.renletix.obnetec.api.mydocuments.model.ApprovalsItem;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Maps the member's approvals to document entities. An approval without a date is logged and
 * skipped; the concealment flag can drop approvals as it drops tutorials.
 */
public final class ApprovalsMapper {

    /**
     * The list must not be null, because it is iterated directly.
     */
    public List<MyDocumentEntity> map(List<ApprovalsItem> list, boolean concealed) {
        List<MyDocumentEntity> approvals = new ArrayList<>();
        for (ApprovalsItem item : list) {
            String approvalDate = item.getApprovalDate();
            // Both a null and an empty date lead to the skip.
            if (TextUtils.isEmpty(approvalDate)) {
                Timber.tag("MyDocApprovalsMapper").log(Log.WARN, "Omitting Approval entry, missing params: \napproval_date \nentry: \n" + item);
            } else if (DocumentTexts.isConcealed(concealed, item.getClassificationType())) {
                Timber.tag("MyDocApprovalsMapper").log(Log.INFO, "Omitting Approval entry due to concealment: \n" + item.getClassificationType());
            } else {
                // The approval fields are used only when the title name is null; an empty title
                // name is kept.
                String title = item.getTitleName() != null ? item.getTitleName() : item.getApprovalFields();
                String practitioner = item.getPractitionerFullName();
                String service = item.getSpecializationDescription();
                // The raw date is passed along with a display copy formatted as dd/MM/yy.
                approvals.add(new MyDocumentEntity(approvalDate, FormatUtils.convertDateString(approvalDate, "dd/MM/yy"),
                        DocumentTexts.dateRange(item.getApprovalDateFrom(), item.getApprovalDateTo()), title, practitioner, service,
                        DocumentTexts.providerSection(practitioner, service), item.getClassificationType(), item.getPdfLink(),
                        EntityType.APPROVALS, null, null, null, null, null, null, item.getApprovalId(), null, item.getPractitionerId(), null));
            }
        }
        Timber.tag("MyDocApprovalsMapper").log(Log.VERBOSE, "Found " + approvals.size() + " approvals items to display");
        return approvals;
    }
}
