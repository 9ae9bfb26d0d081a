/*
 * Builds fragments for the fragment manager. AppointmentApprovalFragment is created with the two
 * holders given to this factory's constructor, because that fragment takes them as constructor
 * arguments. Any other class name goes to the default FragmentFactory behaviour.
 */
package appointment.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.appointment.FactoryHolder;

import app.appointments3.ViewModelFactoryHolder;

import app.appointments.approval.AppointmentApprovalFragment;

public final class SummaryFragmentFactory extends FragmentFactory {

    public ViewModelFactoryHolder viewModelFactory;
    public FactoryHolder factoryHolder;

    public SummaryFragmentFactory(ViewModelFactoryHolder viewModel, FactoryHolder factoryHolder) {
        this.viewModelFactory = viewModel;
        this.factoryHolder = factoryHolder;
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        // loadFragmentClass turns the name into a Class, so only an exact match takes this branch.
        // Subclasses of AppointmentApprovalFragment fall through to super.instantiate.
        if (FragmentFactory.loadFragmentClass(classLoader, className) == AppointmentApprovalFragment.class) {
            return new AppointmentApprovalFragment(this.viewModelFactory, this.factoryHolder);
        }
        return super.instantiate(classLoader, className);
    }
}
