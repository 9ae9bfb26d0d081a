package doctordetails;

import java.util.Comparator;
import java.util.Objects;

import app.doctorrequest.ViewDoctorRequestDetailsFragmentViewModel;

import app.garnotor.entity.DocumentEntity;

/**
 * Orders documents so form type 6 sorts last. The view model is only checked for null.
 */
public final class DoctorDetailsComparator implements Comparator {
    public final DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment;

    public DoctorDetailsComparator(DoctorRequestDetailsFragment doctorRequestDetailsFragment) {
        this.viewDoctorRequestDetailsFragment = doctorRequestDetailsFragment;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DoctorRequestDetailsFragment fragment = this.viewDoctorRequestDetailsFragment;
        DocumentEntity first = (DocumentEntity) obj;
        DocumentEntity second = (DocumentEntity) obj2;
        ViewDoctorRequestDetailsFragmentViewModel fragmentViewModel = fragment.fragmentViewModel;
        // Two type 6 documents compare equal, and a type 6 first argument returns 1. A type 6
        // second argument returns -1, and two documents of other types compare equal.
        int formType = first.formType;
        int otherFormType = second.formType;
        Objects.requireNonNull(fragmentViewModel);
        // documents of form type 6 go to the end
        return formType == 6 && otherFormType == 6 ? 0 : formType == 6 ? 1 : otherFormType == 6 ? -1 : 0;
    }
}
