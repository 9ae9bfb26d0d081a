/*
 * Builds one Compose FontFamily from seven bundled Heebo font resources, each tied to its own
 * weight from thin to black. The family is stored in a static field that is filled once, when the
 * class is first loaded. Text styled with this family gets the face whose weight matches the
 * FontWeight it asks for.
 */
package app.menu3;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import com.renletix.obnetec.R;

public final class BottomNavItems {
    public static final FontFamily items;

    static {
        Font[] navigationItemArr = new Font[7];
        navigationItemArr[0] = ResourceFontsKt.resourceFont(R.font.heebo_regular, FontWeight.Companion.getNormal());
        navigationItemArr[1] = ResourceFontsKt.resourceFont(R.font.heebo_bold, FontWeight.Companion.getBold());
        navigationItemArr[2] = ResourceFontsKt.resourceFont(R.font.heebo_extra_bold, FontWeight.Companion.getExtraBold());
        navigationItemArr[3] = ResourceFontsKt.resourceFont(R.font.heebo_light, FontWeight.Companion.getLight());
        navigationItemArr[4] = ResourceFontsKt.resourceFont(R.font.heebo_thin, FontWeight.Companion.getThin());
        navigationItemArr[5] = ResourceFontsKt.resourceFont(R.font.heebo_medium, FontWeight.Companion.getMedium());
        navigationItemArr[6] = ResourceFontsKt.resourceFont(R.font.heebo_black, FontWeight.Companion.getBlack());
        // The array is wrapped as a list view, so the family holds the fonts in the order they
        // were listed above.
        items = FontFamilyKt.FontFamily(kotlin.collections.ArraysKt.asList(navigationItemArr));
    }
}
