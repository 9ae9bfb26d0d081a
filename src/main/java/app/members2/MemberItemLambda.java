/*
 * Captures a painter, two texts, two button entities, a click callback and packed flags. When
 * Compose invokes it, it renders them through BannerComponentsKt.HeaderRow and re-packs the flags
 * into the change bits that HeaderRow receives.
 */
package app.members2;

import app.ui.entity.ButtonEntity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.ComposerKt;

// Content lambda that renders BannerComponentsKt.HeaderRow.
public final class MemberItemLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Painter data;
    public final String label;
    public final String description;
    public final ButtonEntity leading;
    public final ButtonEntity trailing;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;
    public final int flags;

    public MemberItemLambda(Painter data, String label, String description, ButtonEntity leading, ButtonEntity trailing, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, int flags) {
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
        Composer composer = (Composer) composerObj;
        // A low-bit value of 2 with composer.getSkipping() true skips the body through composer.skipToGroupEnd().
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object empty = ComposerKt.isTraceInProgress();
            Painter data = this.data;
            String label = this.label;
            String description = this.description;
            ButtonEntity leading = this.leading;
            ButtonEntity trailing = this.trailing;
            kotlin.jvm.functions.Function0<kotlin.Unit> onClick = this.onClick;
            int i = flags;
            // The stored flags are shifted right by 6 and masked per argument slot, and the
            // constant 8 is always set. Bits from a shift by 9 fill the 0x70000 slot. Example:
            // flags 0x2000 gives i1 0x80, the 0x380 mask keeps 0x80, and HeaderRow gets 0x88.
            // Flags 0x1C0 gives i1 0x7, which every mask drops, leaving just 8.
            int i1 = i >> 6;
            BannerComponentsKt.HeaderRow(data, label, description, leading, trailing, onClick, composer, i1 & 0xe000 | (i1 & 0x70 | 8 | i1 & 0x380 | i1 & 0x1c00) | i >> 9 & 0x70000,
                    0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
