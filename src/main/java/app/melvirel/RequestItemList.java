/*
 * Builds a one-element list that holds a single NoteItem, made from the date, the request's urgent
 * flag, the source items and the model's view.
 */
package app.melvirel;

import java.util.ArrayList;
import java.util.List;

import app.casework.NoteItem;
import app.casework.ServiceRequestDetails;
import app.upload.UploadItem;

public final class RequestItemList extends ArrayList<UploadItem> {
    /**
     * Holds the same list reference the constructor received, not a copy.
     */
    public final List sourceItems;

    public RequestItemList(MelviRelModelImpl model, String date, ServiceRequestDetails request, List items) {
        super();
        sourceItems = items;

        add(new NoteItem(date, true, request.isUrgent(), items, model.view));
    }
}
