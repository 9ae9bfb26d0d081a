package attachments;

import app.adapter.ItemBinder;
import app.upload.UploadItem;
import com.renletix.obnetec.R;

/**
 * A file the member attached to a request. Its name is its id while it is being uploaded,
 * renamed or removed; the row shows it through the upload item layout.
 */
public class Attachment implements UploadItem {

    public String name;
    public String title;
    public boolean hasTitle;
    public String memberId;
    public String memberCode;
    public boolean memberSelected;
    public boolean selected;
    public boolean uploaded;
    public String errorMessage;

    public Attachment(String name, boolean uploaded, String memberId, String memberCode, boolean memberSelected) {
        this.name = name;
        this.uploaded = uploaded;
        this.memberId = memberId;
        this.memberCode = memberCode;
        this.memberSelected = memberSelected;
    }

    @Override
    public int getLayoutId(ItemBinder binder) {
        return R.layout.item_doc_loader;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
