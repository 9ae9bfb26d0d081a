/*
 * Builds a one-element list that holds a single ServiceRequestItem, made from the date, the
 * request's urgent flag, the source items and the model's view.
 */
package app.melvirel;

import java.util.ArrayList;
import java.util.List;

import app.casework.ServiceRequestDetails;
import app.casework.ServiceRequestItem;
import app.upload.UploadItem;

public final class ApprovalItemList extends ArrayList<UploadItem> {
    /**
     * Holds the same list reference the constructor received, not a copy.
     */
    public final List sourceItems;

    public ApprovalItemList(MelviRelModelImpl model, String date, ServiceRequestDetails request, List items) {
        super();
        sourceItems = items;

        add(new ServiceRequestItem(date, true, request.isUrgent(), items, model.view));
    }
}
