package buttons;

import app.adapter.ItemBinder;
import app.upload.UploadItem;
import app.medications.MedicationsTasksView;
import com.renletix.obnetec.R;

/**
 * The buttons row of a medication task: its two labels, the file it opens when there is one, and
 * the action a tap runs (0 opens the file's preview, 1 goes on to the request).
 */
public final class ButtonsState implements UploadItem {

    /** Runs the row's action (renderState). */
    public final MedicationsTasksView presenter;
    public final String name;
    public final boolean permanent;
    public final String validTo;
    public final boolean digital;
    public final Integer expirationDays;
    public final Integer status;
    public final boolean renewalNeeded;
    public String statusText;
    public String expirationText;

    public ButtonsState(MedicationsTasksView presenter, String name, boolean permanent, String validTo, boolean digital,
            Integer expirationDays, Integer status, boolean renewalNeeded, String link) {
        this.presenter = presenter;
        this.name = name;
        this.permanent = permanent;
        this.validTo = validTo;
        this.digital = digital;
        this.expirationDays = expirationDays;
        this.status = status;
        this.renewalNeeded = renewalNeeded;
        this.hasFile = link != null && !link.isEmpty();
        this.fileId = link;
    }

    public boolean hasFile;
    public String fileId;
    public String primaryLabel;
    public String secondaryLabel;
    public int actionType;

    @Override
    public int getLayoutId(ItemBinder binder) {
        return R.layout.item_medications_task;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
