/*
 * Reacts to values emitted by the appointment activity's LiveData streams, with one class serving
 * as several observers. The kind fixed at construction picks which branch of onChanged runs. That
 * branch casts the emitted value to the type it expects (Void, Boolean, a filters entity or a
 * String), so pairing a kind with the wrong stream fails with ClassCastException. Branches open
 * other screens through the activity, swap fragments into the container held by the activity's
 * appointmentApi navigator, show a dialog or toggle the loading view, all through the one activity
 * reference.
 */
package app.appointments3;

import androidx.fragment.app.FragmentTransaction;
import app.common.AlertDialogHelper;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.appointment.ui.AppointmentFragment;
import app.appointments.tracking.NavigateToBelvoLorFiltersEntity;
import app.appointments.visittype.AppointmentVisitTypeFragment;
import app.appointments.approval.AppointmentApprovalFragment;
import app.common2.Analytics;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import app.timeline2.TimelineFilterType;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import appointment.factory.SummaryFragmentFactory;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;

import java.util.Objects;

public final class AppointmentEventObserver implements Observer {
    /**
     * Activity whose navigator, view model, views and navigation helpers every branch reads; it is
     * fixed for the observer's lifetime.
     */
    public final ObnetecAppointmentActivityMvvm activity;
    /**
     * Selects the branch in onChanged: 0 to 6 have their own cases, and any other value falls to
     * the default branch.
     */
    public final int kind;

    public AppointmentEventObserver(ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm, int kind) {
        this.kind = kind;
        this.activity = obnetecAppointmentActivityMvvm;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm = this.activity;
                Void value = (Void) obj;
                NavigationManager navigationManager = obnetecAppointmentActivityMvvm.sessionManager;
                Objects.requireNonNull(navigationManager);
                // The deep-link request for the strong-authentication guide is issued first, and
                // then the main screen is opened with an empty Bundle. The Void value itself
                // carries nothing.
                navigationManager.openDeepLinkScreen(obnetecAppointmentActivityMvvm, Destination.SERVICE_GUIDE_STRONG_AUTHENTICATION, R.id.open_deep_link_screen, null);
                obnetecAppointmentActivityMvvm.openMainScreen(new Bundle());
                return;
            case 1:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm2 = this.activity;
                Boolean bool = (Boolean) obj;
                int memberIdCode = obnetecAppointmentActivityMvvm2.viewModel.sessionData.getMemberIdCode();
                String memberId = obnetecAppointmentActivityMvvm2.viewModel.sessionData.getMemberId();
                // A null Boolean is handled like false and shows the time-selection
                // AppointmentFragment; only an explicit true leads to the visit-type fragment
                // below.
                if (bool == null || !bool.booleanValue()) {
                    EligibilityFragmentNavigator navigator = obnetecAppointmentActivityMvvm2.appointmentApi;
                    Objects.requireNonNull(navigator);
                    AppointmentFragment newInstance = AppointmentFragment.newInstance(memberIdCode, memberId);
                    FragmentTransaction transaction = navigator.fragmentManager.beginTransaction();
                    // replace removes whatever fragment is in the navigator's container, and
                    // without addToBackStack, Back does not return to it. The tag lets the
                    // fragment be looked up later with findFragmentByTag.
                    transaction.replace(navigator.containerId, newInstance, "AppointmentTimeSelectionFragment");
                    transaction.commit();
                    return;
                }
                EligibilityFragmentNavigator navigator2 = obnetecAppointmentActivityMvvm2.appointmentApi;
                Objects.requireNonNull(navigator2);
                int i3 = AppointmentVisitTypeFragment.DEFAULT_INDEX;
                // The session's member id code and id travel as fragment arguments, which the
                // framework restores when it recreates the fragment.
                Bundle f = AlertDialogHelper.bundleOf("ARG_MEMBER_ID_CODE", memberIdCode, "ARG_MEMBER_ID", memberId);
                Fragment visitTypeFragment = new AppointmentVisitTypeFragment();
                visitTypeFragment.setArguments(f);
                FragmentTransaction transaction2 = navigator2.fragmentManager.beginTransaction();
                transaction2.replace(navigator2.containerId, visitTypeFragment, "AppointmentVisitTypeFragment");
                transaction2.commit();
                return;
            case 2:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm3 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i4 = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                Objects.requireNonNull(obnetecAppointmentActivityMvvm3);
                // Unlike kinds 1 and 3, the Boolean is unboxed with no null check, so a null value
                // throws NullPointerException; false shows nothing.
                if (bool2.booleanValue()) {
                    // The positive button is built from the contact-number string with an
                    // ErrorDialogListener, and the negative one from the cancel string with a
                    // PhoneDialogListener; both listeners get this activity and the argument 1.
                    DialogButton.Builder builder = new DialogButton.Builder(R.string.video_call_default_contact_number);
                    builder.listener = new ErrorDialogListener(obnetecAppointmentActivityMvvm3, 1);
                    DialogButton dialogButton = new DialogButton(builder);
                    DialogButton.Builder builder2 = new DialogButton.Builder(R.string.common_cancel);
                    builder2.listener = new PhoneDialogListener(obnetecAppointmentActivityMvvm3, 1);
                    DialogButton dialogButton2 = new DialogButton(builder2);
                    CustomDialog.Builder builder3 = new CustomDialog.Builder(obnetecAppointmentActivityMvvm3);
                    builder3.iconResId = R.drawable.ic_video_call_error;
                    builder3.setTitle(R.string.event_timeline_video_consult_dialog_error_title);
                    builder3.setMessage(R.string.event_timeline_video_consult_dialog_error_body);
                    builder3.positiveButton = dialogButton;
                    builder3.negativeButton = dialogButton2;
                    CustomDialog customDialog = new CustomDialog(builder3);
                    // The dismiss listener is attached before show(), so it is already in place
                    // however the dialog closes.
                    customDialog.setOnDismissListener(new DismissListener(obnetecAppointmentActivityMvvm3, 0));
                    customDialog.show();
                    return;
                }
                return;
            case 3:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm4 = this.activity;
                Boolean bool3 = (Boolean) obj;
                int i5 = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                Objects.requireNonNull(obnetecAppointmentActivityMvvm4);
                // null or false ends loading: the animation is paused only if it is running, and
                // then the content view is hidden. true makes the view visible first and calls
                // playAnimation only when nothing is playing, so repeated true values do not
                // restart it.
                if (bool3 == null || !bool3.booleanValue()) {
                    if (obnetecAppointmentActivityMvvm4.loadingAnimation.isAnimating()) {
                        obnetecAppointmentActivityMvvm4.loadingAnimation.pauseAnimation();
                    }
                    obnetecAppointmentActivityMvvm4.contentView.setVisibility(View.GONE);
                    return;
                }
                obnetecAppointmentActivityMvvm4.contentView.setVisibility(View.VISIBLE);
                if (!obnetecAppointmentActivityMvvm4.loadingAnimation.isAnimating()) {
                    obnetecAppointmentActivityMvvm4.loadingAnimation.playAnimation();
                    return;
                }
                return;
            case 4:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm5 = this.activity;
                NavigateToBelvoLorFiltersEntity navigateToBelvoLorFiltersEntity = (NavigateToBelvoLorFiltersEntity) obj;
                int i6 = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                Objects.requireNonNull(obnetecAppointmentActivityMvvm5);
                // Every field of the emitted entity goes straight into the launcher's intent, and
                // startActivity runs before the optional finish below.
                obnetecAppointmentActivityMvvm5.startActivity(FlutterBelvoLorFiltersActivity.Launcher.createIntent(obnetecAppointmentActivityMvvm5, navigateToBelvoLorFiltersEntity.memberId, navigateToBelvoLorFiltersEntity.memberIdCode, navigateToBelvoLorFiltersEntity.waitingListStatus, navigateToBelvoLorFiltersEntity.entityId, navigateToBelvoLorFiltersEntity.providerDetails, navigateToBelvoLorFiltersEntity.defaultPreference, navigateToBelvoLorFiltersEntity.appointmentSelectedDate));
                // When isFinishAppointmentActivity is set, the activity closes itself, so Back
                // from the filters screen does not come back here.
                if (navigateToBelvoLorFiltersEntity.isFinishAppointmentActivity) {
                    obnetecAppointmentActivityMvvm5.finish();
                    return;
                }
                return;
            case 5:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm6 = this.activity;
                Void value2 = (Void) obj;
                int i7 = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                // The fixed package-style string and the activity are handed to
                // Analytics.openAppPage; the Void value carries no data.
                Analytics.openAppPage("com.example.videoapp", obnetecAppointmentActivityMvvm6);
                return;
            case 6:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm7 = this.activity;
                // The emitted String is the chapter code, which is stored next to the member ids
                // under EXTRA_CHAPTER_CODE.
                String chapterCode = (String) obj;
                int memberIdCode2 = obnetecAppointmentActivityMvvm7.viewModel.sessionData.getMemberIdCode();
                String memberId2 = obnetecAppointmentActivityMvvm7.viewModel.sessionData.getMemberId();
                EligibilityFragmentNavigator navigator3 = obnetecAppointmentActivityMvvm7.appointmentApi;
                SummaryFragmentFactory summaryFragmentFactory = obnetecAppointmentActivityMvvm7.featureFlags;
                Objects.requireNonNull(navigator3);
                int i8 = AppointmentApprovalFragment.ZERO;
                Bundle f2 = AlertDialogHelper.bundleOf("EXTRA_MEMBER_ID_CODE", memberIdCode2, "EXTRA_MEMBER_ID", memberId2);
                f2.putString("EXTRA_CHAPTER_CODE", chapterCode);
                // The approval fragment comes from the featureFlags object's
                // instantiate(ClassLoader, String) call rather than a constructor, and it receives
                // its arguments before the transaction commits.
                Fragment instantiate2 = summaryFragmentFactory.instantiate(AppointmentApprovalFragment.class.getClassLoader(), AppointmentApprovalFragment.class.getName());
                instantiate2.setArguments(f2);
                FragmentTransaction transaction3 = navigator3.fragmentManager.beginTransaction();
                transaction3.replace(navigator3.containerId, instantiate2, "ObnetecAppointmentApprovalFragment");
                // Only this branch adds a back-stack entry (unnamed), so Back pops the approval
                // fragment and restores the one it replaced.
                transaction3.addToBackStack(null);
                transaction3.commit();
                return;
            default:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm8 = this.activity;
                Void value3 = (Void) obj;
                int i9 = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                Objects.requireNonNull(obnetecAppointmentActivityMvvm8);
                Bundle bundle = new Bundle();
                // Any kind outside 0 to 6 opens the main screen with the APPOINTMENT_ALL timeline
                // filter stored under the e_launch_tl key. Kind 0 also calls openMainScreen, but
                // with an empty Bundle.
                bundle.putSerializable("e_launch_tl", TimelineFilterType.APPOINTMENT_ALL);
                obnetecAppointmentActivityMvvm8.openMainScreen(bundle);
                return;
        }
    }
}
