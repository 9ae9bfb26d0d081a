package pilot;

import app.route.ScreenRoute;

import notes.NotesViewModel;

/**
 * Navigation that a screen hosting the doctor-request pilot flow offers to it: the router screen
 * for a transaction, and the places the flow may leave to. ObnetecAppointmentActivityMvvm
 * implements it.
 */
public interface DoctorRequestPilotNavigationApi {
    void openDoctorRequestRouter(String transactionId, ScreenRoute fragmentClass, boolean isSuccess);

    void navigateToAppointments();

    void navigateToHome();

    void navigateToMessages();

    void navigateToPrescriptions();

    void navigateToReferrals();

    void navigateToPelriTix();

    void navigateToLabResults();

    void navigateToDocuments();

    void navigateToPersonalArea();

    void navigateToNotice(NotesViewModel.NoticeKind state);

    void navigateBack();
}
