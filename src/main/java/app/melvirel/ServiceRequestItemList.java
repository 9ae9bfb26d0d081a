package app.melvirel;

import java.util.ArrayList;
import java.util.List;

import app.casework.CommentItem;
import app.casework.ServiceRequestDetails;
import app.upload.UploadItem;

/**
 * Single-row list for a refund case (category 22). The raw items are kept in sourceItems and are
 * also passed into the comment row.
 */
public final class ServiceRequestItemList extends ArrayList<UploadItem> {
    public final List sourceItems;

    public ServiceRequestItemList(MelviRelModelImpl model, String date, ServiceRequestDetails request, List items) {
        super();
        sourceItems = items;

        add(new CommentItem(date, true, request.isUrgent(), items, model.view));
    }
}
