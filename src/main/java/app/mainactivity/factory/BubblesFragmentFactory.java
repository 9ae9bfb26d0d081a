package app.mainactivity.factory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.navigation3.NavigationManager;
import app.lannerex.LanneRexAvailabilityFragment;

/**
 * This class is a factory target for handling dependency injection within fragments.
 */
public final class BubblesFragmentFactory extends FragmentFactory {

    public NavigationManager dataSource;

    public BubblesFragmentFactory(final NavigationManager dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Fragment instantiate(final ClassLoader classLoader, final String className) {
        final Class<? extends Fragment> clazzFragment = loadFragmentClass(classLoader, className);

        // Only LanneRexAvailabilityFragment gets the navigation manager passed in. Every other class goes
        // through the default no-argument instantiation, so another fragment needing injection
        // needs its own branch here.
        if (clazzFragment == LanneRexAvailabilityFragment.class) {
            return new LanneRexAvailabilityFragment(dataSource);
        } else {
            return super.instantiate(classLoader, className);
        }

    }
}
