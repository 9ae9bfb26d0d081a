/*
 * Each time the event fires, builds and shows a bottom sheet offering three file sources: PDF,
 * gallery and camera. Rows are drawn by an icon-and-text adapter, and taps go to
 * BottomSheetItemClickListener, which gets both the fragment and the dialog.
 */
package app.obligation.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.R;

import java.util.ArrayList;

import member.remarks.Span;
import app.listing.IconTextAdapter;

public final class FilePickerDialogObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public FilePickerDialogObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The event carries no data; only its arrival matters.
        Void value = (Void) obj;
        ObligationRequestFragment requestFragment = this.fragment;
        View inflate = requestFragment.getLayoutInflater().inflate(R.layout.bottomsheet_miniature, null);
        BottomSheetDialog dialog = new BottomSheetDialog(requestFragment.requireContext());
        dialog.setContentView(inflate);
        // Rows keep this order, so the click listener sees PDF at position 0, gallery at 1 and
        // camera at 2. Reordering these lines changes which tap picks which source.
        ArrayList<Span> arrayList = new ArrayList<>();
        arrayList.add(new Span(R.drawable.ic_pdf, R.string.text_pdf));
        arrayList.add(new Span(R.drawable.ic_gallery, R.string.text_gallery));
        arrayList.add(new Span(R.drawable.ic_photo, R.string.text_camera));
        ListView listView = (ListView) inflate.findViewById(R.id.lv_bottomsheet_elements);
        listView.setAdapter(new IconTextAdapter(requestFragment.getContext(), arrayList));
        listView.setOnItemClickListener(new BottomSheetItemClickListener(requestFragment, dialog, 0));
        dialog.show();
    }
}
