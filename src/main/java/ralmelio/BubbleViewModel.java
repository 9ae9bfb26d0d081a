/*
 * Holds one dialog step: a LiveData seeded with the selection entity, a text-input model prefilled
 * from the entity's text, and a SummaryStateHolder given the entity's service provider and the
 * navigator. The Factory only carries the constructor arguments so a ViewModelProvider can build
 * the instance. logBubbleAction turns an event into a log path through bubbleStore and reports it
 * with the stored position and source.
 */
package ralmelio;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointments.tracking.CalendarLogPaths;
import app.landevex.BiLogger;
import app.callback2.CallbackRouter;
import app.common2.ResourceHelper;
import app.ui.base.BaseViewModel;
import app.ui.textinput.TextInputViewModel;
import app.ui.textinput.TextLimitWatcher;

import com.renletix.obnetec.R;
import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import navigation.AppNavigator;

import selection.GalsalinChoiceSelectionEntity;

import galsalin.GalsalinStepState;

import summary.SummaryStateHolder;

public final class BubbleViewModel extends BaseViewModel {

    public CalendarLogPaths bubbleStore;

    /**
     * position and source go unchanged with every logged event, with position turned into a string
     * first.
     */
    public int position;
    public String source;

    /**
     * Created empty in the constructor; no method of this class sets a value.
     */
    public MutableLiveData<Boolean> enabled;

    public MutableLiveData<GalsalinChoiceSelectionEntity> state;

    /** What the step's screen is asked to do next (see GalsalinFieldContentFragment). */
    public final MutableLiveData<GalsalinStepState> stepState = new MutableLiveData<>();

    public TextInputViewModel pageLoader;

    public SummaryStateHolder dispatcher;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final GalsalinChoiceSelectionEntity state;

        public final ResourceHelper resourceHelper;

        public final AppNavigator navigator;

        public final CalendarLogPaths bubbleStore;

        public final int position;

        public final String source;

        public final ErrorManager errorManager;

        public final ErrorMapper errorMapper;

        public Factory(
                GalsalinChoiceSelectionEntity state,
                ResourceHelper resourceHelper,
                AppNavigator navigator,
                CalendarLogPaths bubbleStore,
                int position,
                String source,
                ErrorManager errorManager,
                ErrorMapper errorMapper) {
            this.state = state;
            this.resourceHelper = resourceHelper;
            this.navigator = navigator;
            this.position = position;
            this.source = source;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
            this.bubbleStore = bubbleStore;
        }

        /**
         * modelClass is not consulted, and the result is always a new BubbleViewModel built from
         * the stored arguments, so the cast only holds when the provider asks for that class.
         */
        @NonNull
        @Override
        public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new BubbleViewModel(
                    state,
                    resourceHelper,
                    navigator,
                    bubbleStore,
                    position,
                    source,
                    errorManager,
                    errorMapper);
        }
    }

    public BubbleViewModel(
            GalsalinChoiceSelectionEntity state,
            ResourceHelper resourceHelper,
            AppNavigator navigator,
            CalendarLogPaths bubbleStore,
            int position,
            String source,
            ErrorManager errorManager,
            ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.bubbleStore = bubbleStore;
        this.position = position;
        this.source = source;

        this.enabled = new MutableLiveData<>();

        // Wrapping the entity in LiveData lets getDialogState and observers read the current
        // value, which can differ from the constructor argument once it has been replaced.
        this.state = new MutableLiveData<>();
        this.state.setValue(state);

        // resourceHelper and navigator are used only during construction and are not kept; the
        // navigator reaches the dispatcher through update, which is called after the dispatcher's
        // callback is set to a router over this view model.
        SummaryStateHolder stateDispatcher = new SummaryStateHolder();
        dispatcher = stateDispatcher;
        stateDispatcher.callback = new CallbackRouter(this, 20);
        stateDispatcher.update(state.getServiceProvider(), navigator);

        // Both texts are formatted with the maximum input length
        String titleText = resourceHelper.getStringFormatted(
                R.string.document_hint, 1000);
        String counterText = resourceHelper.getStringFormatted(
                R.string.bubble_empty_error, 1000);

        // The 1000 passed here must stay equal to the 1000 used in both strings above, or the
        // texts would state a different maximum.
        pageLoader = new TextInputViewModel(
                null,
                titleText,
                counterText,
                state.getText(),
                new TextLimitWatcher(),
                1000,
                -2);
    }

    /** The dialog step this view model holds, handed on when the screen moves to the next step. */
    public final GalsalinChoiceSelectionEntity getDialogState() {
        return state.getValue();
    }

    /**
     * Uses the edit source when recievedFrom is true and the plain source otherwise, then looks up
     * the event's path. TextUtils.isEmpty treats null as empty, so an event with no path is
     * dropped without logging; position 3, for example, is logged as "3".
     */
    public final void logBubbleAction(CalendarLogPaths.CalendarLogEvent analyticsEvent, boolean recievedFrom) {
        String eventLogPath;
        eventLogPath = bubbleStore
                .findLogPath(recievedFrom ? CalendarLogPaths.AppointmentSource.GALSALIN_APPOINTMENT_EDIT
                        : CalendarLogPaths.AppointmentSource.GALSALIN_APPOINTMENT, analyticsEvent);
        if (!TextUtils.isEmpty(eventLogPath))
            BiLogger.logEventWithIds(eventLogPath, String.valueOf(position), source);
    }

}
