package app.navigation3;

// Placeholder screen class: destinations that use it open a partner app instead of an activity
public final class MarkerScreen {
}
