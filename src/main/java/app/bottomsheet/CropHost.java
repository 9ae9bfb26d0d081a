package app.bottomsheet;

/** The object that BottomSheetProvider hands out, a fresh one on each call. */
public final class CropHost {
}
