/*
 * Creates the screen's fragments through constructors, passing them the dependencies the factory
 * holds, so the activity's observers obtain them through instantiate. The loaded class is matched
 * by identity against three fragment classes; anything else falls back to FragmentFactory's
 * default reflective creation.
 */
package app.cyvira;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.address.AddressDataSource;
import member.order.OrderApprovalFragment;
import app.common2.ResourceHelper;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.GetAuthenticatedUser;
import belnodor.BelnoDorFragment;
import viewmodel3.ViewModelFactory;
import app.evrono.di.BundleHolder;
import order.summary.OrderBelnoDorSummaryFragment;

public final class BelnoDorFragmentFactory extends FragmentFactory {

    /**
     * These are passed straight to fragment constructors. customerSource is shared by the
     * reason-selection and summary fragments, and schedulers and navigator are shared by the
     * summary and approval fragments.
     */
    public GetAuthenticatedUser customerSource;
    public ViewModelFactory presenterFactory;
    public ResourceHelper commandBus;
    public BundleHolder analyticsLogger;
    public BelnoDorViewModelProvider viewModelProvider;
    public ErrorManager schedulers;
    public ErrorMapper navigator;
    public AddressDataSource resourceManager;

    public BelnoDorFragmentFactory(BelnoDorViewModelProvider viewModelProvider,
                                       ViewModelFactory presenterFactory,
                                       GetAuthenticatedUser customerSource,
                                       ResourceHelper commandBus,
                                       BundleHolder analyticsLogger,
                                       ErrorManager schedulers,
                                       ErrorMapper navigator,
                                       AddressDataSource resourceManager) {
        super();
        this.viewModelProvider = viewModelProvider;
        this.presenterFactory = presenterFactory;
        this.customerSource = customerSource;
        this.commandBus = commandBus;
        this.analyticsLogger = analyticsLogger;
        this.schedulers = schedulers;
        this.navigator = navigator;
        this.resourceManager = resourceManager;
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        // loadFragmentClass throws if the name does not resolve to a Fragment subclass, so a bad
        // name fails here rather than in the checks below.
        Class fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className);

        if (fragmentClass == BelnoDorFragment.class) {
            return new BelnoDorFragment(viewModelProvider, presenterFactory, customerSource);
        } else if (fragmentClass == OrderBelnoDorSummaryFragment.class) {
            return new OrderBelnoDorSummaryFragment(commandBus, analyticsLogger,
                    schedulers, navigator, resourceManager, customerSource);
        } else if (fragmentClass == OrderApprovalFragment.class) {
            return new OrderApprovalFragment(schedulers, navigator);
        } else {
            // Classes other than these three need a public no-argument constructor for the default
            // path.
            return super.instantiate(classLoader, className);
        }
    }

}
