/*
 * A fixed set of approval error dialogs, each holding string resource ids for title, message and
 * button text plus an icon resource that every constant shares.
 */
package appointment;

import com.renletix.obnetec.R;

public enum ApprovalErrorType {

    REQUEST_NOT_ACTIVE_600(R.string.retry_request_not_active_600, R.string.retry_request_not_active_600_2, R.string.screen_event_dialog_button),
    /**
     * Title and message use the same string resource, so the dialog shows that text twice.
     */
    JUVENILE_200(R.string.add_docs_juvenile_disclaimer_subtitle, R.string.add_docs_juvenile_disclaimer_subtitle, R.string.screen_event_dialog_button),
    SOMETHING_WENT_WRONG_ON_REQUEST_300(R.string.show_something_went_wrong_on_request_300, R.string.approval_error_type_something_went_wrong_on_request_300, R.string.try_again_something_went_wrong_on_request_300);


    public final int iconRes;
    public final int titleRes;
    public final int messageRes;
    public final int buttonRes;


    ApprovalErrorType(int titleRes, int messageRes, int buttonRes) {

        // The icon is not a constructor argument, so every constant gets this same drawable.
        iconRes = R.drawable.ic_summary_options_number;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;

    }

}
