package images;

/**
 * Image loader handed to the personal-details screen; the screen calls none of its members.
 */
public final class ImageLoader {
}
