package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.garnotor.entity.DoctorBubbleEntity;
import app.garnotor.entity.DoctorRequestDetailsEntity;
import app.garnotor.entity.MemberBubbleEntity;
import com.renletix.obnetec.R;

public final class RequestDetailsBinding extends RequestDetailsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit under slot 1, the inner ConstraintLayout, and their bindings fill
        // slots 4 and 5.
        sIncludes.setIncludes(1
            , new String[] {"layout_request_details_doctor_bubble", "layout_request_details_member_bubble"}
            , new int[] {4, 5}
            , new int[] {R.layout.layout_request_details_doctor_bubble,
                R.layout.layout_request_details_member_bubble});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 come from ids and are not kept in fields; slots 2 and 3 are the two icons.
        sViewsWithIds.put(R.id.request_details_avatar_image_view, 6);
        sViewsWithIds.put(R.id.request_details_doctor_label, 7);
        sViewsWithIds.put(R.id.request_details_member_label, 8);
    }

    public long mDirtyFlags = -1L;

    public RequestDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RequestDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DoctorBubbleBinding) bindings[4], (MemberBubbleBinding) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3]);
        // Both bubbles are linked so that their own rebind requests go through this binding.
        setContainedBinding(this.doctorBubble);
        setContainedBinding(this.memberBubble);

        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.doctorIcon.setTag(null);
        this.memberIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x8 alone is enough here, because every read below is gated by the 0xc mask,
                // which includes it.
                mDirtyFlags = 0x8L;
        }
        doctorBubble.invalidateAll();
        memberBubble.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (doctorBubble.hasPendingBindings()) {
            return true;
        }
        if (memberBubble.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(DoctorRequestDetailsEntity Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a concurrent setModel from being lost; it
            // raises a new bit and triggers a new pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelDoctorBubbleIcon = null;
        MemberBubbleEntity modelMemberBubbleEntity = null;
        int modelShowDoctorBubbleViewINVISIBLEVISIBLE = 0;
        int modelShowMemberBubbleViewINVISIBLEVISIBLE = 0;
        boolean modelShowDoctorBubble = false;
        DoctorBubbleEntity modelDoctorBubbleEntity = null;
        boolean modelShowMemberBubble = false;
        DoctorRequestDetailsEntity model = this.model;

        if ((dirtyFlags & 0xcL) != 0) {

                // A null model leaves both entities null and both show flags false.
                if (model != null) {
                    // read model.memberBubbleEntity
                    modelMemberBubbleEntity = model.memberBubbleEntity;
                    // read model.doctorBubbleEntity
                    modelDoctorBubbleEntity = model.doctorBubbleEntity;
                    // read model.showDoctorBubble
                    modelShowDoctorBubble = model.showDoctorBubble;
                    // read model.showMemberBubble
                    modelShowMemberBubble = model.showMemberBubble;
                }
            // These extra bits are set only on the local copy and record which branch each flag
            // took; mDirtyFlags is unaffected.
            if((dirtyFlags & 0xcL) != 0) {
                if(modelShowDoctorBubble) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if ((dirtyFlags & 0xcL) != 0) {
                if(modelShowMemberBubble) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // The icon is read only when a doctor entity exists; otherwise it stays null and
                // the doctor icon is cleared.
                if (modelDoctorBubbleEntity != null) {
                    // read model.doctorBubbleEntity.icon
                    modelDoctorBubbleIcon = modelDoctorBubbleEntity.icon;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelShowDoctorBubble) {
                    // A false flag gives GONE, not INVISIBLE, so a hidden bubble takes no layout
                    // space.
                    modelShowDoctorBubbleViewINVISIBLEVISIBLE = android.view.View.VISIBLE;
                }
                else {
                    modelShowDoctorBubbleViewINVISIBLEVISIBLE = android.view.View.GONE;
                }
            }
                if ((dirtyFlags & 0xcL) != 0) {
                if(modelShowMemberBubble) {
                    modelShowMemberBubbleViewINVISIBLEVISIBLE = android.view.View.VISIBLE;
                }
                else {
                    modelShowMemberBubbleViewINVISIBLEVISIBLE = android.view.View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: with showDoctorBubble true and showMemberBubble false, the doctor bubble
            // and doctor icon become VISIBLE while the member bubble and member icon become GONE.
            // Each bubble still receives its entity, even when hidden.
            this.doctorBubble.getRoot().setVisibility(modelShowDoctorBubbleViewINVISIBLEVISIBLE);
            this.doctorBubble.setModel(modelDoctorBubbleEntity);
            this.memberBubble.getRoot().setVisibility(modelShowMemberBubbleViewINVISIBLEVISIBLE);
            this.memberBubble.setModel(modelMemberBubbleEntity);
            // memberIcon only has its visibility set; its drawable is not bound from the model.
            this.doctorIcon.setImageDrawable(modelDoctorBubbleIcon);
            this.doctorIcon.setVisibility(modelShowDoctorBubbleViewINVISIBLEVISIBLE);
            this.memberIcon.setVisibility(modelShowMemberBubbleViewINVISIBLEVISIBLE);
        }
        // Runs after the setModel calls above, so each bubble applies its new entity in this same
        // pass.
        executeBindingsOn(doctorBubble);
        executeBindingsOn(memberBubble);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
