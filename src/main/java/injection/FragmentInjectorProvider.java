package injection;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * A screen that hands its fragments the injector that fills their {@code @Inject} fields.
 */
public interface FragmentInjectorProvider {
    AndroidInjector<Fragment> androidInjector();
}
