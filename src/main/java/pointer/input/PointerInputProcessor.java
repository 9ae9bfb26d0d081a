/*
 * Routes platform pointer events to layout nodes. processEvent turns a PointerInputEvent into an
 * InternalPointerEvent through the change producer and runs the root node's E for the changes that
 * need it. It records non-empty results as hit paths in the HitPathTracker, dispatches, and passes
 * dispatchChanges's result and a consumed-movement flag to androidx.activity.q_2.i. processEvent
 * and reset share the isProcessing flag. While that flag is set, a nested processEvent returns
 * q_2.i(false, false) and reset does nothing.
 */
package pointer.input;

import androidx.compose.ui.input.pointer.HitPathTracker;
import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.input.pointer.Node;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputChangeEventProducer;
import androidx.compose.ui.input.pointer.PointerInputEvent;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.input.pointer.PositionCalculator;

import java.util.Collection;


public final class PointerInputProcessor {
    public final androidx.compose.ui.node.LayoutNode root;
    public final HitPathTracker hitPathTracker;
    public final PointerInputChangeEventProducer pointerEventProducer;
    public final androidx.compose.ui.node.HitTestResult hitResult;
    /**
     * This flag is true only while processEvent runs; a finally block clears it, so an exception
     * cannot leave it set.
     */
    public boolean isProcessing;

    public PointerInputProcessor(androidx.compose.ui.node.LayoutNode root) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
        this.hitPathTracker = new HitPathTracker(root.Z.b);
        this.pointerEventProducer = new PointerInputChangeEventProducer();
        this.hitResult = new androidx.compose.ui.node.HitTestResult();
    }

    public final int processEvent(PointerInputEvent event, PositionCalculator positionCalculator, boolean isInBounds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positionCalculator, "positionCalculator");
        // A nested call that arrives during dispatch is dropped before any change is produced or
        // tested.
        if (this.isProcessing) {
            return androidx.activity.q_2.i(false, false);
        }
        try {
            this.isProcessing = true;
            InternalPointerEvent internalPointerEvent = this.pointerEventProducer.produce(event, positionCalculator);
            Collection<PointerInputChange> values = internalPointerEvent.changes.values();
            boolean anyPressed = false;
            // A single pointer that is neither pressed now nor was pressed before, such as a hover
            // move, leaves anyPressed false.
            if (!(values instanceof Collection) || !values.isEmpty()) {
                for (PointerInputChange change : values) {
                    if (change.pressed || change.previousPressed) {
                        anyPressed = true;
                        break;
                    }
                }
            }
            // Without any pressed pointer every change is hit-tested, otherwise only new downs.
            boolean processAllChanges = !anyPressed;
            for (PointerInputChange change : internalPointerEvent.changes.values()) {
                // Example: one finger is down and dragging when a second goes down. Only the
                // second change is tested, and the first keeps its existing path.
                if (processAllChanges || PointerEventKt.changedToDown(change)) {
                    boolean isTouchEvent = change.type == PointerType.Touch;
                    androidx.compose.ui.node.LayoutNode rootNode = this.root;
                    long position = change.position;
                    // hitResult is one object reused for every change. It is cleared after each
                    // non-empty result, so the next change starts from empty.
                    androidx.compose.ui.node.HitTestResult results = this.hitResult;
                    androidx.compose.ui.node.LayoutNode.Companion companion = androidx.compose.ui.node.LayoutNode.Companion;
                    rootNode.E(position, results, isTouchEvent, true);
                    if (!this.hitResult.isEmpty()) {
                        this.hitPathTracker.addHitPath(change.id, this.hitResult);
                        this.hitResult.clear();
                    }
                }
            }
            this.hitPathTracker.root.removeDetachedNodes();
            boolean dispatched = this.hitPathTracker.dispatchChanges(internalPointerEvent, isInBounds);
            boolean anyMovementConsumed = false;
            // When the event suppresses consumption, anyMovementConsumed stays false whatever the
            // handlers did.
            if (!internalPointerEvent.suppressConsumption) {
                Collection<PointerInputChange> values2 = internalPointerEvent.changes.values();
                if (!(values2 instanceof Collection) || !values2.isEmpty()) {
                    for (PointerInputChange it : values2) {
                        // A change counts only if its position changed, judged while ignoring
                        // consumption, and it is also consumed. A consumed change that did not
                        // move does not count.
                        if (PointerEventKt.positionChangedIgnoreConsumed(it) && it.isConsumed()) {
                            anyMovementConsumed = true;
                            break;
                        }
                    }
                }
            }
            // If anything before this line throws, q_2.i is never reached, but the finally block
            // still clears isProcessing.
            return androidx.activity.q_2.i(dispatched, anyMovementConsumed);
        } finally {
            this.isProcessing = false;
        }
    }

    /**
     * Drops all previous pointer data and every tracked hit path. A call made during processEvent
     * has no effect.
     */
    public final void reset() {
        if (!this.isProcessing) {
            this.pointerEventProducer.previousPointers.clear();
            HitPathTracker tracker = this.hitPathTracker;
            androidx.compose.runtime.collection.MutableVector children = tracker.root.children;
            int size = children.getSize();
            // With size 0 the do-while is skipped, because its body would read content[0] before
            // the bound is tested. With 3 children it cancels indices 0, 1 and 2.
            if (size > 0) {
                int index = 0;
                Object[] content = children.getContent();
                // Cancel every tracked node before dropping them.
                do {
                    ((Node) content[index]).dispatchCancel();
                } while (++index < size);
            }
            tracker.root.children.clear();
        }
    }
}
