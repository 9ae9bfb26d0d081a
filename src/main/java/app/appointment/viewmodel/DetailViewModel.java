/*
 * Wraps a ParcelableStrings value in a MutableLiveData for observers, next to an event stream. A
 * factory builds the model from the error helpers and that value.
 */
package app.appointment.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import app.parcel3.ParcelableStrings;

public final class DetailViewModel extends BaseViewModel {

    public MutableLiveData<ParcelableStrings> detail;
    public SingleLiveEvent2<Void> events;

    public DetailViewModel(ErrorManager repository, ErrorMapper scheduler, ParcelableStrings detail) {
        super(repository, scheduler);
        this.detail = new MutableLiveData<>();
        this.events = new SingleLiveEvent2<>();
        // setValue must run on the main thread, so the model has to be created there. The value is
        // set once here, and the factory passes the same object every time.
        this.detail.setValue(detail);
    }


    public static final class DetailViewModelFactory implements ViewModelProvider.Factory {

        public ErrorManager repository;
        public ErrorMapper scheduler;
        public ParcelableStrings detail;

        public DetailViewModelFactory(ErrorManager repository, ErrorMapper scheduler, ParcelableStrings detail) {
            this.repository = repository;
            this.scheduler = scheduler;
            this.detail = detail;
        }

        /**
         * Creates a new instance of the given {@code Class}.
         * <p>
         *
         * @param modelClass a {@code Class} whose instance is requested
         * @return a newly created ViewModel
         */
        @NonNull
        @Override
        public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, so every call returns a new DetailViewModel. The unchecked
            // cast fails only later, at the caller, if another type was requested.
            return (T) new DetailViewModel(repository, scheduler, detail);
        }
    }

}
