/*
 * Handles a row tap in a bottom-sheet option list shared by four screens. The variant given at
 * construction picks the fragment type the stored fragment is cast to. The row position 0, 1 or 2
 * becomes a code passed to that fragment's view model or presenter, and the sheet is then
 * dismissed. Each branch wraps its work in ClickTrace begin and end.
 */
package app.lanrirex;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import app.accessory.stage2.ValtaTroStage2Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import kotlin.jvm.internal.Intrinsics;
import app.medicinerequest.MedicineApprovalRequestFragment;
import okhttp.tracing.ClickTrace;

import java.util.Objects;

public final class OptionClickListener implements AdapterView.OnItemClickListener {

    /**
     * Selects the branch: 0 for AppointmentFilesFragment, 1 for ValtaTroStage2Fragment, 2 for
     * MedicineApprovalRequestFragment, and any other value for CreateEditRefundRequestFragment.
     */
    public final int variant;
    /**
     * Must be an instance of the type that variant chooses, otherwise the cast in onItemClick
     * throws ClassCastException before tracing starts.
     */
    public final Fragment fragment;
    /**
     * The sheet that holds the list; every tap dismisses it, whatever the position.
     */
    public final BottomSheetDialog dialog;

    public OptionClickListener(Fragment fragment, BottomSheetDialog dialog, int id) {
        this.variant = id;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        switch (variant) {
            case 0: {
                AppointmentFilesFragment appointmentFilesFragment = (AppointmentFilesFragment) this.fragment;
                AppCompatDialog dialog = this.dialog;
                AppointmentFilesFragment.Companion companion = AppointmentFilesFragment.Companion;
                // ClickTrace.end sits in finally, so the trace is closed even when the calls below
                // throw.
                ClickTrace.begin(view);
                try {
                    Intrinsics.checkNotNullParameter(appointmentFilesFragment, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // For the sheet built by ShowOptionsObserver, row 0 is camera and gives 101,
                    // row 1 is device and gives 100, and row 2 is email and gives 9999.
                    if (i == 0) {
                        appointmentFilesFragment.getMainViewModel().selectPosition(101);
                    } else if (i == 1) {
                        appointmentFilesFragment.getMainViewModel().selectPosition(100);
                    } else if (i == 2) {
                        appointmentFilesFragment.getMainViewModel().selectPosition(9999);
                    }
                    // Positions outside 0 to 2 skip the calls above but still close the sheet.
                    dialog.dismiss();
                    return;
                } finally {
                    ClickTrace.end();
                }
            }
            case 1: {
                ValtaTroStage2Fragment valtaTroStage2Fragment = (ValtaTroStage2Fragment) this.fragment;
                AppCompatDialog dialog2 = this.dialog;
                ValtaTroStage2Fragment.Companion companion2 = ValtaTroStage2Fragment.Companion;
                ClickTrace.begin(view);
                try {
                    Intrinsics.checkNotNullParameter(valtaTroStage2Fragment, "this$0");
                    Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                    // Here row 0 gives 103, row 1 gives 100 and row 2 gives 101, the same order
                    // the two presenter branches below use.
                    if (i == 0) {
                        valtaTroStage2Fragment.getSharedViewModel().setProgress(103);
                    } else if (i == 1) {
                        valtaTroStage2Fragment.getSharedViewModel().setProgress(100);
                    } else if (i == 2) {
                        valtaTroStage2Fragment.getSharedViewModel().setProgress(101);
                    }
                    dialog2.dismiss();
                    return;
                } finally {
                    ClickTrace.end();
                }
            }
            case 2: {
                MedicineApprovalRequestFragment medicineApprovalRequestFragment = (MedicineApprovalRequestFragment) this.fragment;
                AppCompatDialog dialog3 = this.dialog;
                int i2 = MedicineApprovalRequestFragment.DEFAULT_VALUE;
                ClickTrace.begin(view);
                try {
                    Objects.requireNonNull(medicineApprovalRequestFragment);
                    if (i == 0) {
                        // Unlike the first two branches, this one sends the code to a presenter,
                        // not to a view model.
                        medicineApprovalRequestFragment.presenter.onOptionSelected(103);
                    } else if (i == 1) {
                        medicineApprovalRequestFragment.presenter.onOptionSelected(100);
                    } else if (i == 2) {
                        medicineApprovalRequestFragment.presenter.onOptionSelected(101);
                    }
                    dialog3.dismiss();
                    return;
                } finally {
                    ClickTrace.end();
                }
            }
            default: {
                CreateEditRefundRequestFragment createEditRefundRequestFragment = (CreateEditRefundRequestFragment) this.fragment;
                AppCompatDialog dialog4 = this.dialog;
                int i3 = CreateEditRefundRequestFragment.DEFAULT_VALUE;
                ClickTrace.begin(view);
                try {
                    Objects.requireNonNull(createEditRefundRequestFragment);
                    // Matches the medicine branch code for code: 103, 100, 101.
                    if (i == 0) {
                        createEditRefundRequestFragment.presenter.onOptionSelected(103);
                    } else if (i == 1) {
                        createEditRefundRequestFragment.presenter.onOptionSelected(100);
                    } else if (i == 2) {
                        createEditRefundRequestFragment.presenter.onOptionSelected(101);
                    }
                    dialog4.dismiss();
                    return;
                } finally {
                    ClickTrace.end();
                }
            }
        }
    }
}
