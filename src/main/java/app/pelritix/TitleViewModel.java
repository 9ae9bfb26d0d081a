/*
 * A view model for a screen title with status turned off. It holds the title, a progress flag and
 * back and close events as LiveData. The nested factory builds it with a fixed title and error
 * dependencies.
 */
package app.pelritix;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;

public final class TitleViewModel extends StatusViewModel {
    public SingleLiveEvent2<Void> backEvent;
    public SingleLiveEvent2<Void> closeEvent;
    public MutableLiveData<Boolean> progressLiveData;
    public MutableLiveData<String> titleLiveData;

    @Override
    public final boolean isStatusEnabled() {
        // Always false, so this view model turns the base class status feature off.
        return false;
    }

    public static final class TitleViewModelFactory implements ViewModelProvider.Factory {
        /**
         * Not final: changing it affects only view models created afterwards.
         */
        public String title;
        public final ErrorManager repository;
        public final ErrorMapper navigator;

        public TitleViewModelFactory(String title, ErrorManager repository, ErrorMapper navigator) {
            this.title = title;
            this.repository = repository;
            this.navigator = navigator;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and a TitleViewModel is always returned, so the unchecked cast
            // holds only when a TitleViewModel is requested.
            return (T) new TitleViewModel(this.title, repository, navigator);
        }

        @Override
        public final ViewModel create(Class modelClass, CreationExtras extras) {
            // The interface's default implementation ignores the extras and calls
            // create(modelClass) above.
            return ViewModelProvider.Factory.super.create(modelClass, extras);
        }
    }

    public TitleViewModel(String title, ErrorManager repository, ErrorMapper navigator) {
        super(repository, navigator);

        // start() runs before the LiveData fields below are assigned, so they are still null while
        // it runs.
        start();

        this.titleLiveData = new MutableLiveData<>();
        this.backEvent = new SingleLiveEvent2<>();
        this.progressLiveData = new MutableLiveData<>();
        this.closeEvent = new SingleLiveEvent2<>();

        // The title is in place before any observer attaches, so the first observer gets it at
        // once.
        this.titleLiveData.setValue(title);
    }

    public final void requestClose() {
        // Posts the single-use close event; like the other setValue calls here, it must run on the
        // main thread.
        this.closeEvent.setValue(null);
    }

}
