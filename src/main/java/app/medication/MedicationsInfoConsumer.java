package app.medication;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import datos.SwitchConsumer;

import app.rx2.q_2;

/**
 * step 0 handles customer info. Any other step treats obj as a Throwable and reports it under the
 * MedicationsInfoPresenter tag.
 */
public final class MedicationsInfoConsumer implements ye0.e_2 {

    public final int step;
    public final MedicationsInfoPresenterImpl presenter;

    public MedicationsInfoConsumer(MedicationsInfoPresenterImpl medicationsInfoPresenterImpl, int i) {
        this.step = i;
        this.presenter = medicationsInfoPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.step) {
            case 0:
                // Stores the customer info, then chains the family member colors request into the
                // presenter's container. Its failures come back through step 1.
                MedicationsInfoPresenterImpl medicationsInfoPresenterImpl = this.presenter;
                medicationsInfoPresenterImpl.customerInfo = (BasicCustomerInfo) obj;
                xe0.a_2 compositeDisposable = medicationsInfoPresenterImpl.disposables;
                q_2 single = medicationsInfoPresenterImpl.customerRepository.getFamilyMembersColors()
                        .q(we0.a_2.a())
                        .w(of0.a_2.b);
                cf0.i_2 observer = new cf0.i_2<>(new SwitchConsumer(medicationsInfoPresenterImpl, 18),
                        new MedicationsInfoConsumer(medicationsInfoPresenterImpl, 1));
                single.e(observer);
                compositeDisposable.b(observer);
                return;
            default:
                MedicationsInfoPresenterImpl medicationsInfoPresenterImpl2 = this.presenter;
                medicationsInfoPresenterImpl2.getClass();
                // obj must be a Throwable, or this throws ClassCastException.
                uj0.a_2.b("MedicationsInfoPresenter").e(6, ((Throwable) obj));
                return;
        }
    }
}
