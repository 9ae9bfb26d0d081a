package app.textfield;

import app.common.DragCallbacks;
import androidx.compose.foundation.text.Handle;
import app.common.TextLayoutHolder;
import app.common.TextLayoutResult;
import app.haptics.HapticCallback;
import app.haptics.HapticConstants;
import app.haptics.HapticFeedbackHelper;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.geometry.Offset;
import text.paint.TextLayout;
import androidx.compose.ui.text.TextRange;

import java.util.Objects;

/**
 * Drag callbacks for the cursor handle. The start position and the accumulated delta live in the
 * manager, and each effective drag step commits a collapsed selection at the dragged point.
 */
public final class TextFieldDragHandler implements DragCallbacks {
    public final CancelSuccessHandler manager;

    public TextFieldDragHandler(final CancelSuccessHandler manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Stop and cancel clear both handles identically.
        CancelSuccessHandler.setSelectionHandle(this.manager, null);
        CancelSuccessHandler.setCursorHandle(this.manager, null);
    }

    @Override
    public void onCancel() {
        CancelSuccessHandler.setSelectionHandle(this.manager, null);
        CancelSuccessHandler.setCursorHandle(this.manager, null);
    }

    @Override
    public void onDown() {
        CancelSuccessHandler.setSelectionHandle(this.manager, Handle.Cursor);
        final CancelSuccessHandler manager = this.manager;
        manager.dragState.setValue(new Offset(RippleNode.toOffset(manager.getHandleOffset(true))));
    }

    @Override
    public void onDragStart(final long dragCurrent) {
        final CancelSuccessHandler manager = this.manager;
        // The handle position is re-read at each drag start and the accumulated delta is reset to
        // zero; onDrag adds each delta on top of it.
        manager.dragStart = RippleNode.toOffset(manager.getHandleOffset(true));
        manager.dragState.setValue(new Offset(manager.dragStart));
        Objects.requireNonNull(Offset.Companion);
        manager.dragCurrent = Offset.Zero;
        CancelSuccessHandler.setSelectionHandle(this.manager, Handle.Cursor);
    }

    @Override
    public void onDrag(final long n) {
        // The delta is accumulated before the layout checks, so movement that arrives while no
        // layout exists still counts later.
        this.manager.dragCurrent = Offset.plus(this.manager.dragCurrent, n);
        final TextLayoutHolder layoutHolder = this.manager.layoutHolder;
        if (layoutHolder != null) {
            final TextLayoutResult layoutResult = layoutHolder.getLayoutResult();
            if (layoutResult != null) {
                final TextLayout layout = layoutResult.layout;
                if (layout != null) {
                    final CancelSuccessHandler manager = this.manager;
                    final long n2 = Offset.plus(manager.dragStart, manager.dragCurrent);
                    manager.dragState.setValue(new Offset(n2));
                    // The hit-test result is a transformed offset and is mapped back to an
                    // original offset before the collapsed range is built.
                    final int transformedToOriginal = manager.offsetMapping.transformedToOriginal(layout.getOffsetForPosition(manager.getDragOffset().packedValue));
                    final long of = TextRangeKt.TextRange(transformedToOriginal, transformedToOriginal);
                    // An unchanged position gives no haptic and no value change, so small jitter
                    // inside one character never repeats the feedback.
                    if (TextRange.isSameRange(of, manager.getValue().selection)) {
                        return;
                    }
                    final HapticCallback haptic = manager.haptic;
                    if (haptic != null) {
                        Objects.requireNonNull(HapticFeedbackHelper.companion);
                        final HapticConstants instance = HapticConstants.INSTANCE;
                        haptic.performFeedback(HapticConstants.CONFIRM_TYPE);
                    }
                    manager.onValueChange.invoke(manager.createValue(manager.getValue().text, of));
                }
            }
        }
    }
}
