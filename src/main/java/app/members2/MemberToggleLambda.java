package app.members2;

import app.ui.entity.AppBarEntity;

// Recomposes AppBarScreens.AppBarLayout with the captured arguments.
public final class MemberToggleLambda extends eg0.Lambda implements dg0.Function2 {
    public final q0.f_2 modifier;
    public final c4.i_2 state;
    public final AppBarEntity member;
    public final boolean selected;
    public final dg0.Function0<rf0.Unit> onClick;
    public final dg0.Function0<rf0.Unit> onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public MemberToggleLambda(q0.f_2 modifier, c4.i_2 state, AppBarEntity member, boolean selected, dg0.Function0<rf0.Unit> onClick, dg0.Function0<rf0.Unit> onDismiss, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.state = state;
        this.member = member;
        this.selected = selected;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        f0.Composer composer = (f0.Composer) composerObj;
        ((Number) changedObj).intValue();
        // The incoming changed value is unboxed but unused. The captured changedFlags gain bit 1
        // for this re-run, and defaultFlags passes through unchanged so omitted arguments resolve
        // to their defaults again.
        AppBarScreens.AppBarLayout(modifier, state, member, selected, onClick, onDismiss, composer, changedFlags | 1, defaultFlags);
        return rf0.Unit.a;
    }
}
