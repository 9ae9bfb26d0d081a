/*
 * Immutable list item that pairs an obligation title with its ObligationType. It gives the
 * adapter's ItemBinder its row layout and compares by value.
 */
package triage;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.ItemBinder;
import app.upload.UploadItem;

public final class TriageObligationEntry implements UploadItem {
    public final String title;
    public final ObligationType type;

    public TriageObligationEntry(String title, ObligationType type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.type = type;
    }

    @Override
    public int getLayoutId(ItemBinder typeFactory) {
        Intrinsics.checkNotNullParameter(typeFactory, "typeFactory");
        // The binder is prepared before the layout id is returned, and the id does not depend on
        // title or type.
        typeFactory.prepare();
        // layout resource of this entry
        return R.layout.item_obligation_triaj;
    }

    @Override
    public boolean isSelectable() {
        // Obligation rows can never be selected.
        return false;
    }

    /**
     * Two entries are equal only when both the title and the type match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof TriageObligationEntry) {
            TriageObligationEntry o = ((TriageObligationEntry) other);
            if (!Intrinsics.areEqual(this.title, o.title)) return false;
            return this.type == o.type;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        // Combines the same two fields that equals compares, so equal entries hash alike; e.g. a
        // title hash of 5 and a type hash of 7 give 31*5+7 = 162.
        result = 31 * result + type.hashCode();
        return result;
    }

    public String toString() {
        return "TriajObligationEntry(title=" + this.title + ", type=" + this.type + ')';
    }
}
