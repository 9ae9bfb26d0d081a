/*
 * Reacts to three summary-fragment events, with the branch chosen by mode. Mode 0 logs the
 * add-to-diary choice and checks calendar read and write permissions. It then either adds the
 * booking to the calendar or shows a message dialog. Mode 1 writes the title text into the
 * subtitle and sets the hint's visibility. Any other value shows the uploaded-file count with a
 * matching button label and stores the files entity in viewModel.session, which the file screen
 * launch sends on.
 */
package appointment.summary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.MessageDialog;

import app.appointments.tracking.SuccessLogPaths;

import app.clicklisteners.DialogActionListener;
import app.clicklisteners.DialogDismissClickListener;

import androidx.core.content.ContextCompat;

import model.memberfile.MemberUploadedFilesEntity;

import submenu.AppointmentsSubMenuViewModel;

import java.util.Locale;
import java.util.Objects;

public final class SummaryStateObserver implements Observer {

    public final int mode;

    public final AppointmentSummaryFragment2 fragment;

    public SummaryStateObserver(AppointmentSummaryFragment2 fragment, int kind) {
        this.mode = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                AppointmentSummaryFragment2 summaryFragment = fragment;
                Void event = (Void) obj;
                int defaultMode = AppointmentSummaryFragment2.DEFAULT_MODE;
                // Logged before the permission check, so it is recorded whether or not the event
                // is added.
                summaryFragment.setLandeVex(SuccessLogPaths.SuccessLogEvent.GALSALIN_SUCCESS_ADD_TO_DIARY);
                Context requireContext = summaryFragment.requireContext();
                String[] permissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

                // requireContext already throws when the fragment is detached; this check throws
                // if the context is null.
                Intrinsics.checkNotNullParameter(requireContext, "context");

                int length = permissions.length;
                // 1 means all permissions are granted. The first denied permission sets 0 and
                // leaves the labeled block immediately.
                int granted = 1;

                // Runtime permissions only exist from API 23 on; below that they count as granted
                checkPermissions:
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        for (int index = 0; index < length; index++) {
                            // Any result other than PERMISSION_GRANTED counts as denied.
                            if (!(ContextCompat.checkSelfPermission(requireContext, permissions[index]) == PackageManager.PERMISSION_GRANTED)) {
                                granted = 0;
                                break checkPermissions;
                            }
                        }
                    }
                }
                if (granted != 0) {
                    AppointmentsSubMenuViewModel appointmentsSubMenuViewModel = summaryFragment.viewModel;
                    // Nothing happens if the view model, its actions or the date is missing, so
                    // this path never passes a null date to addAppointmentToCalendar.
                    if (!(appointmentsSubMenuViewModel == null || appointmentsSubMenuViewModel.actions == null || appointmentsSubMenuViewModel.actions.getDate() == null)) {
                        summaryFragment.addAppointmentToCalendar();
                        return;
                    }
                    return;
                }
                // Without both permissions, a message dialog with fixed title and text is shown.
                // Its neutral button goes to DialogActionListener with kind 3, and its secondary
                // button dismisses it.
                MessageDialog createMessageDialog = summaryFragment.dialogFactory.createDialog(summaryFragment.requireContext(),
                        "\u05e0\u05ea\u05d5\u05e0\u05d9 \u05d9\u05d5\u05de\u05df",
                        "\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d9\u05ea \u05d3\u05d5\u05d2\u05de\u05d4 \u05e0\u05d9\u05d2\u05e9\u05ea \u05dc\u05e0\u05ea\u05d5\u05e0\u05d9 \u05d9\u05d5\u05de\u05df \u05db\u05d3\u05d9 \u05dc\u05d0\u05e4\u05e9\u05e8 \u05e9\u05de\u05d9\u05e8\u05ea \u05ea\u05d5\u05e8 \u05d1\u05d9\u05d5\u05de\u05df \u05d4\u05d0\u05d9\u05e9\u05d9");
                createMessageDialog.neutralClickListener = new DialogActionListener(summaryFragment, createMessageDialog, 3);
                createMessageDialog.secondaryClickListener = new DialogDismissClickListener(createMessageDialog, 3);
                createMessageDialog.show();
                return;
            }
            case 1: {
                AppointmentSummaryFragment2 summaryFragment = fragment;
                String content = (String) obj;
                // A VT error keeps the hint hidden. Otherwise the hint shows only for non-empty
                // text, so the value must not be null unless hasVtError is set.
                if (summaryFragment.args.hasVtError) {
                    summaryFragment.hintText.setVisibility(View.GONE);
                } else if (!content.isEmpty()) {
                    summaryFragment.hintText.setVisibility(View.VISIBLE);
                } else {
                    summaryFragment.hintText.setVisibility(View.GONE);
                }
                // The subtitle text is set in every case, even while hidden.
                summaryFragment.subtitleText.setText(content);
                return;
            }
            default: {
                AppointmentSummaryFragment2 summaryFragment = fragment;
                MemberUploadedFilesEntity memberUploadedFilesEntity = (MemberUploadedFilesEntity) obj;
                int defaultMode = AppointmentSummaryFragment2.DEFAULT_MODE;
                Objects.requireNonNull(summaryFragment);
                int fileCount = 0;
                // A null entity counts as zero files.
                if (memberUploadedFilesEntity != null) {
                    fileCount = memberUploadedFilesEntity.getFiles().size();
                }
                // Stored even when null; SummaryActionObserver passes it to
                // AppointmentFilesActivity.createIntent.
                summaryFragment.viewModel.session = memberUploadedFilesEntity;
                if (fileCount > 0) {
                    // The count fills the resource's placeholder using the "iw" locale. For
                    // example, 3 files give the with-files title with 3 and the edit-files button
                    // label, while 0 gives the no-files title and add-files label.
                    String format = String.format(new Locale("iw"), summaryFragment.getString(R.string.add_docs_indication_title_with_files_number), Integer.valueOf(fileCount));
                    summaryFragment.countText.setText(format);
                    summaryFragment.secondaryActionText.setText(summaryFragment.getText(R.string.add_docs_indication_action_button_edit_files));
                } else {
                    summaryFragment.countText.setText(summaryFragment.getString(R.string.add_docs_indication_title_no_files));
                    summaryFragment.secondaryActionText.setText(summaryFragment.getText(R.string.add_docs_indication_action_button_add_files));
                }
                // The layout is shown after every update; the auth-required branch of
                // SummaryDialogObserver hides it.
                summaryFragment.loadingLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
