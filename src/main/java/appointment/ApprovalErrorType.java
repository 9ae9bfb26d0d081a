package appointment;

/**
 * Every constant shares one icon. JUVENILE_200 uses the same resource for both title and message.
 */
public enum ApprovalErrorType {

    REQUEST_NOT_ACTIVE_600(2132018832, 2132018837, 2132018078),
    JUVENILE_200(2132017315, 2132017315, 2132018078),
    SOMETHING_WENT_WRONG_ON_REQUEST_300(2132018836, 2132018833, 2132018834);


    public final int iconRes;
    public final int titleRes;
    public final int messageRes;
    public final int buttonRes;


    /**
     * Argument order is title, message, then button.
     */
    ApprovalErrorType(int titleRes, int messageRes, int buttonRes) {

        iconRes = 2131231115;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;

    }

}
