package app.priterix;

import app.common.e1_2;

import app.menu3.BottomNavItems;

import c0.b5_2;

import s.m1_2;

import app.coroutines.f0_2;

import text.font.g0_2;

public final class PriteRixScaffoldLambda extends eg0.k_2 implements dg0.p_2 {
    public final int $$changed;
    public final i2.l_2 $constraintSet;
    public final dg0.a_2 $onBack;
    public final f0_2 $scope;
    public final wi0.q_2 $uiState;

    public PriteRixScaffoldLambda(i2.l_2 constraintSet, int i, dg0.a_2 onBack, f0_2 coroutineScope, wi0.q_2 uiState) {
        super(2);
        this.$constraintSet = constraintSet;
        this.$$changed = i;
        this.$onBack = onBack;
        this.$scope = coroutineScope;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0.h_2 composer = (f0.h_2) obj;
        int i = ((Number) obj2).intValue();
        // Recompose unless the composer allows skipping this group
        if (((i & 11) ^ 2) != 0 || !composer.u()) {
            // constraintSet.d() runs before its refs are read below.
            this.$constraintSet.d();
            i2.l_2 constraintSet = this.$constraintSet;
            int changedFlags = this.$$changed;
            int shifted = changedFlags >> 3;
            // Worked numbers: $$changed 0 gives dirty 8, and $$changed 896 gives 120. Masking with
            // 91 then yields 8 or 88, neither equal to 18, so the body runs.
            int dirty = (shifted & 112) | 8;
            if ((((dirty & 14) == 0 ? dirty | (composer.changed(constraintSet) ? 4 : 2) : dirty) & 91) != 18 || !composer.u()) {
                i2.l_2.b_2 refs = constraintSet.c();
                i2.e_2 backRef = refs.a();
                i2.e_2 titleRef = refs.b();
                String backLabel = androidx.compose.material3.k_2.z0(2132017248, composer);
                String backDescription = androidx.compose.material3.k_2.z0(2132017167, composer);
                q0.f_2.a_2 modifier = q0.f_2.a_2.x;
                composer.e(511388516);
                boolean changed = composer.changed(backLabel) | composer.changed(backDescription);
                Object remembered = composer.g();
                // The semantics lambda is rebuilt only when either string changed or the stored
                // value is the f0.h_2.a_2.b marker; otherwise the remembered instance is reused.
                if (changed || remembered == f0.h_2.a_2.b) {
                    remembered = new TitleSemanticsLambda(backLabel, backDescription);
                    composer.I(remembered);
                }
                composer.M();
                // The back icon combines TitleSemanticsLambda semantics, the start constraints,
                // and a click that runs LaunchLoadingLambda with the captured scope and state.
                q0.f_2 backModifier = s.s_2.d(constraintSet.a(androidx.compose.material3.k_2.s0(modifier, false, (dg0.l_2) remembered), backRef, ConstraintStartLambda.INSTANCE), false, null, new LaunchLoadingLambda(this.$scope, this.$uiState), 7);
                m1_2.a(n1.d_2.a(2131231253, composer), null, backModifier, null, null, 0.0f, null, composer, 56, 120);
                // The title takes the end constraints and the shared BottomNavItems font family.
                q0.f_2 titleModifier = constraintSet.a(modifier, titleRef, ConstraintEndLambda.INSTANCE);
                String title = androidx.compose.material3.k_2.z0(2132019195, composer);
                v1.u_2 fontFamily = BottomNavItems.fontFamily;
                b5_2.b(title, titleModifier, n1.b_2.a(2131100370, composer), e1_2.B(14), null, g0_2.G, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130960);
            } else {
                composer.A();
            }
        }
        else {
            composer.A();
        }
        return rf0.o_2.a;
    }
}
