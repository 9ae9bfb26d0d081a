/*
 * Lets the fragment manager create a fragment that needs a constructor argument. The requested
 * name is first resolved to a class and then compared by identity. CheckInventoryFragment receives
 * the navigation manager held here, which the base factory's no-argument construction could not
 * supply.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.inventory.ui.CheckInventoryFragment;
import app.lanrirex.AppointmentFilesFragment;
import app.navigation3.NavigationManager;

/**
 * Builds AppointmentFilesFragment and CheckInventoryFragment directly and leaves every other class to the default path.
 */
public final class AppFragmentFactory extends FragmentFactory {
    public final NavigationManager navigationManager;

    public AppFragmentFactory(NavigationManager navigationManager) {
        this.navigationManager = navigationManager;
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        Class<? extends Fragment> fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className);
        if (fragmentClass == CheckInventoryFragment.class) {
            return new CheckInventoryFragment(navigationManager);
        }
        return fragmentClass != AppointmentFilesFragment.class ? super.instantiate(classLoader, className) : new AppointmentFilesFragment();
    }
}
