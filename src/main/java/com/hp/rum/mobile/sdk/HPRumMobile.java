/*
 * Lets app code report its own errors to the monitoring service. Each ReportError overload asks
 * the crash report sender from InfraFactory for a blank error message and marks it as type CUSTOM.
 * Depending on the overload, it then fills in the title, a details property or a stack trace, and
 * sends the message through RUMMonitorServiceAPI.sendCrashMessage. If the sender cannot generate a
 * message, the failure is logged and nothing is sent.
 */
package com.hp.rum.mobile.sdk;

import com.hp.rum.mobile.crashanalysis.CrashReportSender;
import com.hp.rum.mobile.rmactions.RMErrorMsg;
import com.hp.rum.mobile.rmservice.InfraFactory;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.hp.rum.mobile.utils.RLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RemoveMethodContent
public class HPRumMobile {
    public static void ReportError(String errorTitle, String details) {
        RMErrorMsg msg;
        try {
            msg = InfraFactory.getCrashReportSender(null).generateErrorMessage();
        } catch (CrashReportSender.CrashMessageGenerationException e) {
            RLog.logErrorWithException("Failed to create a crash message to handle JS error", e);
            return;
        }
        msg.setErrorType("CUSTOM");
        msg.setExceptionMessage(errorTitle);
        msg.setCustomProperty("details", details);

        RUMMonitorServiceAPI.sendCrashMessage(msg);
    }

    public static void ReportError(Throwable th) {
        RMErrorMsg msg;
        try {
            msg = InfraFactory.getCrashReportSender(null).generateErrorMessage();
        } catch (CrashReportSender.CrashMessageGenerationException e) {
            RLog.logErrorWithException("Failed to create a crash message to handle JS error", e);
            return;
        }
        msg.setErrorType("CUSTOM");
        msg.setExceptionMessage(th.getMessage());

        // The trace is printed into an in-memory buffer and turned into a string with the
        // platform's default charset, so the message carries the full trace text, including any
        // cause chain.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        th.printStackTrace(ps);
        msg.setStackTrace(baos.toString());

        RUMMonitorServiceAPI.sendCrashMessage(msg);
    }

    public static void ReportError(String errorTitle) {
        RMErrorMsg msg;
        try {
            msg = InfraFactory.getCrashReportSender(null).generateErrorMessage();
        } catch (CrashReportSender.CrashMessageGenerationException e) {
            RLog.logErrorWithException("Failed to create a crash message to handle JS error", e);
            return;
        }
        msg.setErrorType("CUSTOM");
        msg.setExceptionMessage(errorTitle);
        RUMMonitorServiceAPI.sendCrashMessage(msg);
    }
}
