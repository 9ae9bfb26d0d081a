package app.menu3;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

public final class BottomNavItems {
    public static final FontFamily items;

    static {
        // Seven entries are kept in this array order. The array size must match the slots filled,
        // or a null entry is passed on.
        Font[] navigationItemArr = new Font[7];
        navigationItemArr[0] = ResourceFontsKt.resourceFont(2131296262, FontWeight.Companion.getNormal());
        navigationItemArr[1] = ResourceFontsKt.resourceFont(2131296258, FontWeight.Companion.getBold());
        navigationItemArr[2] = ResourceFontsKt.resourceFont(2131296259, FontWeight.Companion.getExtraBold());
        navigationItemArr[3] = ResourceFontsKt.resourceFont(2131296260, FontWeight.Companion.getLight());
        navigationItemArr[4] = ResourceFontsKt.resourceFont(2131296263, FontWeight.Companion.getThin());
        navigationItemArr[5] = ResourceFontsKt.resourceFont(2131296261, FontWeight.Companion.getMedium());
        navigationItemArr[6] = ResourceFontsKt.resourceFont(2131296257, FontWeight.Companion.getBlack());
        items = FontFamilyKt.FontFamily(kotlin.collections.ArraysKt.asList(navigationItemArr));
    }
}
