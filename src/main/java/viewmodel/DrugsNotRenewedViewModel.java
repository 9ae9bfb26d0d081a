package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.requests.MedicationWithIndication;
import app.requests.PrescriptionRequest;
import app.ui.base.BaseViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import model.ListItem;

/**
 * One row per drug of the prescription section. A drug answered 1 starts as "yes", one answered 2
 * starts as "no" with its note; any other answer starts with neither.
 */
public final class DrugsNotRenewedViewModel extends BaseViewModel {
    public final MutableLiveData<PrescriptionRequest> prescriptionRequest = new MutableLiveData<>();
    public final MutableLiveData<List<ListItem>> items = new MutableLiveData<>();
    // Fired when every "no" row has a valid note: the answers are then written to the request.
    public final SingleLiveEvent2<Void> selectedItem = new SingleLiveEvent2<>();
    // The first row that still needs a note.
    public final SingleLiveEvent2<Integer> selectedIndex = new SingleLiveEvent2<>();
    public final boolean editMode;

    public DrugsNotRenewedViewModel(PrescriptionRequest request, boolean editMode, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.editMode = editMode;
        this.prescriptionRequest.setValue(request);
        List<ListItem> rows = new ArrayList<>();
        for (MedicationWithIndication medication : request.getFormItems()) {
            int type = medication.getIndicationType();
            rows.add(new ListItem(medication.getDrugName(), medication.getLargoCode(), type == 1, type == 2,
                    type == 2 ? medication.getIndicationText() : ""));
        }
        this.items.setValue(rows);
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final PrescriptionRequest request;
        public final boolean editMode;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;

        public Factory(PrescriptionRequest request, boolean editMode, ErrorManager errorManager, ErrorMapper errorMapper) {
            this.request = request;
            this.editMode = editMode;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new DrugsNotRenewedViewModel(request, editMode, errorManager, errorMapper);
        }
    }
}
