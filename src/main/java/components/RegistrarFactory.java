/*
 * Creates objects for a Firebase ComponentContainer by calling the static a method of one of three
 * registrar classes. The registrar is picked by an index fixed at construction, and the three
 * shared static instances carry 0, 1 and 2.
 */
package components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class RegistrarFactory implements ComponentFactory {
    public static final RegistrarFactory abtRegistrar = new RegistrarFactory(0);
    public static final RegistrarFactory installationsRegistrar = new RegistrarFactory(1);
    public static final RegistrarFactory remoteConfigRegistrar = new RegistrarFactory(2);
    public final int index;

    public RegistrarFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.index) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return FirebaseInstallationsRegistrar.a(container);
            // Any index other than 0 or 1 lands here, so index 2 and every unlisted value call the
            // remote-config registrar.
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }
}
