package crop.overlay;

/**
 * Represents the proportions of image/view width to height.
 * Square image we call as image with equal width and height, can be represented as 1:1.
 * If width of image is two times greater then its height it ratio can be expressed as 2:1.
 * If height of image is two times greater then its width it ratio can be expressed as 1:2.
 */
public final class AspectRatio {
    /**
     * Sentinel meaning no fixed ratio. It is compared by reference, so a new AspectRatio(-1, -1)
     * is not treated as unset.
     */
    public static final AspectRatio UNSET = new AspectRatio(-1, -1);
    public final int width;
    public final int height;

    /**
     * Aspect ration defined as width to height ratio.
     *
     * @param width  width of object
     * @param height height of object
     */
    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Aspect ration in width to height ratio
     *
     * @return width to height ratio
     */
    public final float getRatio() {
        // Float division, e.g. 16:9 gives about 1.778. A zero height gives infinity or NaN instead
        // of throwing.
        return (float) width / (float) height;
    }
}
