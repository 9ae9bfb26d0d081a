// Stand-in for dagger-android-support's HasSupportFragmentInjector (removed from dagger-android 2.51.1, which the build uses); called members only.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Provides an {@link AndroidInjector} of {@link Fragment}s. */
public interface HasSupportFragmentInjector {
    /** Returns an {@link AndroidInjector} of {@link Fragment}s. */
    AndroidInjector<Fragment> supportFragmentInjector();
}
