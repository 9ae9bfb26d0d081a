/*
 * Moves a text field's cursor handle during a drag gesture, turning pointer movement into a new
 * collapsed selection on the shared TextFieldSelectionManager. onDown and onDragStart mark the
 * cursor as the active handle and seed the drag position from the handle's current offset. onDrag
 * adds each movement to dragCurrent, maps the resulting point to a text offset and pushes a new
 * value through onValueChange. onStop and onCancel clear both handle markers. onDragStart resets
 * dragCurrent to zero, so onDrag's totals assume onDragStart ran first.
 */
package app.textfield;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import app.haptics.HapticCallback;
import app.haptics.HapticConstants;
import app.haptics.HapticFeedbackHelper;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;

import java.util.Objects;

public final class TextFieldDragHandler implements TextDragObserver {
    public final TextFieldSelectionManager manager;

    public TextFieldDragHandler(final TextFieldSelectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        TextFieldSelectionManager.setSelectionHandle(this.manager, null);
        TextFieldSelectionManager.setCursorHandle(this.manager, null);
    }

    @Override
    public void onCancel() {
        TextFieldSelectionManager.setSelectionHandle(this.manager, null);
        TextFieldSelectionManager.setCursorHandle(this.manager, null);
    }

    @Override
    public void onDown() {
        TextFieldSelectionManager.setSelectionHandle(this.manager, Handle.Cursor);
        final TextFieldSelectionManager manager = this.manager;
        // Records the cursor handle's current offset as the drag position, so the gesture starts
        // at the handle.
        manager.dragState.setValue(new Offset(RippleNode.toOffset(manager.getHandleOffset(true))));
    }

    @Override
    public void onDragStart(final long dragCurrent) {
        final TextFieldSelectionManager manager = this.manager;
        manager.dragStart = RippleNode.toOffset(manager.getHandleOffset(true));
        manager.dragState.setValue(new Offset(manager.dragStart));
        Objects.requireNonNull(Offset.Companion);
        // Resets the movement total, so each drag measures only its own deltas.
        manager.dragCurrent = Offset.Zero;
        TextFieldSelectionManager.setSelectionHandle(this.manager, Handle.Cursor);
    }

    @Override
    public void onDrag(final long n) {
        // Movement is added before the layout checks, so it still counts while no layout is
        // available.
        this.manager.dragCurrent = Offset.plus(this.manager.dragCurrent, n);
        final LegacyTextFieldState layoutHolder = this.manager.layoutHolder;
        if (layoutHolder != null) {
            final TextLayoutResultProxy layoutResult = layoutHolder.getLayoutResult();
            if (layoutResult != null) {
                final TextLayoutResult layout = layoutResult.getValue();
                if (layout != null) {
                    final TextFieldSelectionManager manager = this.manager;
                    // The absolute point is the start plus the total movement; e.g. start (10,40)
                    // with deltas (5,0) and (3,2) gives (18,42).
                    final long n2 = Offset.plus(manager.dragStart, manager.dragCurrent);
                    manager.dragState.setValue(new Offset(n2));
                    // The layout's offset is in transformed text, so offsetMapping converts it
                    // back to an index in the original text.
                    final int transformedToOriginal = manager.offsetMapping.transformedToOriginal(layout.getOffsetForPosition(manager.getDragOffset().packedValue));
                    final long of = TextRangeKt.TextRange(transformedToOriginal, transformedToOriginal);
                    // Returns with no feedback and no update when the cursor would land where the
                    // selection already is, so haptics fire only when the offset changes.
                    if (TextRange.isSameRange(of, manager.getValue().selection)) {
                        return;
                    }
                    final HapticCallback haptic = manager.haptic;
                    if (haptic != null) {
                        Objects.requireNonNull(HapticFeedbackHelper.companion);
                        final HapticConstants instance = HapticConstants.INSTANCE;
                        // Plays CONFIRM_TYPE, which a ViewHapticFeedback callback maps to the
                        // text-handle-move effect.
                        haptic.performFeedback(HapticConstants.CONFIRM_TYPE);
                    }
                    // Keeps the current text and replaces only the selection with the collapsed
                    // range.
                    manager.onValueChange.invoke(manager.createValue(manager.getValue().text, of));
                }
            }
        }
    }
}
