package splitinstall;

import android.content.Context;

import state.ObservableState;

public final class SplitInstallInfoProvider {
    static {
        // Runs once when the class loads. The created object is not kept.
        new ObservableState("SplitInstallInfoProvider");
    }

    public SplitInstallInfoProvider(Context context, String name) {
    }
}
