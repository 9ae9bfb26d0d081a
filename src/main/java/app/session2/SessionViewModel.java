/*
 * Screen model that fetches one category's videos off the main thread, maps them, and publishes
 * the outcome through LiveData and one-shot events. loadVideos switches loading on and off around
 * the request, stores the result in videos before signalling retryEvent, and hands failures to the
 * base error handling with an exit action. Each request is kept in disposables so onCleared can
 * cancel it.
 */
package app.session2;

import androidx.lifecycle.MutableLiveData;

import app.common2.ResourceHelper;
import app.datasource.DataSourceHolder;
import app.toolbar.NavigationButtonType;
import app.toolbar.ToolbarEntity;
import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import livedata.SingleLiveEvent2;

import state.SessionState;
import io.reactivex.disposables.CompositeDisposable;

import app.errordialog.ErrorDialogAction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import servicedata.ServiceWithMapper;
import videomodel.VideoAppointmentResult;

public final class SessionViewModel extends StatusViewModel {
    
    // Dependency Injection
    public final DataSourceHolder repository;
    
    // LiveData for UI State
    public final SingleLiveEvent2<Unit> refreshEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<SessionState> state = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> retryEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> messageEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<ToolbarEntity> navigation = new MutableLiveData<>();
    
    /**
     * Holds every request started by loadVideos until onCleared clears them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String pendingMessage;
    public boolean initialized;
    /** The videos of the last loadVideos; the videos list reads them when retryEvent shows it. */
    public VideoAppointmentResult videos;
    
    // Companion constant
    public static final int ZERO = 0;
    
    static {
        // Builds a Companion and discards it; nothing is kept.
        new Companion(null);
    }
    
    public SessionViewModel(
            ErrorManager errorManager,
            ErrorMapper errorMapper,
            DataSourceHolder repository,
            ResourceHelper resourceProvider
    ) {
        super(errorManager, errorMapper);
        this.repository = repository;
        
        // The toolbar entity is built but not published
        new ToolbarEntity("", NavigationButtonType.BACK, null);
    }
    
    @Override
    public final void onCleared() {
        // Clearing disposes any request still in flight, so its success or error consumer does not
        // run after the model is cleared.
        disposables.clear();
        super.onCleared();
    }
    
    public final void setLoading(boolean isLoading) {
        // setValue must run on the main thread, so setLoading and loadVideos must be called from
        // it.
        loading.setValue(isLoading);
    }
    
    /**
     * Loads one category's videos and shows them (retryEvent); a failure closes the screen.
     */
    public final void loadVideos(String categoryId) {
        ServiceWithMapper source = repository.dataSource;
        setLoading(true);
        // Work runs on the io scheduler and results come back on the main thread. doFinally sits
        // after observeOn, so it runs there too, after the success or error consumer, and loading
        // is turned off for either outcome.
        disposables.add(source.service.getVideosByCategory(categoryId).map(source.mapper)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        setLoading(false);
                    }
                })
                .subscribe(new Consumer<VideoAppointmentResult>() {
                    @Override
                    public void accept(VideoAppointmentResult result) {
                        // videos is set before the event fires, so an observer reacting to
                        // retryEvent reads the new result.
                        videos = result;
                        retryEvent.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                    }
                }));
    }

    @Override
    public final boolean isStatusEnabled() {
        // Fixed at false for this screen.
        return false;
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
