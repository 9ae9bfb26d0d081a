package app.members2;

import app.ui.entity.ButtonEntity;

// Content lambda that renders BannerComponentsKt.HeaderRow.
public final class MemberItemLambda extends eg0.Lambda implements dg0.Function2 {
    public final y0.b_2 data;
    public final String label;
    public final String description;
    public final ButtonEntity leading;
    public final ButtonEntity trailing;
    public final dg0.Function0<rf0.Unit> onClick;
    public final int flags;

    public MemberItemLambda(y0.b_2 data, String label, String description, ButtonEntity leading, ButtonEntity trailing, dg0.Function0<rf0.Unit> onClick, int flags) {
        super(2);
        this.data = data;
        this.label = label;
        this.description = description;
        this.leading = leading;
        this.trailing = trailing;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        f0.Composer composer = (f0.Composer) composerObj;
        // A low-bit value of 2 with composer.u() true skips the body through composer.A().
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.u()) {
            composer.A();
        } else {
            f0.p_2$b empty = f0.p_2.a_5;
            y0.b_2 data = this.data;
            String label = this.label;
            String description = this.description;
            ButtonEntity leading = this.leading;
            ButtonEntity trailing = this.trailing;
            dg0.Function0<rf0.Unit> onClick = this.onClick;
            int i = flags;
            int i1 = i >> 6;
            // Shifting by 6 moves the caller's slots for label through trailing down two 3-bit
            // slots, so 0x400 becomes 0x10. onClick sits one slot further out in the caller's
            // flags, hence the shift by 9. The constant 8 fills data's slot.
            BannerComponentsKt.HeaderRow(data, label, description, leading, trailing, onClick, composer, i1 & 0xe000 | (i1 & 0x70 | 8 | i1 & 0x380 | i1 & 0x1c00) | i >> 9 & 0x70000,
                    0);
        }
        return rf0.Unit.a;
    }
}
