/*
 * Builds a one-element list that holds a single MessageItem, made from the date, the request's
 * urgent flag, the source items and the model's view.
 */
package app.melvirel;

import java.util.ArrayList;
import java.util.List;

import app.casework.MessageItem;
import app.casework.ServiceRequestDetails;
import app.upload.UploadItem;

public final class ClaimItemList extends ArrayList<UploadItem> {
    /**
     * Holds the same list reference the constructor received, not a copy.
     */
    public final List sourceItems;

    public ClaimItemList(MelviRelModelImpl model, String date, ServiceRequestDetails request, List items) {
        super();
        sourceItems = items;

        add(new MessageItem(date, true, request.isUrgent(), items, model.view));
    }
}
