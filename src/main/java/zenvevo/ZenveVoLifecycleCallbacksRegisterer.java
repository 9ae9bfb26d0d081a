package zenvevo;

import eg0.j_2;

public final class ZenveVoLifecycleCallbacksRegisterer {
    public final ZenveVoInspector zenveVoInspector;

    /**
     * Only holds the inspector, which ZenveVoLifecycleCallbacks reads on every resume.
     */
    public ZenveVoLifecycleCallbacksRegisterer(ZenveVoInspector zenveVoInspector) {
        j_2.g(zenveVoInspector, "zenveVoInspector");
        this.zenveVoInspector = zenveVoInspector;
    }
}
