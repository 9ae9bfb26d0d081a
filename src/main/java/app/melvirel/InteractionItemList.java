/*
 * Builds a list that holds just the one comment item it is given.
 */
package app.melvirel;

import java.util.ArrayList;

import app.casework.CommentItem;
import app.upload.UploadItem;

public final class InteractionItemList extends ArrayList<UploadItem> {
    public InteractionItemList(CommentItem item) {
        add(item);
    }
}
