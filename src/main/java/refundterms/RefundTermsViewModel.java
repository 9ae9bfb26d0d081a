package refundterms;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the refund terms of use screen: the member's answer, true when the terms are approved
 * and false when the screen is closed without approving.
 */
public final class RefundTermsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> showTerms = new MutableLiveData<>();
}
