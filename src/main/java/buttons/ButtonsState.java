package buttons;

import app.adapter.ItemBinder;
import app.upload.UploadItem;

/**
 * The buttons row of a medication task: its two labels, the file it opens when there is one, and
 * the action a tap runs (0 opens the file's preview, 1 goes on to the request).
 */
public final class ButtonsState implements UploadItem {

    public boolean hasFile;
    public String fileId;
    public String primaryLabel;
    public String secondaryLabel;
    public int actionType;

    @Override
    public int getLayoutId(ItemBinder binder) {
        return 2131558679;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
