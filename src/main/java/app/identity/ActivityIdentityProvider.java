/*
 * Turns an Activity into a ComponentIdentity from its component class name and its identity hash
 * code, so two live instances of one activity class usually get different identities.
 */
package app.identity;

import android.app.Activity;
import android.content.ComponentName;

public final class ActivityIdentityProvider implements IdentityProvider<Activity> {

    @Override
    public ComponentIdentity toIdentity(Activity component) {
        final ComponentName name = component.getComponentName();
        return new ComponentIdentity(
                name.getClassName(),
                System.identityHashCode(component)
        );
    }
}
