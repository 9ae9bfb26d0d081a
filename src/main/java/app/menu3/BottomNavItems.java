package app.menu3;

import androidx.compose.ui.text.font.FontWeight;
import text.font.o_2;
import text.font.t_2;
import androidx.compose.ui.text.font.FontFamily;

public final class BottomNavItems {
    public static final FontFamily items;

    static {
        // Seven entries are kept in this array order. The array size must match the slots filled,
        // or a null entry is passed on.
        o_2[] navigationItemArr = new o_2[7];
        navigationItemArr[0] = t_2.a(2131296262, FontWeight.E);
        navigationItemArr[1] = t_2.a(2131296258, FontWeight.G);
        navigationItemArr[2] = t_2.a(2131296259, FontWeight.H);
        navigationItemArr[3] = t_2.a(2131296260, FontWeight.D);
        navigationItemArr[4] = t_2.a(2131296263, FontWeight.C);
        navigationItemArr[5] = t_2.a(2131296261, FontWeight.F);
        navigationItemArr[6] = t_2.a(2131296257, FontWeight.I);
        items = new FontFamily(kotlin.collections.ArraysKt.asList(navigationItemArr));
    }
}
