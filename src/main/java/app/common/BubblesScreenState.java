package app.common;

import android.content.Context;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view.BubblesGridCustomView;

import java.util.Collections;

import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * The bubbles grid shown now and the sizes it was laid out with (set by the grid when it measures),
 * plus the unit, scope and navigation steps that composed screens share.
 */
public final class BubblesScreenState {
    public static BubblesGridCustomView bubblesGridCustomView;
    public static Context context;
    public static int bubbleSize;
    public static int bubbleSpacing;
    public static int[] rowIndentationArrayPx;

    private BubblesScreenState() {
    }

    /** The monitoring agent's open action that web requests are reported under; the stand-in agent opens none. */
    public static app.tracing2.TracedAction findOpenAction() {
        return null;
    }

    /** A text size in sp, as the packed TextUnit value. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long packTextUnit(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Two floats in one long, x in the high 32 bits and y in the low, as Offset keeps them. */
    public static long packFloats(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** A destination at route with no arguments, deep links or transitions of its own; its content takes the entry, not the animation scope. */
    public static void composable(NavGraphBuilder builder, String route, kotlin.jvm.functions.Function3 content) {
        NavGraphBuilderKt.composable(builder, route, Collections.emptyList(), Collections.emptyList(), null, null, null, null, null,
                (Function4) (scope, entry, composer, changed) -> content.invoke(entry, composer, 0));
    }
}
