package app.animation2;

import kotlin.jvm.functions.Function2;

import app.textstyle.e_2;
import app.textstyle.j_2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.runtime.ComposerKt;

/**
 * Draws pathNodes with the stored tint.
 */
public final class IconContentLambda extends Lambda implements Function2 {
    public final List<e_2> pathNodes;
    public final long tint;

    public IconContentLambda(List<? extends e_2> list, long color) {
        super(2);
        this.pathNodes = (List<e_2>) list;
        this.tint = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 keeps bits 0, 1 and 3. The draw is skipped only when those bits equal exactly 2
        // and composer.getSkipping() is true.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Object marker = ComposerKt.isTraceInProgress();
            j_2.b(this.pathNodes, 0, null, null, 0.0f, compose.ValueClassCalls.solidColor(this.tint), 0.0f, 2.0f, 0, 0, 0.0f, 0.0f, 0.0f,
                    0.0f, composer, 12582920, 0, 16222);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
