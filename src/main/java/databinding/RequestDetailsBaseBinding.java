package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.garnotor.entity.DoctorRequestDetailsEntity;

public abstract class RequestDetailsBaseBinding extends ViewDataBinding {

    public DoctorRequestDetailsEntity model;
    public final DoctorBubbleBinding doctorBubble;
    public final MemberBubbleBinding memberBubble;
    public final ImageView doctorIcon;
    public final ImageView memberIcon;

    public RequestDetailsBaseBinding(Object _bindingComponent, View _root, DoctorBubbleBinding doctorBubble, MemberBubbleBinding memberBubble, ImageView doctorIcon, ImageView memberIcon) {
        super(_bindingComponent, _root, 2);

        this.doctorBubble = doctorBubble;

        this.memberBubble = memberBubble;

        this.doctorIcon = doctorIcon;

        this.memberIcon = memberIcon;
    }

    public abstract void setModel(DoctorRequestDetailsEntity model);

    public final void bind(DoctorRequestDetailsEntity model) {
        // Adds nothing beyond setModel; callers may use either.
        setModel(model);
    }
}
