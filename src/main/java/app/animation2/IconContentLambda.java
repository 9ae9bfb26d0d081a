/*
 * Composable content that draws the stored path nodes in one tint by passing them to
 * IconContentPath, unless the composer reports that the content can be skipped. Its arguments
 * arrive untyped: a composer and an int whose low bits take part in the skip decision.
 */
package app.animation2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.vector.PathNode;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.runtime.ComposerKt;

public final class IconContentLambda extends Lambda implements Function2 {
    public final List<PathNode> pathNodes;
    /**
     * Colour value handed unchanged to IconContentPath on each draw.
     */
    public final long tint;

    public IconContentLambda(List<? extends PathNode> list, long color) {
        super(2);
        this.pathNodes = (List<PathNode>) list;
        this.tint = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 keeps bits 0, 1 and 3. The draw is skipped only when those bits equal exactly 2
        // and composer.getSkipping() is true.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Object marker = ComposerKt.isTraceInProgress();
            IconContentPathKt.IconContentPath(this.pathNodes, this.tint, composer, 0);
        } else {
            // When skipping, skipToGroupEnd moves the composer past this group without calling
            // IconContentPath again.
            composer.skipToGroupEnd();
        }
        // Unit is returned from both branches to satisfy Function2's Object result.
        return Unit.INSTANCE;
    }
}
