package zenvevo;

import kotlin.jvm.internal.Intrinsics;

public final class ZenveVoLifecycleCallbacksRegisterer {
    public final ZenveVoInspector zenveVoInspector;

    /**
     * Only holds the inspector, which ZenveVoLifecycleCallbacks reads on every resume.
     */
    public ZenveVoLifecycleCallbacksRegisterer(ZenveVoInspector zenveVoInspector) {
        Intrinsics.checkNotNullParameter(zenveVoInspector, "zenveVoInspector");
        this.zenveVoInspector = zenveVoInspector;
    }
}
