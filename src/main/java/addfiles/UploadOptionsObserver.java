package addfiles;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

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
        View viewInflate = fragment.getLayoutInflater().inflate(2131558736, null);
        BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
        dialog.setContentView(viewInflate);
        // The entries appear in the list in the order they are added here.
        ArrayList<Span> arrayList = new ArrayList<>();
        arrayList.add(new Span(2131231309, 2132018573));
        arrayList.add(new Span(2131231094, 2132017322));
        arrayList.add(new Span(2131231191, 2132017517));
        // The list view is looked up in the inflated layout because it belongs to the sheet, not
        // to the fragment's own view.
        ListView listView = (ListView) viewInflate.findViewById(2131362804);
        listView.setAdapter(new IconTextAdapter(fragment.getContext(), arrayList));
        listView.setOnItemClickListener(new ItemClickHandler(fragment, dialog, 0));
        dialog.show();
    }
}
