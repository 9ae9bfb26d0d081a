package com.renletix.obnetec.ui.userrequests.refund.createeditrequest;

/**
 * What the refund request presenter calls on its host activity.
 */
public interface CreateEditRefundRequestContract {

    interface View {
        /**
         * The upload option picked in the attachment sheet: 100 gallery, 101 camera, 103 file
         * picker.
         */
        void handleAction(int code);

        void onMessageShown(String tag);
    }
}
