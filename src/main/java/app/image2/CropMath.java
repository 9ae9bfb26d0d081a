package app.image2;

public final class CropMath {
    private CropMath() {
    }

    // value kept within [min, max].
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
