package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import app.garnotor.entity.MemberBubbleEntity;

/**
 * Base of the member bubble of the request details screen (layout_request_details_member_bubble).
 */
public abstract class MemberBubbleBinding extends ViewDataBinding {

    public MemberBubbleEntity model;
    /** Holds one row per visible section of the member's request. */
    public final ViewGroup memberSectionContainer;

    public MemberBubbleBinding(Object _bindingComponent, View _root) {
        this(_bindingComponent, _root, 0);
    }

    public MemberBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberSectionContainer = (ViewGroup) _root;
    }

    public abstract void setModel(MemberBubbleEntity model);
}
