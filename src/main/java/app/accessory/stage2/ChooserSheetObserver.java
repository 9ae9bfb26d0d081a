/*
 * On any emission, whatever its value, builds and shows a bottom sheet with three attachment
 * sources: take photos, upload files and local files. The rows come from a list of icon and text
 * resource pairs shown through IconTextAdapter. Taps go to an OptionClickListener that is given
 * the fragment and this dialog.
 */
package app.accessory.stage2;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.R;

import app.lanrirex.OptionClickListener;
import app.listing.IconTextAdapter;
import java.util.ArrayList;
import member.remarks.Span;

public final class ChooserSheetObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        Fragment fragment = this.fragment;
        View inflate = fragment.getLayoutInflater().inflate(R.layout.attachment_option_sheet, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireContext());
        bottomSheetDialog.setContentView(inflate);
        // The order of these adds sets each row's position in the list, and that position is what
        // the click listener receives.
        ArrayList<Span> arrayList = new ArrayList<>();
        arrayList.add(new Span(R.drawable.ic_camera, R.string.option_item_take_photos));
        arrayList.add(new Span(R.drawable.ic_attachment, R.string.option_item_upload_files));
        arrayList.add(new Span(R.drawable.ic_folder_permit, R.string.attachments_local_files));
        ListView listView = (ListView) inflate.findViewById(R.id.options);
        listView.setAdapter(new IconTextAdapter(fragment.getContext(), arrayList));
        // Item clicks are handled by OptionClickListener, which is given the fragment and the
        // dialog it was shown in.
        listView.setOnItemClickListener(new OptionClickListener(fragment, bottomSheetDialog, 1));
        bottomSheetDialog.show();
    }

    public ChooserSheetObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
