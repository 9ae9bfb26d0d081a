/*
 * Converts a raw dialog-step response into a typed GalsalinDialogStep in two passes. The first
 * pass collects the names of absent required fields into one string; if that string is not empty,
 * it throws EssentialParamMissingException carrying the string and the raw response. The second
 * pass runs only after validation succeeds. It picks the step class from the dialog type and fills
 * it, and it builds a step only when errorCode is "00", otherwise returning null.
 */
package app.galsalin;

import app.parcel.ViewUtils;

import app.common2.FormatUtils;

import kotlin.text.StringsKt;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.galsalin.AppointmentStep;
import com.renletix.obnetec.api.model.galsalin.NextDialogStepResponseRaw;
import com.renletix.obnetec.api.model.galsalin.GalsalinAppointment;
import com.renletix.obnetec.api.model.galsalin.GalsalinAppointmentRaw;
import com.renletix.obnetec.api.model.galsalin.GalsalinButton;
import com.renletix.obnetec.api.model.galsalin.GalsalinDay;
import com.renletix.obnetec.api.model.galsalin.GalsalinDayRaw;
import com.renletix.obnetec.api.model.galsalin.GalsalinDaysRaw;
import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;
import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStepRaw;
import com.renletix.obnetec.api.model.galsalin.GalsalinMonthsRaw;
import com.renletix.obnetec.api.model.galsalin.GalsalinOptions;
import com.renletix.obnetec.api.model.galsalin.GalsalinOptionsRaw;
import com.renletix.obnetec.api.model.galsalin.GalsalinScreenWithBottomButtonRaw;
import com.renletix.obnetec.api.model.galsalin.OptionsStep;
import com.renletix.obnetec.api.model.galsalin.ScreenWithBottomButtonStep;
import com.renletix.obnetec.api.model.galsalin.StepDetailsRaw;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;

import io.reactivex.functions.Function;

public final class GalsalinStepMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        String str;
        // The cast assumes the input is a NextDialogStepResponseRaw; any other type fails with
        // ClassCastException before any check runs.
        NextDialogStepResponseRaw nextDialogStepResponseRaw = (NextDialogStepResponseRaw) obj;
        Intrinsics.checkNotNullParameter(nextDialogStepResponseRaw, "responseRaw");
        if (nextDialogStepResponseRaw.getStepDetails() == null) {
            str = "stepDetails";
        } else {
            if (nextDialogStepResponseRaw.getStepDetails().getDialogStep() == null) {
                str = "dialogStep";
            } else {
                String stepType = nextDialogStepResponseRaw.getStepDetails().getDialogStep().getType();
                // Exactly seven types are accepted; a null or any other type records "type", so
                // the later switch only ever sees these values.
                if (stepType != null && (Intrinsics.areEqual(stepType, "end") || Intrinsics.areEqual(stepType, "appoint")
                        || Intrinsics.areEqual(stepType, "options") || Intrinsics.areEqual(stepType, "field")
                        || Intrinsics.areEqual(stepType, "date") || Intrinsics.areEqual(stepType, "date_hour")
                        || Intrinsics.areEqual(stepType, "hour"))) {
                    GalsalinDialogStepRaw dialogStep = nextDialogStepResponseRaw.getStepDetails().getDialogStep();
                    String type = dialogStep.getType();
                    String missingField;
                    if (type != null) {
                        // Each type names the sub-object it needs; "end" needs none and lands in
                        // default with an empty result. Within a type only the first missing level
                        // is reported, e.g. options present but with an empty buttonList gives
                        // "options.buttonList".
                        switch (type) {
                            case "options":
                                if (dialogStep.getOptions() == null) {
                                    missingField = "options";
                                } else if (dialogStep.getOptions().getButtonList() != null && !dialogStep.getOptions().getButtonList().isEmpty()) {
                                    missingField = "";
                                } else {
                                    missingField = "options.buttonList";
                                }
                                break;
                            case "appoint":
                                if (dialogStep.getAppointment() == null) {
                                    missingField = "appointment";
                                } else if (dialogStep.getAppointment().getMonths() == null) {
                                    missingField = "appointment.months";
                                } else if (dialogStep.getAppointment().getDays() == null) {
                                    missingField = "appointment.days";
                                } else {
                                    // Unlike the other cases, all three month fields are checked,
                                    // and each missing firstMonth or lastMonth is appended after a
                                    // " | " separator; appointment.days itself is checked, but its
                                    // day list may still be null.
                                    String monthsMissing;
                                    if (dialogStep.getAppointment().getMonths().getViewMonth() == null) {
                                        monthsMissing = "appointment.months.viewMonth";
                                    } else {
                                        monthsMissing = "";
                                    }
                                    if (dialogStep.getAppointment().getMonths().getFirstMonth() == null) {
                                        monthsMissing = ViewUtils.concat(monthsMissing, " | appointment.months.firstMonth");
                                    }
                                    if (dialogStep.getAppointment().getMonths().getLastMonth() == null) {
                                        monthsMissing = ViewUtils.concat(monthsMissing, " | appointment.months.lastMonth");
                                    }
                                    missingField = monthsMissing;
                                }
                                break;
                            case "date_hour":
                                if (dialogStep.getDateWithHour() == null) {
                                    missingField = "dateWithHour";
                                } else if (dialogStep.getDateWithHour().getButtonText() == null) {
                                    missingField = "dateWithHour.buttonText";
                                } else {
                                    missingField = "";
                                }
                                break;
                            case "date":
                                if (dialogStep.getDate() == null) {
                                    missingField = "date";
                                } else if (dialogStep.getDate().getButtonText() == null) {
                                    missingField = "date.buttonText";
                                } else {
                                    missingField = "";
                                }
                                break;
                            case "hour":
                                if (dialogStep.getHour() == null) {
                                    missingField = "hour";
                                } else if (dialogStep.getHour().getButtonText() == null) {
                                    missingField = "hour.buttonText";
                                } else {
                                    missingField = "";
                                }
                                break;
                            case "field":
                                if (dialogStep.getInputText() == null) {
                                    missingField = "inputText";
                                } else if (dialogStep.getInputText().getButtonText() == null) {
                                    missingField = "inputText.buttonText";
                                } else {
                                    missingField = "";
                                }
                                break;
                            default:
                                missingField = "";
                                break;
                        }
                    } else {
                        missingField = "";
                    }
                    // The per-type result seeds str; an empty result means the dialog step passed
                    // its checks.
                    str = ViewUtils.concat("", missingField);
                } else {
                    str = "type";
                }
            }
            String sessionId = nextDialogStepResponseRaw.getStepDetails().getSessionId();
            // An empty sessionId counts as missing. A separator is added only when something is
            // already recorded, so a null dialogStep together with sessionId "" gives "dialogStep
            // | sessionId".
            if (sessionId == null || sessionId.length() == 0) {
                if (str.length() > 0) {
                    str = ViewUtils.concat(str, " | ");
                }
                str = ViewUtils.concat(str, "sessionId");
            }
        }
        // Any recorded name aborts mapping here; the exception carries both the list of names and
        // the raw response.
        if (str.length() > 0) {
            throw new EssentialParamMissingException(str, nextDialogStepResponseRaw);
        }
        // These non-null checks cannot fail after the validation above, which proved that
        // stepDetails, sessionId, dialogStep and type are present.
        StepDetailsRaw stepDetails = nextDialogStepResponseRaw.getStepDetails();
        Intrinsics.checkNotNull(stepDetails);
        String sessionId2 = stepDetails.getSessionId();
        Intrinsics.checkNotNull(sessionId2);
        GalsalinDialogStepRaw dialogStep2 = stepDetails.getDialogStep();
        Intrinsics.checkNotNull(dialogStep2);
        String type2 = dialogStep2.getType();
        Intrinsics.checkNotNull(type2);
        // Optional texts default to empty strings, so the step constructors get "" rather than
        // null for message, errorMessage and errorCode.
        String message = stepDetails.getMessage();
        if (message == null) {
            message = "";
        }
        String errorMessage = stepDetails.getErrorMessage();
        if (errorMessage == null) {
            errorMessage = "";
        }
        String errorCode = stepDetails.getErrorCode();
        if (errorCode == null) {
            errorCode = "";
        }
        // Only errorCode "00" produces a step; a missing code becomes "" and so leads to the null
        // return at the end.
        boolean areEqual = Intrinsics.areEqual("00", errorCode);
        Date date = null;
        // A scheduled-appointment marker in errorMessage is stripped, case-sensitively and at
        // every occurrence. The remaining text is parsed with the pattern day/month/two-digit
        // year, a space, then hour:minute. Without the marker, date2 stays null.
        if (StringsKt.contains(errorMessage, "AppScheduled:", false)) {
            String parseDate = StringsKt.replace(errorMessage, "AppScheduled:", "", false);
            date = FormatUtils.parseDate(parseDate, "dd/MM/yy' 'HH:mm");
        }
        Date date2 = date;
        // appointmentId comes from the top-level response, is not validated, and is passed only to
        // options and end steps.
        String appointmentId = nextDialogStepResponseRaw.getAppointmentId();
        if (areEqual) {
            // The boolean argument of every step built below is always true, because this switch
            // runs only when areEqual holds.
            switch (type2) {
                case "options": {
                    // Each raw button becomes a GalsalinButton of code and text, in list order;
                    // message serves both as the step message and as the options title.
                    ArrayList arrayList2 = new ArrayList();
                    GalsalinOptionsRaw options = stepDetails.getDialogStep().getOptions();
                    Intrinsics.checkNotNull(options);
                    Iterable<GalsalinOptionsRaw.GalsalinButtonRaw> buttonList = options.getButtonList();
                    if (buttonList != null) {
                        for (GalsalinOptionsRaw.GalsalinButtonRaw galsalinButton : buttonList) {
                            arrayList2.add(new GalsalinButton(galsalinButton.getButtonCode(), galsalinButton.getButtonText()));
                        }
                    }
                    return new OptionsStep(sessionId2, message, errorMessage, true, date2, appointmentId, new GalsalinOptions(message, arrayList2));
                }
                case "appoint": {
                    // months and days were validated, so these checks hold; month strings are
                    // passed as they are, and each raw day is wrapped in a GalsalinDay, with a
                    // null day list yielding an empty list.
                    GalsalinAppointmentRaw appointment = stepDetails.getDialogStep().getAppointment();
                    Intrinsics.checkNotNull(appointment);
                    GalsalinMonthsRaw months = appointment.getMonths();
                    Intrinsics.checkNotNull(months);
                    String viewMonth = months.getViewMonth();
                    String firstMonth = appointment.getMonths().getFirstMonth();
                    String lastMonth = appointment.getMonths().getLastMonth();
                    ArrayList arrayList = new ArrayList();
                    GalsalinDaysRaw days = appointment.getDays();
                    Intrinsics.checkNotNull(days);
                    Iterable<GalsalinDayRaw> days2 = days.getDays();
                    if (days2 != null) {
                        for (GalsalinDayRaw galsalinDay : days2) {
                            arrayList.add(new GalsalinDay(galsalinDay));
                        }
                    }
                    return new AppointmentStep(sessionId2, message, errorMessage, true, date2, new GalsalinAppointment(viewMonth, firstMonth, lastMonth, arrayList));
                }
                // The date_hour, date, hour and field steps share ScreenWithBottomButtonStep and
                // differ only in the type string and in which sub-object supplies the validated
                // buttonText.
                case "date_hour": {
                    GalsalinScreenWithBottomButtonRaw dateWithHour = stepDetails.getDialogStep().getDateWithHour();
                    Intrinsics.checkNotNull(dateWithHour);
                    String buttonText4 = dateWithHour.getButtonText();
                    Intrinsics.checkNotNull(buttonText4);
                    return new ScreenWithBottomButtonStep(sessionId2, message, errorMessage, "date_hour", true, date2, buttonText4);
                }
                case "end":
                    // end carries no sub-object, only the common fields and appointmentId.
                    return new GalsalinDialogStep(sessionId2, message, errorMessage, "end", true, date2, appointmentId);
                case "date": {
                    GalsalinScreenWithBottomButtonRaw date3 = stepDetails.getDialogStep().getDate();
                    Intrinsics.checkNotNull(date3);
                    String buttonText = date3.getButtonText();
                    Intrinsics.checkNotNull(buttonText);
                    return new ScreenWithBottomButtonStep(sessionId2, message, errorMessage, "date", true, date2, buttonText);
                }
                case "hour": {
                    GalsalinScreenWithBottomButtonRaw hour = stepDetails.getDialogStep().getHour();
                    Intrinsics.checkNotNull(hour);
                    String buttonText2 = hour.getButtonText();
                    Intrinsics.checkNotNull(buttonText2);
                    return new ScreenWithBottomButtonStep(sessionId2, message, errorMessage, "hour", true, date2, buttonText2);
                }
                case "field": {
                    GalsalinScreenWithBottomButtonRaw inputText = stepDetails.getDialogStep().getInputText();
                    Intrinsics.checkNotNull(inputText);
                    String buttonText3 = inputText.getButtonText();
                    Intrinsics.checkNotNull(buttonText3);
                    return new ScreenWithBottomButtonStep(sessionId2, message, errorMessage, "field", true, date2, buttonText3);
                }
                default:
                    break;
            }
        }
        // Reached when errorCode is not "00"; the caller receives null instead of a step.
        return null;
    }
}
