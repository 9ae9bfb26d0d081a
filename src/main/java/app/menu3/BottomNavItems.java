package app.menu3;

import text.font.g0_2;
import text.font.o_2;
import text.font.t_2;
import text.font.u_2;

public final class BottomNavItems {
    public static final u_2 items;

    static {
        // Seven entries are kept in this array order. The array size must match the slots filled,
        // or a null entry is passed on.
        o_2[] navigationItemArr = new o_2[7];
        navigationItemArr[0] = t_2.a(2131296262, g0_2.E);
        navigationItemArr[1] = t_2.a(2131296258, g0_2.G);
        navigationItemArr[2] = t_2.a(2131296259, g0_2.H);
        navigationItemArr[3] = t_2.a(2131296260, g0_2.D);
        navigationItemArr[4] = t_2.a(2131296263, g0_2.C);
        navigationItemArr[5] = t_2.a(2131296261, g0_2.F);
        navigationItemArr[6] = t_2.a(2131296257, g0_2.I);
        items = new u_2(sf0.o_2.b(navigationItemArr));
    }
}
