/*
 * Translates a small set of integer error codes into five-digit shared mobile error codes and logs
 * them as technical events. Codes it does not know are dropped without any log.
 */
package app.telemetry;

import app.log.SharedMobileErrorType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorCodeReporter {

    public final static Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final void reportError(Integer errorCode, String valueString) {
            int mappedErrorCode;
            // Only 1, 2, 3, 4 and 6 are mapped, each to 50000 plus the code. Null, 5 and any other
            // value end at -1. For example, 3 becomes 50003 and is logged as the string "50003"
            // with valueString as the detail.
            if (errorCode == null || errorCode != 1) {
                if (errorCode == null || errorCode != 2) {
                    if (errorCode == null || errorCode != 3) {
                        if (errorCode == null || errorCode != 4) {
                            if (errorCode == null || errorCode != 6) {
                                mappedErrorCode = -1;
                            } else {
                                mappedErrorCode = 50006;
                            }
                        } else {
                            mappedErrorCode = 50004;
                        }
                    } else {
                        mappedErrorCode = 50003;
                    }
                } else {
                    mappedErrorCode = 50002;
                }
            } else {
                mappedErrorCode = 50001;
            }
            // -1 marks a code with no mapping, so nothing is logged for it.
            if (mappedErrorCode == -1) {
            } else {
                TechnicalEventLoggerModule.TechnicalEventLogger.logTechnicalEvent(
                        SharedMobileErrorType.SHARED_MOBILE_ERROR,
                        String.valueOf(mappedErrorCode),
                        valueString);
            }

        }
    }
}
