package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.lanrirex.AppointmentFilesFragment;

/**
 * Builds AppointmentFilesFragment directly and leaves every other class to the default path.
 */
public final class AppFragmentFactory extends FragmentFactory {
    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        Class<? extends Fragment> fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className);
        // Compared by exact class, so a subclass of AppointmentFilesFragment goes through the
        // default path.
        Fragment fragment = fragmentClass != AppointmentFilesFragment.class ? super.instantiate(classLoader, className) : new AppointmentFilesFragment();
        return fragment;
    }
}
