package approval;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

/**
 * State of the magnetic-card order approval screen: the member's first name and the address the
 * card is sent to, as the screen shows them.
 */
public final class OrderApprovalViewModel extends BaseViewModel {

    public final String nameText;
    public final String messageText;

    public OrderApprovalViewModel(String firstName, String address, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.nameText = firstName;
        this.messageText = address;
    }

    /**
     * Passes the constructor arguments to the view model.
     */
    public static final class Factory implements ViewModelProvider.Factory {

        public final String firstName;
        public final String address;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;

        public Factory(String firstName, String address, ErrorManager errorManager, ErrorMapper errorMapper) {
            this.firstName = firstName;
            this.address = address;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new OrderApprovalViewModel(firstName, address, errorManager, errorMapper);
        }
    }
}
