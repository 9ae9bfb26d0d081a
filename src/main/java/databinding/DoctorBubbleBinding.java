package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import app.garnotor.entity.DoctorBubbleEntity;
import com.renletix.obnetec.R;

/**
 * Base of the doctor bubble of the request details screen (layout_request_details_doctor_bubble).
 */
public abstract class DoctorBubbleBinding extends ViewDataBinding {

    public DoctorBubbleEntity model;
    /** Holds one row per document of the doctor. */
    public final ViewGroup footerView;
    public final ActionRow actionRow;

    /** The bubble's action area; actionView sends the answer to the doctor. */
    public static final class ActionRow {
        public final View actionView;

        public ActionRow(View actionView) {
            this.actionView = actionView;
        }
    }

    public DoctorBubbleBinding(Object _bindingComponent, View _root) {
        this(_bindingComponent, _root, 0);
    }

    public DoctorBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = (ViewGroup) _root.findViewById(R.id.doctor_request_details_view_13);
        this.actionRow = new ActionRow(_root.findViewById(R.id.doctor_request_details_view_10));
    }

    public abstract void setModel(DoctorBubbleEntity model);
}
