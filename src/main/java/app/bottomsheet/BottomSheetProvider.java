/*
 * Singleton provider whose get builds a new CropHost on every call instead of reusing one.
 */
package app.bottomsheet;

import javax.inject.Provider;

public final class BottomSheetProvider implements Provider {
    public static final BottomSheetProvider INSTANCE = new BottomSheetProvider();

    @Override
    public final Object get() {
        return new CropHost();
    }
}
