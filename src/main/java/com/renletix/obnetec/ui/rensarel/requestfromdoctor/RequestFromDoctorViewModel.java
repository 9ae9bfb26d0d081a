/*
 * Holds the state of one doctor request section for the screen: the Section itself, whether it is
 * an edit, and the LiveData the fragment observes for loading, blocked state, date labels, message
 * color and an initial message. The constructor branches on section type. Types 1 to 3 get a date
 * selection holder, a title and date labels formatted from the section's dates or placeholders;
 * types 4, 5, 7, 10 and 11 post a message, and type 7 also sets isBlocked. trackEvent maps the
 * section type and event to an event name before logging. Factory carries the constructor
 * arguments, since the provider can only call create.
 */
package com.renletix.obnetec.ui.rensarel.requestfromdoctor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common2.FormatUtils;
import app.common2.ResourceHelper;

import app.requests.CalendarData;
import app.requests.CalendarSection;
import app.requests.Section;

import app.ui.base.BaseViewModel;

import app.ui.selectorbinding.SelectorStateHolder;

import app.landevex.BiLogger;
import app.landevex.ScreenCode;

import com.renletix.obnetec.R;
import errordialog.ErrorManager;

import doctortracking.RequestMessage;
import doctortracking.RequestTracker;

import errormapping.ErrorMapper;

import ui.calendar.SelectionHolder;

import java.util.Date;

public final class RequestFromDoctorViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isBlocked = new MutableLiveData<>();
    public MutableLiveData<CalendarData> dateRange = new MutableLiveData<>();
    public MutableLiveData<Integer> messageRes = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>();
    public MutableLiveData<RequestMessage> message = new MutableLiveData<>();

    public RequestTracker tracker;
    public final ResourceHelper resources;
    public final Section request;
    public final boolean isEditMode;

    /**
     * Non-null only for date types 1 to 3; the fragment falls back to a fresh holder otherwise.
     */
    public SelectionHolder datePicker;

    /**
     * Set only for date types, and the fragment shows it in the status label.
     */
    public String title;
    public SelectorStateHolder calendarState;
    /**
     * Starts at 1, which enables both selector arrows in setCalendarMode.
     */
    public int calendarMode;

    public RequestFromDoctorViewModel(final Section request, final ResourceHelper resources, final boolean isEditMode, final ErrorManager scheduler, final ErrorMapper sessionRepository, final RequestTracker tracker) {
        super(scheduler, sessionRepository);
        this.request = request;
        this.resources = resources;
        this.isEditMode = isEditMode;
        this.tracker = tracker;
        calendarState = new SelectorStateHolder();
        calendarMode = 1;
        final int sectionType = request.getSectionType();
        // Must match the fragment's isRequestTypeWithDates, since the fragment later reads
        // datePicker and dateRange for these types.
        if (sectionType == 1 || sectionType == 2 || sectionType == 3) {
            datePicker = new SelectionHolder();
            isLoading.setValue(true);
            title = resources.getString(R.string.request_from_doctor_text_4);
            // The cast relies on sections of these types being CalendarSection instances.
            final CalendarSection calendarSection = (CalendarSection) request;
            final Date startDate = calendarSection.getStartDate();
            final Date endDate = calendarSection.getEndDate();
            final String date = FormatUtils.formatDateHebrew(startDate, "dd/MM/yy");
            final String date2 = FormatUtils.formatDateHebrew(endDate, "dd/MM/yy");
            // A null formatted date falls back to a placeholder string; the fragment's
            // updateContentDescription recognizes these two placeholders, and submitRequest treats
            // any label that does not parse as missing.
            final String string = date == null ? resources.getString(R.string.request_from_doctor_is_placeholder) : date;
            final String string2 = date2 == null ? resources.getString(R.string.request_error_dialog_handler_calendar_data) : date2;
            final CalendarData calendarData = new CalendarData(string, R.color.davy_grey, string2, R.color.davy_grey);
            dateRange.setValue(calendarData);
            final String string3 = resources.getString(R.string.request_from_doctor_text);
            // The message carries the saved text, a helper string and a third value, 70 here.
            postMessage(request.getText(), string3, 70);
        } else if (sectionType == 4 || sectionType == 5) {
            final String string4 = resources.getString(R.string.request_from_doctor_text_3);
            postMessage(request.getText(), string4, 70);
        } else if (sectionType == 7) {
            // Only type 7 sets isBlocked, and its message uses 250 instead of 70.
            isBlocked.setValue(true);
            final String string5 = resources.getString(R.string.request_from_doctor_text_5);
            postMessage(request.getText(), string5, 250);
        } else if (sectionType == 10 || sectionType == 11) {
            final String string4 = resources.getString(R.string.request_from_doctor_text_3);
            postMessage(request.getText(), string4, 70);
        }
    }


    public void setTitle(final String title) {
        calendarState.title.setValue(title);
    }

    /**
     * Edit mode overrides the type. Types without a mapping, such as 10 and 11, give null, which
     * makes the fragment skip screen logging.
     */
    public ScreenCode getDoctorRequestType() {
        final int sectionType = request.getSectionType();
        ScreenCode screenCode;
        if (isEditMode) {
            screenCode = ScreenCode.EDIT_DOCTOR_REQUEST;
        } else if (sectionType == 1) {
            screenCode = ScreenCode.DOCTOR_REQUESTS_SICKNESS_APPROVAL;
        } else if (sectionType == 2) {
            screenCode = ScreenCode.DOCTOR_REQUESTS_CHILD_SICKNESS_APROVAL;
        } else if (sectionType == 3) {
            screenCode = ScreenCode.DOCTOR_REQUESTS_STUDENT_SICKNESS_APROVAL;
        } else if (sectionType == 4) {
            screenCode = ScreenCode.DOCTOR_REQUESTS_MEDICAL_APPROVAL;
        } else if (sectionType == 5) {
            screenCode = ScreenCode.DOCTOR_REQUESTS_PREGNENCY_APPROVAL;
        } else if (sectionType == 7) {
            screenCode = ScreenCode.DOCTOR_REQUESTS_ASK_DOCTOR;
        } else {
            screenCode = null;
        }
        return screenCode;
    }

    /**
     * The tracker chooses the event name from section type and event, and sendAnalytics drops it
     * when that name is null.
     */
    public void trackEvent(final RequestTracker.Event event, final String firstId, final String secondId) {
        final RequestTracker requestTracker = tracker;
        sendAnalytics(requestTracker.getEventName(request.getSectionType(), event), firstId, secondId);
    }

    /**
     * Mode 1 enables both selector arrows, 2 only previous, and 3 only next; other modes leave the
     * arrows as they were.
     */
    public void setCalendarMode(final int mode) {
        calendarMode = mode;
        if (mode == 0) {
            throw new NullPointerException();
        }
        switch (mode) {

            case 1:
                calendarState.setNextEnabled(true);
                calendarState.setPreviousEnabled(true);
                break;

            case 2:
                calendarState.setPreviousEnabled(true);
                calendarState.setNextEnabled(false);
                break;

            case 3:
                calendarState.setNextEnabled(true);
                calendarState.setPreviousEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Stays null for non-date types, since only the date branch of the constructor sets it.
     */
    public CalendarData getDateRange() {
        return dateRange.getValue();
    }

    public void sendAnalytics(final String event, final String category, final String type) {
        if (event != null) {
            BiLogger.logEventWithIds(event, category, type);
        }
    }

    public void setDateRange(final CalendarData calendarData) {
        dateRange.setValue(calendarData);
    }

    public void setMessageRes(final int res) {
        messageRes.setValue(res);
    }

    /**
     * Replaces the observed message, so observers get the new value.
     */
    public void postMessage(final String text, final String message, final int duration) {
        this.message.setValue(new RequestMessage(text, message, duration));
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final Section request;
        public final ResourceHelper resources;
        public final boolean isEditMode;
        public final ErrorManager scheduler;
        public final ErrorMapper sessionRepository;
        public final RequestTracker tracker;

        public Factory(final Section request, final ResourceHelper resources, final boolean isEditMode, final ErrorManager scheduler, final ErrorMapper sessionRepository, final RequestTracker tracker) {
            this.request = request;
            this.resources = resources;
            this.isEditMode = isEditMode;
            this.scheduler = scheduler;
            this.sessionRepository = sessionRepository;
            this.tracker = tracker;
        }

        /**
         * Ignores modelClass and always builds this view model, so it must only be used to request
         * RequestFromDoctorViewModel.
         */
        @Override
        public final <T extends ViewModel> T create(final Class<T> modelClass) {
            return (T) new RequestFromDoctorViewModel(
                    request,
                    resources,
                    isEditMode,
                    scheduler,
                    sessionRepository,
                    tracker);
        }
    }
}
