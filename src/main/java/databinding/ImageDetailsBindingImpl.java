/*
 * Fills a provider title from five values: a drawable and its content description for the icon,
 * plus subtitle, label and caption texts. Each setter stores its value, sets its own dirty bit,
 * from 0x1 up to 0x10, and calls requestRebind. executeBindings takes and clears the bits under
 * the lock, then writes all five properties whenever any bit is set. The constructor resolves the
 * four child views by id, hands them to the base class and marks a full pass.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renletix.obnetec.R;

/**
 * Binding of view_service_provider_title.
 */
public final class ImageDetailsBindingImpl extends ImageDetailsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indexes cast in the private constructor: icon 1,
        // subtitle 2, label 3, caption 4.
        sViewsWithIds.put(R.id.provider_title_icon, 1);
        sViewsWithIds.put(R.id.provider_title_subtitle, 2);
        sViewsWithIds.put(R.id.provider_title_label, 3);
        sViewsWithIds.put(R.id.provider_title_caption, 4);
    }

    // bit 0x20 asks for a full pass; each variable has its own bit below it
    public long mDirtyFlags = -1L;

    public ImageDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending variable bits with the one bit that
            // already forces every property to be written.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f covers bits 0x1 through 0x20; a single setLabel call leaves 0x8, which passes the
        // test and rewrites every view, not just the label.
        if ((dirtyFlags & 0x3fL) != 0) {
            iconView.setImageDrawable(icon);
            iconView.setContentDescription(description);
            subtitleView.setText(subtitle);
            labelView.setText(label);
            captionView.setText(caption);
        }
    }
}
