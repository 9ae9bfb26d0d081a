/*
 * Shows a bottom sheet of upload choices each time the event fires: the sheet layout is inflated,
 * filled with three icon-and-text rows, and item clicks go to an ItemClickHandler that also holds
 * the dialog.
 */
package addfiles;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.renletix.obnetec.R;
import java.util.ArrayList;

import app.listing.IconTextAdapter;
import member.remarks.Span;

public final class UploadOptionsObserver implements Observer<Void> {
    public final AddFilesFragment fragment;

    public UploadOptionsObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(Void unused) {
        Fragment fragment = this.fragment;
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        // Inflated with no parent, since the bottom sheet takes the view as its content through
        // setContentView.
        View viewInflate = fragment.getLayoutInflater().inflate(R.layout.fragment_medicine_approval_request_sheet_view, null);
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
        dialog.setContentView(viewInflate);
        ArrayList<Span> arrayList = new ArrayList<>();
        // Row order fixes the click positions the handler receives: 0 for this first span, 1 for
        // the gallery entry and 2 for the camera entry.
        arrayList.add(new Span(R.drawable.ic_medicine_approval_request_span_3, R.string.medicine_approval_request_span));
        arrayList.add(new Span(R.drawable.ic_medicine_approval_request_span, R.string.add_from_gallery));
        arrayList.add(new Span(R.drawable.ic_medicine_approval_request_span_2, R.string.camera));
        ListView listView = (ListView) viewInflate.findViewById(R.id.icon_spans);
        // By this point requireContext above has already ensured the fragment has a context.
        listView.setAdapter(new IconTextAdapter(fragment.getContext(), arrayList));
        listView.setOnItemClickListener(new ItemClickHandler(fragment, dialog, 0));
        dialog.show();
    }
}
