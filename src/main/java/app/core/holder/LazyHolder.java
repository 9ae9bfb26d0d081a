/*
 * Declares a static composition local whose value is null unless a provider above it supplies one.
 */
package app.core.holder;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LazyHolder {

    public static final ProvidableCompositionLocal cache = CompositionLocalKt.staticCompositionLocalOf(() -> null);
}
