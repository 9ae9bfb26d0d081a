/*
 * Shows the attachment list of ValtaTroStage2Fragment and hides it when there are no files. Each
 * emitted list first sets the view's visibility and is then submitted to the view's adapter. That
 * adapter must be a RecyclerView ListAdapter, or the cast fails.
 */
package app.accessory.stage2;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.filelist.FileListView;

import java.util.List;

public final class FileListObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        List list = (List) t;
        boolean z = true;
        // Null and an empty list both count as empty, so the view is set to GONE.
        if (list == null || list.isEmpty()) {
            z = false;
        }
        if (!z) {
            FileListView fileListView = this.fragment.fileList;
            if (fileListView != null) {
                // An empty list takes no space.
                fileListView.setVisibility(View.GONE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListView");
                throw null;
            }
        } else {
            FileListView fileList = this.fragment.fileList;
            if (fileList != null) {
                fileList.setVisibility(View.VISIBLE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListView");
                throw null;
            }
        }
        FileListView fileListView3 = this.fragment.fileList;
        if (fileListView3 != null) {
            // A null list still fails here, after the view has been hidden, because this check
            // throws NullPointerException. Otherwise submitList diffs the new list against the
            // previous one and runs the given callback once the new list is committed.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "fileList");
            ((androidx.recyclerview.widget.ListAdapter) fileListView3.getAdapter()).submitList(list, new androidx.activity.e_2(fileListView3, 22));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListView");
        throw null;
    }

    public FileListObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
