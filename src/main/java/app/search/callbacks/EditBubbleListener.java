package app.search.callbacks;

/** The screen that hosts the bubble edit list and is told about its edits. */
public interface EditBubbleListener {
}
