/*
 * Turns a JSON string from the web page into a TCWebCallback holding either a command or an error.
 * The "status" field picks the branch: "success" reads the "command" field, and "error" reads
 * "error_code". The matching enum constant then copies its details (login, password and options,
 * or description and timestamp) from the same JSON object into fields on the constant itself.
 * Those values stay on the constant until its next updateInfo call, so they must be read from the
 * callback before another message is parsed. Parse failures yield an empty callback instead of an
 * exception.
 */
package com.vc.gui.logic.web;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCommandsHandler {

    /**
     * Holds at most one of a command or an error, because the public constructors set only one of
     * them; the no-argument form holds neither.
     */
    public static final class TCWebCallback {
        private final WebCommand mWebCommand;
        private final WebError mWebError;

        private TCWebCallback(final WebCommand webCommand, final WebError webError) {
            mWebCommand = webCommand;
            mWebError = webError;
        }

        public TCWebCallback() {
            this(null, null);
        }

        public TCWebCallback(final WebError webError) {
            this(null, webError);
        }

        public TCWebCallback(final WebCommand webCommand) {
            this(webCommand, null);
        }

        /**
         * This is false only for the empty callback that parseWebCallback returns when status is
         * missing, unknown or unparsable. A callback holding NONE or UNKNOWN still counts as
         * valid.
         */
        public boolean isValid() {
            return mWebCommand != null || mWebError != null;
        }

        public WebCommand getWebCommand() {
            return mWebCommand;
        }

        public WebError getWebError() {
            return mWebError;
        }
    }

    /**
     * Maps the JSON "status" value: "success" maps to COMMAND and "error" to ERROR.
     */
    public static enum WebResponseType {
        NONE(null),
        UNKNOWN(null),
        ERROR("error"),   // status
        COMMAND("success");   // status

        private final String mStringValue;

        WebResponseType(final String stringValue) {
            mStringValue = stringValue;
        }

        public String getStringValue() {
            return mStringValue;
        }

        /**
         * A null or empty input gives NONE. A non-empty input that matches no value gives UNKNOWN;
         * for example, "pending" maps to UNKNOWN.
         */
        public static WebResponseType getType(final String stringValue) {
            WebResponseType ret = NONE;
            if (!TextUtils.isEmpty(stringValue)) {
                ret = UNKNOWN;
                final WebResponseType[] all = WebResponseType.values();
                for (final WebResponseType curAction : all) {
                    final String curStringValue = curAction.getStringValue();
                    // NONE and UNKNOWN carry null values, so they are skipped and can never be
                    // matched by text.
                    if (!TextUtils.isEmpty(curStringValue) && stringValue.equals(curStringValue)) {
                        ret = curAction;
                        break;
                    }
                }
            }
            return ret;
        }
    }

    /**
     * Error codes are matched as exact strings from "error_code", for example "408" gives
     * WRONG_TIMESTAMP. Each constant also carries the description and timestamp from the last
     * message that named it.
     */
    public static enum WebError {
        NONE(null),
        UNKNOWN(null),
        WRONG_TIMESTAMP("408"),
        WRONG_HASH_ARG("400"),
        OPERATION_CANCELED("418"),

        ;

        private static final String ERROR_DESC = "error_desc";
        private static final String TIMESTAMP = "timestamp";

        private final String mStringValue;
        private String mDesription;
        /**
         * A value of -1 means no timestamp was read.
         */
        private long mTimestamp = -1;

        WebError(final String stringValue) {
            mStringValue = stringValue;
        }

        public String getStringValue() {
            return mStringValue;
        }

        public static WebError getType(final String stringValue) {
            WebError ret = NONE;
            if (!TextUtils.isEmpty(stringValue)) {
                ret = UNKNOWN;
                final WebError[] all = WebError.values();
                for (final WebError curAction : all) {
                    final String curStringValue = curAction.getStringValue();
                    if (!TextUtils.isEmpty(curStringValue) && stringValue.equals(curStringValue)) {
                        ret = curAction;
                        break;
                    }
                }
            }
            return ret;
        }

        /**
         * All fields are reset first, so keys missing from the JSON leave null and -1 rather than
         * values from an earlier message. If "timestamp" is not numeric, getLong throws, and the
         * description read just before it is kept while the timestamp stays -1.
         */
        public void updateInfo(final JSONObject errorJson) {
            mDesription = null;
            mTimestamp = -1;
            try {
                if (errorJson.has(ERROR_DESC)) {
                    mDesription = errorJson.getString(ERROR_DESC);
                }
                if (errorJson.has(TIMESTAMP)) {
                    final long timestamp = errorJson.getLong(TIMESTAMP);
                    mTimestamp = timestamp;
                }
            } catch (JSONException e) {
                Log.w(TAG, "failed parse web error");
            }

        }

        public String getDesription() {
            return mDesription;
        }

        public long getTimestamp() {
            return mTimestamp;
        }

        /**
         * Only WRONG_TIMESTAMP has a rule: it needs a timestamp of 0 or more. For example,
         * {"status":"error","error_code":"408","timestamp":5} is valid, but the same message
         * without a timestamp is not. Every other error is always valid.
         */
        public boolean isValid() {
            boolean ret = true;
            final WebError action = this;
            switch (action) {
                case WRONG_TIMESTAMP: {
                    ret = mTimestamp >= 0;
                    break;
                }
                default: {
                    break;
                }
            }

            return ret;
        }

    }

    /**
     * Command names are matched as exact strings from the "command" field. Credentials and option
     * flags are stored on the constant by updateInfo.
     */
    public static enum WebCommand {
        NONE(null),
        UNKNOWN(null),
        AUTHORIZE("authorize"),   // command
        CLOSE_BROWSER("closeBrowser"),   // command
        ;

        private static final String LOGIN = "login";
        private static final String PASSWORD = "password";
        private static final String OPTIONS = "options";

        private static final String FIRST_LOGIN = "first_login";
        private static final String REGISTRATION = "registration";

        private final String mStringValue;

        private String mLogin;
        private String mPassword;

        private boolean mFirstLogin;
        private boolean mRegistration;

        WebCommand(final String stringValue) {
            mStringValue = stringValue;
        }

        public String getStringValue() {
            return mStringValue;
        }

        public static WebCommand getType(final String stringValue) {
            WebCommand ret = NONE;
            if (!TextUtils.isEmpty(stringValue)) {
                ret = UNKNOWN;
                final WebCommand[] all = WebCommand.values();
                for (final WebCommand curAction : all) {
                    final String curStringValue = curAction.getStringValue();
                    if (!TextUtils.isEmpty(curStringValue) && stringValue.equals(curStringValue)) {
                        ret = curAction;
                        break;
                    }
                }
            }
            return ret;
        }

        /**
         * Resets the login, password and both flags, then reads whichever keys are present, so a
         * message without "options" leaves both flags false.
         */
        public void updateInfo(final JSONObject commandJson) {
            mLogin = null;
            mPassword = null;
            mFirstLogin = false;
            mRegistration = false;
            try {
                if (commandJson.has(LOGIN)) {
                    mLogin = commandJson.getString(LOGIN);
                }
                if (commandJson.has(PASSWORD)) {
                    mPassword = commandJson.getString(PASSWORD);
                }
                // The options are matched by substring, so "first_login,registration" sets both
                // flags, and any other text containing either word sets that flag too.
                if (commandJson.has(OPTIONS)) {
                    final String optionsString = commandJson.getString(OPTIONS);
                    if (!TextUtils.isEmpty(optionsString)) {
                        mFirstLogin = optionsString.contains(FIRST_LOGIN);
                        mRegistration = optionsString.contains(REGISTRATION);
                    }
                }
            } catch (JSONException e) {
                Log.w(TAG, "failed parse web command");
            }
        }

        /**
         * Only AUTHORIZE has a rule: it needs a non-empty login and password. Other commands,
         * including NONE and UNKNOWN, always pass.
         */
        public boolean isValid() {
            boolean ret = true;
            final WebCommand action = this;
            switch (action) {
                case AUTHORIZE:
                    ret = !TextUtils.isEmpty(mLogin) && !TextUtils.isEmpty(mPassword);
                    break;
                default:
                    break;
            }

            return ret;
        }

        public String getLogin() {
            return mLogin;
        }

        public String getPassword() {
            return mPassword;
        }

        public boolean isFirstLogin() {
            return mFirstLogin;
        }

        public boolean isRegistration() {
            return mRegistration;
        }
    }

    //region Constants

    private static final String TAG = WebCommandsHandler.class.getSimpleName();

    private static final String RESPONSE_TYPE = "status";
    private static final String COMMAND = "command";

    private static final String ERROR_CODE = "error_code";

    //endregion

    public TCWebCallback parseWebCallback(final String jsonString) {
        // The default is the empty, invalid callback, returned when status is missing or
        // unrecognised or when the JSON cannot be parsed.
        TCWebCallback ret = new TCWebCallback();

        try {
            final JSONObject jObj = new JSONObject(jsonString);
            if (jObj.has(RESPONSE_TYPE)) {
                final String actionTypeString = jObj.getString(RESPONSE_TYPE);
                final WebResponseType responseType = WebResponseType.getType(actionTypeString);
                switch (responseType) {
                    case COMMAND: {
                        // A success message without a "command" key resolves to WebCommand.NONE,
                        // which is still wrapped and returned. For example,
                        // {"status":"success","command":"authorize","login":"a","password":"b"}
                        // gives AUTHORIZE with both credentials set and both flags false.
                        final String commandStatusString = jObj.has(COMMAND) ? jObj.getString(COMMAND) : null;
                        final WebCommand result = WebCommand.getType(commandStatusString);
                        // The whole message object is passed, so the credentials and options sit
                        // at the top level next to "status".
                        result.updateInfo(jObj);
                        ret = new TCWebCallback(result);
                        break;
                    }
                    case ERROR: {
                        // Without an "error_code" key the result stays WebError.NONE and its
                        // stored details are not reset.
                        WebError result = WebError.NONE;
                        if (jObj.has(ERROR_CODE)) {
                            final String errorStatusString = jObj.getString(ERROR_CODE);
                            result= WebError.getType(errorStatusString);
                            result.updateInfo(jObj);
                        }
                        ret = new TCWebCallback(result);
                        break;
                    }
                    // UNKNOWN and NONE response types fall through here and keep the empty
                    // default.
                    default:
                        break;
                }
            }

        } catch (final JSONException e) {
            Log.w(TAG, "failed parse web response");
        }
        return ret;
    }
}
