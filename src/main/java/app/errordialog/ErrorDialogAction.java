/*
 * Actions an error can carry; EXIT_ACTIVITY makes DialogClickListener finish the activity.
 */
package app.errordialog;

public enum ErrorDialogAction {
    DISMISS_ONLY,
    BACK_PREVIOUS_FRAGMENT,
    EXIT_ACTIVITY,
    BUBBLES_AND_LOGOUT,
    BUBBLES_WITHOUT_LOGOUT,
    GO_TO_STORE,
    GO_TO_SETTINGS,
    IN_APP_UPDATE_IMMEDIATE,
}
