package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.garnotor.entity.MemberBubbleEntity;

/**
 * Base of the member bubble of the request details screen (layout_request_details_member_bubble).
 */
public abstract class MemberBubbleBinding extends ViewDataBinding {

    public MemberBubbleEntity model;

    public MemberBubbleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public MemberBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(MemberBubbleEntity model);
}
