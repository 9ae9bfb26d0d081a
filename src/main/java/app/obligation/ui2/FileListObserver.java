/*
 * Mirrors the upload file list onto the fragment's FileListView. The view is hidden for a null or
 * empty list and shown otherwise, and the list is then handed to the view's adapter for display.
 * Visibility is always set before the adapter sees the list.
 */
package app.obligation.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.renletix.obnetec.ui.custom.filelist.FileListView;

import java.util.List;

import app.requests2.UploadFileEntity;

public final class FileListObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public FileListObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<UploadFileEntity> list = (List) obj;
        // Null and empty are treated alike for visibility, but a null list then fails the not-null
        // check below, after the view has already been hidden.
        if ((list == null || list.isEmpty()) == true) {
            View view = this.fragment.fileListView;
            if (view != null) {
                view.setVisibility(View.GONE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListView");
                throw null;
            }
        } else {
            View view2 = this.fragment.fileListView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListView");
                throw null;
            }
        }
        FileListView fileListView = this.fragment.fileListView;
        if (fileListView != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "fileList");
            ListAdapter adapter = fileListView.adapter;
            // submitList diffs the new list against the current one and runs this Runnable once
            // the new list is committed.
            Runnable listUpdateCallback = new androidx.activity.e_2(fileListView, 22);
            adapter.submitList(list, listUpdateCallback);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileListView");
        throw null;
    }
}
