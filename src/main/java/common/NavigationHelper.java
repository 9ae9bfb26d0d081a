package common;

/**
 * Navigation helper slot of DocumentUploadViewModel (its navigator field); nothing calls a member
 * of it.
 */
public final class NavigationHelper {
}
