/*
 * Pushes values from the summary screen's view model into the fragment's views. One class serves
 * three sources, and the kind given at construction picks between them. Kind 0 takes appointment
 * details and fills the title, dates, name line, icons and badge. Kind 1 sets the subtitle text.
 * Any other kind takes a Boolean and, when it is true, shows a two-button dialog. Every branch
 * reads view fields that the fragment binds in onViewCreated, so instances must only receive
 * values after those views exist.
 */
package app.telnorel;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.appointment.model.AppointmentData;
import app.callback2.CallbackRouter;
import app.common.AlertDialogHelper;
import app.common2.FormatUtils;
import app.dispatch2.CallbackDispatcher;
import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Date;
import java.util.Objects;

public final class DetailsObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 for the details, 1 for the subtitle, and any other value
     * for the dialog flag.
     */
    public final int kind;
    public final ZenteRiaSummaryFragment fragment;

    public DetailsObserver(ZenteRiaSummaryFragment zenteRiaSummaryFragment, int kind) {
        this.kind = kind;
        this.fragment = zenteRiaSummaryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ZenteRiaSummaryFragment zenteRiaSummaryFragment = this.fragment;
                AppointmentData appointmentData = (AppointmentData) obj;
                int i = ZenteRiaSummaryFragment.NO_FLAG;
                Objects.requireNonNull(zenteRiaSummaryFragment);
                // A null details value leaves every view exactly as it was.
                if (appointmentData != null) {
                    String service = appointmentData.getService();
                    // Each field is applied only when it is present, so missing data keeps the
                    // layout's current content instead of blanking it.
                    if (!TextUtils.isEmpty(service)) {
                        zenteRiaSummaryFragment.titleView.setText(service);
                    }
                    Date startTime = appointmentData.getStartTime();
                    if (startTime != null) {
                        // Formats the date as day/month/two-digit year; an empty result is skipped
                        // as well.
                        String formatDateHebrew = FormatUtils.formatDateHebrew(startTime, "dd/MM/yy");
                        if (!TextUtils.isEmpty(formatDateHebrew)) {
                            zenteRiaSummaryFragment.dateView.setText(formatDateHebrew);
                        }
                    }
                    String clinic = appointmentData.getClinic();
                    String doctor = appointmentData.getDoctor();
                    // Joins clinic and doctor with one space only when both are non-empty. For
                    // example, clinic "A" with doctor "B" gives "A B", clinic "A" alone gives "A",
                    // and neither leaves the builder empty, so the name line is not touched.
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(clinic)) {
                        sb.append(clinic);
                        if (!TextUtils.isEmpty(doctor)) {
                            sb.append(" ");
                        }
                    }
                    if (!TextUtils.isEmpty(doctor)) {
                        sb.append(doctor);
                    }
                    if (!TextUtils.isEmpty(sb)) {
                        String string = zenteRiaSummaryFragment.getString(R.string.details_text_2, sb);
                        zenteRiaSummaryFragment.nameView.setText(string);
                        // Announces the new name line to screen readers as well as showing it.
                        zenteRiaSummaryFragment.nameView.announceForAccessibility(string);
                    }
                    String note = appointmentData.getNote();
                    // An exact match picks the first icon and its spoken description; any other
                    // non-empty note picks the second pair.
                    if (!TextUtils.isEmpty(note)) {
                        // The Hebrew letter code picks the gender icon
                        if ("\u05d6".equals(note)) {
                            zenteRiaSummaryFragment.genderIcon.setImageResource(R.drawable.ic_details_gender_icon);
                            zenteRiaSummaryFragment.genderIcon.setContentDescription(zenteRiaSummaryFragment.getString(R.string.accessibility_baby_boy));
                        } else {
                            zenteRiaSummaryFragment.genderIcon.setImageResource(R.drawable.ic_details_gender_icon_2);
                            zenteRiaSummaryFragment.genderIcon.setContentDescription(zenteRiaSummaryFragment.getString(R.string.accessibility_baby_girl));
                        }
                    }
                    int status = appointmentData.getStatus();
                    boolean isReminderSet = appointmentData.isReminderSet();
                    Date endTime = appointmentData.getEndTime();
                    // Unlike the start date, the formatted end date is used without checking
                    // whether it is empty.
                    if (endTime != null) {
                        String formatDateHebrew2 = FormatUtils.formatDateHebrew(endTime, "dd/MM/yy");
                        String string2 = zenteRiaSummaryFragment.getString(R.string.details_text, formatDateHebrew2);
                        zenteRiaSummaryFragment.dueDateView.setText(string2);
                    }
                    // Status 0 and status 1 each set an icon and a spoken description. Any other
                    // status hides both the status icon and the due date, including a due date set
                    // just above.
                    if (status == 0) {
                        zenteRiaSummaryFragment.statusIcon.setImageResource(R.drawable.ic_menu_status_icon_2);
                        zenteRiaSummaryFragment.statusIcon.setContentDescription(zenteRiaSummaryFragment.getString(R.string.accessibility_obnetec_sheli));
                    } else if (status != 1) {
                        zenteRiaSummaryFragment.statusIcon.setVisibility(View.GONE);
                        zenteRiaSummaryFragment.dueDateView.setVisibility(View.GONE);
                    } else {
                        zenteRiaSummaryFragment.statusIcon.setImageResource(R.drawable.ic_menu_status_icon);
                        zenteRiaSummaryFragment.statusIcon.setContentDescription(zenteRiaSummaryFragment.getString(R.string.accessibility_obnetec_zahav));
                    }
                    // The badge is visible only when a reminder is set, and gone otherwise.
                    zenteRiaSummaryFragment.badgeIcon.setVisibility(!isReminderSet ? View.GONE : View.VISIBLE);
                    // Only status -1 with no reminder goes on to hide the details container and
                    // the empty-state view; every other combination stops here.
                    if (status != -1 || isReminderSet) {
                        return;
                    }
                    zenteRiaSummaryFragment.detailsContainer.setVisibility(View.GONE);
                    zenteRiaSummaryFragment.emptyStateView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                ZenteRiaSummaryFragment zenteRiaSummaryFragment2 = this.fragment;
                // Sets the subtitle as given, with no emptiness check, unlike the other text
                // fields.
                zenteRiaSummaryFragment2.subtitleView.setText((String) obj);
                return;
            default:
                Fragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i2 = ZenteRiaSummaryFragment.NO_FLAG;
                Objects.requireNonNull(fragment);
                // Needs an explicit true and a non-null requireActivity(), which is passed to the builder. Null
                // or false shows nothing.
                if (bool != null && bool.booleanValue() && fragment.requireActivity() != null) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(fragment.requireActivity());
                    builder.iconResId = R.drawable.ic_summary_options_number;
                    builder.setTitle(R.string.melvi_rel_builderexit_dialog);
                    builder.setMessage(R.string.details_text_3);
                    DialogButton.Builder builder2 = new DialogButton.Builder(R.string.continue_next);
                    // The continue button routes to the fragment through handler code 24 and the
                    // second button through code 26; those handler classes decide what each button
                    // does.
                    builder2.listener = new CallbackRouter(fragment, 24);
                    builder.positiveButton = new DialogButton(builder2);
                    DialogButton.Builder builder3 = new DialogButton.Builder(R.string.details_dialog_button);
                    builder3.listener = new CallbackDispatcher(fragment, 26);
                    builder.negativeButton = new DialogButton(builder3);
                    AlertDialogHelper.show(builder);
                    return;
                }
                return;
        }
    }
}
