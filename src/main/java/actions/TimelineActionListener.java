package actions;

/**
 * Listener for the timeline FAB menu's state and item clicks. TimelineActivity implements it, and
 * TimelineFabController casts it back to that activity to call onFabItemSelected.
 */
public interface TimelineActionListener {

}
