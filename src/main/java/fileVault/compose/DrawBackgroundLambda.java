package fileVault.compose;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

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
        // Both line ends share the same x: the width minus $inset in pixels. They
        // differ only in y, from 0 to the height.
        long topLeft = OffsetKt.Offset(compose.ValueClassCalls.width(drawBehind) - compose.ValueClassCalls.toPx(drawBehind, this.$inset), 0.0f);
        long bottomRight = OffsetKt.Offset(compose.ValueClassCalls.width(drawBehind) - compose.ValueClassCalls.toPx(drawBehind, this.$inset), compose.ValueClassCalls.height(drawBehind));
        float strokeWidth = compose.ValueClassCalls.toPx(drawBehind, 2.0f);
        compose.ValueClassCalls.drawLine(drawBehind, color, topLeft, bottomRight, strokeWidth);
        // The circle sits at the same x, halfway down. With a height of 200, its centre
        // y is 100. Its radius is the same $inset in pixels.
        long center = OffsetKt.Offset(compose.ValueClassCalls.width(drawBehind) - compose.ValueClassCalls.toPx(drawBehind, this.$inset), compose.ValueClassCalls.height(drawBehind) / 2.0f);
        compose.ValueClassCalls.drawCircle(drawBehind, this.$color, compose.ValueClassCalls.toPx(drawBehind, this.$inset), center);
        return kotlin.Unit.INSTANCE;
    }
}
