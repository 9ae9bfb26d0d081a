package app.garlavik;

/**
 * The screen that hosts a checkable items list and handles its item clicks; the list keeps it
 * on its view model.
 */
public interface CheckableItemClickListener {
}
