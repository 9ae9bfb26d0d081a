/*
 * Stores an Android Context and a provider of Component objects given at construction, next to a
 * raw HashMap that starts empty and that this class never fills.
 */
package components;

import android.content.Context;

import component.Component;

import com.google.firebase.inject.Provider;

import java.util.HashMap;

public final class ComponentContext {
    public final HashMap components = new HashMap();
    public final Context context;
    public final Provider<Component> componentProvider;

    public ComponentContext(Context context, Provider<Component> componentProvider2) {
        this.context = context;
        this.componentProvider = componentProvider2;
    }
}
