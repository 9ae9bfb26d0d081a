package fileVault.compose;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.geometry.Size;

public final class DrawBackgroundLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final long $color;
    public final float $inset;

    public DrawBackgroundLambda(long color, float inset) {
        super(1);
        this.$color = color;
        this.$inset = inset;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawBehind = (DrawScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
        long color = this.$color;
        // Both line ends share the same x: the first component of c() minus a0($inset). They
        // differ only in y, from 0 to the second component of c().
        long topLeft = OffsetKt.Offset(Size.d(drawBehind.c()) - drawBehind.a0(this.$inset), 0.0f);
        long bottomRight = OffsetKt.Offset(Size.d(drawBehind.c()) - drawBehind.a0(this.$inset), Size.b(drawBehind.c()));
        float strokeWidth = drawBehind.a0(2.0f);
        drawBehind.E(color, topLeft, bottomRight, strokeWidth, 0, null, 1.0f, null, DrawScope.Companion.b);
        // The circle sits at the same x, halfway down. With a second component of 200, its centre
        // y is 100. Its radius is the same a0($inset) value.
        long center = OffsetKt.Offset(Size.d(drawBehind.c()) - drawBehind.a0(this.$inset), Size.b(drawBehind.c()) / 2.0f);
        x0.f_2.b(drawBehind, this.$color, drawBehind.a0(this.$inset), center, 0.0f, null, null, 0, 120, null);
        return kotlin.Unit.INSTANCE;
    }
}
