/*
 * Builds and shows a bottom sheet offering three ways to add a file, each row an icon and a label
 * in a ListView, with taps handled by OptionClickListener variant 0. When the fragment has no
 * context, no sheet is shown and the view model reports a technical error instead.
 */
package app.lanrirex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;
import app.listing.IconTextAdapter;
import member.remarks.Span;

import java.util.ArrayList;

public final class ShowOptionsObserver implements Observer<Void> {

    public final AppointmentFilesFragment fragment;

    public ShowOptionsObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Void voidR) {
        AppointmentFilesFragment appointmentFilesFragment = this.fragment;
        View inflate = appointmentFilesFragment.getLayoutInflater().inflate(R.layout.files_issue_reason_selector, null);
        // getContext returns null while the fragment is not attached to a host.
        if (appointmentFilesFragment.getContext() != null) {
            Context context = appointmentFilesFragment.getContext();
            Intrinsics.checkNotNull(context);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setContentView(inflate);
            ArrayList<Span> arrayList = new ArrayList<>();
            // The add order fixes the row positions OptionClickListener maps: camera at 0 gives
            // 101, device at 1 gives 100, email at 2 gives 9999. Reordering these lines changes
            // which code each row sends.
            arrayList.add(new Span(R.drawable.ic_camera_filled, R.string.files_add_method_camera));
            arrayList.add(new Span(R.drawable.ic_device_filled, R.string.files_add_method_select_from_device));
            arrayList.add(new Span(R.drawable.ic_email_filled, R.string.files_add_method_email));
            ListView listView = (ListView) inflate.findViewById(R.id.list_view);
            listView.setAdapter(new IconTextAdapter(appointmentFilesFragment.getContext(), arrayList));
            listView.setOnItemClickListener(new OptionClickListener(appointmentFilesFragment, bottomSheetDialog, 0));
            bottomSheetDialog.show();
            return;
        }
        appointmentFilesFragment.getViewModel().showTechnicalError("context = null");
    }
}
