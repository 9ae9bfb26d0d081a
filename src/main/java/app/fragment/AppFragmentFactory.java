/*
 * FragmentFactory that creates ElmeTixFragment itself through its no-argument constructor and
 * leaves every other fragment class to the default factory.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import kotlin.jvm.internal.Intrinsics;

import abroad.insurance.ElmeTixFragment;

public final class AppFragmentFactory extends FragmentFactory {
    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        Intrinsics.checkNotNullParameter(className, "className");
        // Loading the class first lets the check compare Class objects. A name that cannot be
        // loaded fails here, before either branch runs.
        Class loadFragmentClass = FragmentFactory.loadFragmentClass(classLoader, className);
        Intrinsics.checkNotNullExpressionValue(loadFragmentClass, "loadFragmentClass(classL…               className)");
        if (Intrinsics.areEqual(loadFragmentClass, ElmeTixFragment.class)) {
            return new ElmeTixFragment();
        }
        // Every other class takes the default reflective path.
        Fragment fragment = super.instantiate(classLoader, className);
        Intrinsics.checkNotNullExpressionValue(fragment, "super.instantiate(classLoader, className)");
        return fragment;
    }
}
