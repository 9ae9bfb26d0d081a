/*
 * Holds a single title string in a MutableLiveData on top of StatusViewModel, along with a refresh
 * event stream. A factory passes the stored text and error helpers into the constructor.
 */
package app.appointment.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.StatusViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;

public final class TextViewModel extends StatusViewModel {

    public MutableLiveData<String> title;
    public SingleLiveEvent2<Void> refreshEvent;

    public TextViewModel(String text, ErrorManager repository, ErrorMapper scheduler) {
        super(repository, scheduler);
        // start() runs before title and refreshEvent are assigned, so both are still null while it
        // executes.
        this.start();
        this.title = new MutableLiveData<>();
        this.refreshEvent = new SingleLiveEvent2<>();
        this.title.setValue(text);
    }

    /**
     * Returns false for every instance, whatever the title.
     */
    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public static final class TextViewModelFactory implements ViewModelProvider.Factory {

        public String text;
        public ErrorManager repository;
        public ErrorMapper scheduler;

        public TextViewModelFactory(String text, ErrorManager repository, ErrorMapper scheduler) {
            this.text = text;
            this.repository = repository;
            this.scheduler = scheduler;
        }


        /**
         * Creates a new instance of the given {@code Class}.
         *
         * @param modelClass a {@code Class} whose instance is requested
         * @return a newly created ViewModel
         */
        @NonNull
        @Override
        public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, and each call builds a fresh TextViewModel from the stored
            // text and helpers.
            return (T) new TextViewModel(text, repository, scheduler);
        }
    }
}
