/*
 * Turns LiveData values into dialogs, view-model calls and visibility changes on the appointment
 * fragment, with kind choosing which value a given instance handles. Each instance casts the
 * incoming object to the type its kind expects: a Date, a Boolean or an Integer, while kind 1
 * ignores the value. A date kind feeds the chosen date into the galsalin dialog flow. Two kinds
 * open dialogs through DialogUtils with listeners from this package, one collapses or expands a
 * section, and the default kind switches the calendar area between availability, error, no-results
 * and blocked layouts.
 */
package app.appointment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.galsalin.NextDialogStepRequestBody;

import java.util.Date;

import app.appointments.approval.ShowHandler;
import app.juniper.ConnectionStrength;
import app.common2.DialogUtils;
import app.common2.FormatUtils;
import app.appointments.future.DialogShowListener;
import galrito.GalsalinDialogViewModel;

/*
    Observer for handling screen content state changes.
 */
public final class ContentStateObserver implements Observer<Object> {
    public final AppointmentFragment owner;
    /**
     * Fixed at construction. It must match the value type of the LiveData this observer is
     * attached to, or the cast in onChanged throws ClassCastException.
     */
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        AppointmentFragment owner = this.owner;
        switch (this.kind) {
            case 0: {
                // The date is stored on the dialog view model before the step is sent, so the
                // stored selection is already set when the request goes out.
                Date date = (Date) obj;
                GalsalinDialogViewModel dialogViewModel = owner.galsalinFlowViewModel;
                dialogViewModel.selectedDate = date;
                // The pattern gives a 12-digit string: four-digit year, then month, day, 24-hour
                // hour and minute, each two digits. This string is the third argument of the step
                // body, next to the session id and the fixed string.
                String formattedDate = FormatUtils.formatDate(date, "yyyyMMddHHmm");
                dialogViewModel.sendStep(new NextDialogStepRequestBody(dialogViewModel.sessionId, "bf48b97ef608df72f22c6e4070e0434d", formattedDate), null);
                return;
            }
            case 1: {
                // The session type decides the dialog body. A STRONG session gets body text_3 plus
                // an extra button labelled text_2. Any other type gets body text_4 and -1 in the
                // extra-button slot instead of a resource id.
                boolean strong = owner.appointmentMapper.getSession().type == ConnectionStrength.STRONG;
                int bodyRes = strong ? R.string.content_state_text_3 : R.string.content_state_text_4;
                int extraButtonRes = strong ? R.string.content_state_text_2 : -1;
                DialogUtils.showDialogWithShowListener(owner.getActivity(), R.string.content_state_text, -1, bodyRes, extraButtonRes,
                        new SingleSelectionConfirmListener(owner), null, R.drawable.ic_content_state, new ShowHandler(owner, 2));
                return;
            }
            case 2: {
                // The dialog opens only on true. On false nothing happens, so hiding is left to
                // the dialog's own listeners.
                Boolean show = (Boolean) obj;
                if (show) {
                    DialogUtils.showDialogWithShowListener(owner.getActivity(), R.string.content_state_text_5, -1, R.string.content_state_text_6, -1,
                            new DialogActionCallback(owner), null, R.drawable.ic_content_state_2, new DialogShowListener(owner, 2));
                }
                return;
            }
            case 3: {
                Boolean expanded = (Boolean) obj;
                // A null value is treated like false, so the section starts collapsed until true
                // arrives. Text, icon, content and divider always change together.
                if (expanded != null && expanded) {
                    owner.toggleText.setText(owner.getString(R.string.content_state_owner));
                    owner.setToggleIcon(R.drawable.ic_content_state_toggle_icon_2);
                    owner.expandedContent.setVisibility(View.VISIBLE);
                    owner.expandedDivider.setVisibility(View.VISIBLE);
                } else {
                    owner.toggleText.setText(owner.getString(R.string.content_state_owner_2));
                    owner.setToggleIcon(R.drawable.ic_content_state_toggle_icon);
                    owner.expandedContent.setVisibility(View.GONE);
                    owner.expandedDivider.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                Integer state = (Integer) obj;
                // A null state leaves every view as it is. Any non-null state first makes
                // statusTitle visible, and the inner switch may hide it again.
                if (state != null) {
                    owner.statusTitle.setVisibility(View.VISIBLE);
                    // Each state shows its own panel and hides the others. States 3 and 4 also
                    // hide the calendar header, month title and month arrows. No branch here makes
                    // those visible again, so after 3 or 4 they stay hidden as far as this
                    // observer goes.
                    switch (state) {
                        case 1:
                            owner.noAvailabilityView.setVisibility(View.VISIBLE);
                            owner.errorView.setVisibility(View.GONE);
                            owner.noResultsView.setVisibility(View.GONE);
                            owner.blockedView.setVisibility(View.GONE);
                            owner.blockedActionButton.setVisibility(View.GONE);
                            break;
                        case 2:
                            owner.errorView.setVisibility(View.VISIBLE);
                            TextView errorText = owner.errorText;
                            // The error text is spoken for accessibility users when the error
                            // panel appears, since a visibility change alone may not be announced.
                            errorText.announceForAccessibility(errorText.getText());
                            owner.noResultsView.setVisibility(View.GONE);
                            owner.noAvailabilityView.setVisibility(View.GONE);
                            owner.blockedView.setVisibility(View.GONE);
                            owner.blockedActionButton.setVisibility(View.GONE);
                            break;
                        case 3:
                            owner.noResultsView.setVisibility(View.VISIBLE);
                            owner.calendarHeader.setVisibility(View.GONE);
                            owner.monthTitle.setVisibility(View.GONE);
                            owner.previousMonthButton.setVisibility(View.GONE);
                            owner.nextMonthButton.setVisibility(View.GONE);
                            owner.errorView.setVisibility(View.GONE);
                            owner.noAvailabilityView.setVisibility(View.GONE);
                            owner.blockedView.setVisibility(View.GONE);
                            owner.blockedActionButton.setVisibility(View.GONE);
                            break;
                        case 4:
                            // Only the blocked state overwrites the status title text and also
                            // hides the evvaTroContainer.
                            owner.statusTitle.setText(R.string.content_state_status_title);
                            owner.blockedView.setVisibility(View.VISIBLE);
                            owner.blockedActionButton.setVisibility(View.VISIBLE);
                            owner.calendarHeader.setVisibility(View.GONE);
                            owner.monthTitle.setVisibility(View.GONE);
                            owner.previousMonthButton.setVisibility(View.GONE);
                            owner.nextMonthButton.setVisibility(View.GONE);
                            owner.evvaTroContainer.setVisibility(View.GONE);
                            owner.errorView.setVisibility(View.GONE);
                            owner.noAvailabilityView.setVisibility(View.GONE);
                            owner.noResultsView.setVisibility(View.GONE);
                            break;
                        default:
                            // Any state outside 1 to 4, for example 0, hides all four panels, the
                            // blocked button and the status title again, undoing the
                            // setVisibility(VISIBLE) above.
                            owner.noAvailabilityView.setVisibility(View.GONE);
                            owner.errorView.setVisibility(View.GONE);
                            owner.noResultsView.setVisibility(View.GONE);
                            owner.blockedView.setVisibility(View.GONE);
                            owner.blockedActionButton.setVisibility(View.GONE);
                            owner.statusTitle.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
    }

    public ContentStateObserver(AppointmentFragment owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }
}
