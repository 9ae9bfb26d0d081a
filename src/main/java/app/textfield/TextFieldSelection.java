/*
 * Wraps a text field value and its optional layout on top of BaseTextPreparedSelection. The base
 * class gets the value's text and selection, plus the layout when one exists. Vertical cursor
 * moves project the cursor by multiples of the inner field's height. A helper builds edit commands
 * for either a collapsed cursor or a selected range. Both move methods return this for chaining
 * and leave the selection unchanged when the text is empty or no layout is present.
 */
package app.textfield;

import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.foundation.text.selection.TextPreparedSelectionState;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.text.TextRange;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextFieldSelection extends BaseTextPreparedSelection<TextFieldSelection> {
    public final TextFieldValue value;

    public final TextLayoutResultProxy layoutResult;

    public TextFieldSelection(final TextFieldValue currentValue, final OffsetMapping offsetMapping, final TextLayoutResultProxy layoutResult, final TextPreparedSelectionState state) {
        // layoutResult may be null; it is unwrapped for the base class here and also kept, so the
        // move methods can check it.
        super(currentValue.text, currentValue.selection, layoutResult != null ? layoutResult.getValue() : null, offsetMapping, state, null);
        this.value = currentValue;
        this.layoutResult = layoutResult;
    }

    /**
     * A collapsed selection asks provider for one command and returns it as a one-item list, or
     * null if provider returns null. A selected range ignores provider and returns commands that
     * replace the range with empty text, then put the cursor at the range's lower end; e.g.
     * selection 7..3 leaves the cursor at 3.
     */
    public final List<EditCommand> getSelectionHandles(final Function1<? super TextFieldSelection, ? extends EditCommand> provider) {
        final List<EditCommand> selectionHandles;
        if (TextRange.isCollapsed(selection)) {
            final EditCommand invoke = provider.invoke(this);
            if (invoke != null) {
                selectionHandles = kotlin.collections.CollectionsKt.listOf(invoke);
            } else {
                selectionHandles = null;
            }
        } else {
            selectionHandles = ArraysKt.asList(new EditCommand[]{new CommitTextCommand("", 0), new SetSelectionCommand(TextRange.getMin(selection), TextRange.getMin(selection))});
        }
        return selectionHandles;
    }

    /** Offset reached by moving the cursor down by n heights of the inner field bounds (up when negative). */
    public final int offsetByLine(final TextLayoutResultProxy layoutResult, final int n) {
        final LayoutCoordinates startAnchor = layoutResult.getInnerTextFieldCoordinates();
        Rect bounds;
        // Bounds are the inner field's box in decoration-box coordinates; if either set of
        // coordinates is missing, Rect.Zero gives a height of 0, so the lookup lands on the
        // cursor's own line.
        if (startAnchor != null) {
            final LayoutCoordinates endAnchor = layoutResult.getDecorationBoxCoordinates();
            Rect bounds2 = null;
            if (endAnchor != null) {
                bounds2 = endAnchor.localBoundingBoxOf(startAnchor, true);
            }
            if (bounds2 == null) {
                Objects.requireNonNull(Rect.Companion);
                bounds2 = Rect.Zero;
            }
            bounds = bounds2;
        } else {
            Objects.requireNonNull(Rect.Companion);
            bounds = Rect.Zero;
        }
        // Starts from the selection's end, mapped into transformed text because the layout
        // measures that text.
        final int transformed = offsetMapping.originalToTransformed(TextRange.getEnd(value.selection));
        final Rect cursorRect = layoutResult.getValue().getCursorRect(transformed);
        // Projects from the cursor's left and top by n times the bounds height; e.g. top 120,
        // height 50 and n = -1 give y 70, and the hit offset is then mapped back to original text.
        return offsetMapping.transformedToOriginal(layoutResult.getValue().getOffsetForPosition(OffsetKt.Offset(cursorRect.getLeft(), Size.getHeight(bounds.getSize()) * n + cursorRect.getTop())));
    }

    public final TextFieldSelection moveCursorDown() {
        // An empty text or a missing layout leaves the selection unchanged; the same check keeps
        // offsetByLine from running without a layout.
        if (text.text.length() > 0) {
            final TextLayoutResultProxy layoutResult = this.layoutResult;
            if (layoutResult != null) {
                setCursor(offsetByLine(layoutResult, 1));
            }
        }
        return this;
    }

    public final TextFieldSelection moveCursorUp() {
        if (text.text.length() > 0) {
            final TextLayoutResultProxy layoutResult = this.layoutResult;
            if (layoutResult != null) {
                // Same as moveCursorDown, but with n = -1, one field height upward.
                setCursor(offsetByLine(layoutResult, -1));
            }
        }
        return this;
    }

    /**
     * A mask value of 2 substitutes the identity OffsetMapping, and 8 substitutes a fresh
     * TextPreparedSelectionState; e.g. mask 10 replaces both, while layoutResult is always passed
     * through.
     */
    public TextFieldSelection(final TextFieldValue currentValue, final OffsetMapping offsetMapping, final TextLayoutResultProxy layoutResult, final TextPreparedSelectionState state, final int mask, final DefaultConstructorMarker marker) {
        this(currentValue, (mask & 2) != 0 ? OffsetMapping.Companion.Identity : offsetMapping, layoutResult, (mask & 8) != 0 ? new TextPreparedSelectionState() : state);
    }
}
