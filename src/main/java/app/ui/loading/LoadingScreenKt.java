package app.ui.loading;

import app.common.AlertDialogHelper;
import app.common.BubblesScreenState;
import app.common.InteractionSourceFactory;
import app.menu3.BottomNavItems;

import androidx.appcompat.widget.n_2;
import androidx.compose.material3.k_2;
import androidx.compose.material3.l0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;

import b2.j_2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import ui.units.c_2;
import ui.units.m_2;

import f0.d_2;
import f0.o2_2;
import f0.p_2;
import f0.p_2$b;
import f0.x1_2;
import f0.z1_2;

import i1.h0_2;

import java.util.Objects;

import ui.semantics.g_2;
import k1.y_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import colors.b_2;

import ui.composed.f_2;

import text.paint.c0_2;

import s.s_2;

import u.l_2;

import v.e_2;
import v.e_2$b;
import v.u1_2;

import v0.v_2;

import text.font.g0_2;
import text.font.u_2;

public final class LoadingScreenKt {
    /**
     * Draws a full-screen not-found overlay with a title, subtitle and animation while isLoading
     * is true; when false nothing is drawn.
     */
    public static final void LoadingScreen(boolean isLoading, Composer $composer, int $changed) {
        Composer composer = $composer.r(-279163990);
        int $dirty;
        // Only isLoading is compared: 4 if it changed, 2 if not. With an unchanged value the whole
        // body can be skipped.
        if (($changed & 14) == 0) {
            $dirty = (composer.c(isLoading) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if (($dirty & 11) == 2 && composer.u()) {
            composer.A();
        } else {
            p_2$b marker = p_2.a_5;
            if (isLoading) {
                // The composition is remembered inside the isLoading branch, so it leaves the
                // composition when loading turns false and is loaded again next time.
                o2_2 lottieComposition = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.box_impl(LottieCompositionSpec.RawRes.constructor_impl(R.raw.loading_lottie)),
                        null, null, null, null, null, composer, 0, 62);
                f_2 fillModifier = u1_2.f(f_2.a_2.x, 1.0F);
                composer.e(-492369756);
                // A stored interaction source is reused when present; otherwise one is obtained
                // from InteractionSourceFactory.
                Object rememberedValue = composer.g();
                Object interactionSource = rememberedValue == Composer.Companion.b ? InteractionSourceFactory.create(composer) : rememberedValue;
                composer.M();
                // Full-screen overlay that swallows clicks behind it
                f_2 backgroundModifier = n_2.t(s_2.c(fillModifier, (l_2) interactionSource, null, false, null, null, NoOpAction.INSTANCE, 28),
                        v_2.b(b_2.a(R.color.setting_bg, composer), 0.8F));
                Objects.requireNonNull(q0.a_2.a);
                q0.b_2.a_2 contentAlignment = q0.a_2.a_3.h;
                e_2 arrangement = e_2.a;
                e_2$b verticalArrangement = e_2.f;
                composer.e(-483455358);
                h0_2 measurePolicy = v.p_2.a(verticalArrangement, contentAlignment, composer);
                composer.e(-1323940314);
                c_2 density = (c_2) composer.B(i1_2.e_4);
                m_2 layoutDirection = (m_2) composer.B(i1_2.k_3);
                d3_2 viewConfiguration = (d3_2) composer.B(i1_2.p_3);
                Objects.requireNonNull(g_2.g);
                y_2$a constructor = g_2.a_2.b_4;
                Function3<z1_2<g_2>, Composer, Integer, Unit> content = i1.v_2.b(backgroundModifier);
                // If the composer's applier is not a d_2, n_2.V() runs and the following throw
                // null raises a NullPointerException, so no node is emitted.
                if (!(composer.w() instanceof d_2)) {
                    n_2.V();
                    throw null;
                }
                composer.t();
                if (composer.n()) {
                    composer.f(constructor);
                } else {
                    composer.G();
                }
                composer.v();
                ti0.h0_2.P(composer, measurePolicy, g_2.a_2.e_4);
                ti0.h0_2.P(composer, density, g_2.a_2.d_4);
                ti0.h0_2.P(composer, layoutDirection, g_2.a_2.f_4);
                z1_2 updater = androidx.activity.p_2.k(composer, viewConfiguration, g_2.a_2.g, composer);
                Integer zero = 0;
                ((m0.b_2) (Object) content).invoke(updater, composer, zero);
                composer.e(2058660585);
                String title = k_2.z0(R.string.no_doctor_found, composer);
                u_2 fontFamily;
                // Title and subtitle share this font family and the overflow value read below.
                u_2 titleFontFamily = fontFamily = BottomNavItems.items;
                Objects.requireNonNull(g0_2.y);
                g0_2 titleWeight = g0_2.G;
                // The title is 18 sp and the subtitle 14 sp, both in grey_600.
                long titleSize = BubblesScreenState.sp(18);
                Objects.requireNonNull(b2.q_2.a);
                int overflow;
                int titleOverflow = overflow = b2.q_2.c;
                long titleColor = b_2.a(R.color.grey_600, composer);
                Object defaultStyle = c0_2.d;
                Objects.requireNonNull(j_2.b);
                int alignValue = j_2.e;
                // Alignment reaches the title only through this style object; the subtitle is
                // given no style.
                j_2 textAlign = new j_2(alignValue);
                l0_2.b(title, null, titleColor, titleSize, null, titleWeight, titleFontFamily, 0L, null, null, 0L, titleOverflow, false, 1, 0, null,
                        new c0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, textAlign,
                        0L, null, null, null, null, null, 4161535, null), composer, 1772544, 3120, 55186);
                String subtitle = k_2.z0(R.string.not_found_fullscreen, composer);
                g0_2 subtitleWeight = g0_2.E;
                long subtitleSize = BubblesScreenState.sp(14);
                l0_2.b(subtitle, null, b_2.a(R.color.grey_600, composer), subtitleSize, null, subtitleWeight, fontFamily, 0L, null, null, 0L, overflow, false, 1, 0, null,
                        null, composer, 1772544, 3120, 120722);
                // Integer.MAX_VALUE is passed as the repeat count, so the animation keeps
                // repeating for as long as the overlay is shown.
                LottieAnimationKt.LottieAnimation((LottieComposition) lottieComposition.getValue(), null, false, false, null, 0.0F,
                        Integer.MAX_VALUE, false, false, false, null, false, false, null, null, null, false, null, null,
                        composer, 1572872, 0, 524222);
                // This call must stay paired with the group calls made earlier in this branch, or
                // the composer's group structure goes out of step.
                AlertDialogHelper.endLayoutGroups(composer);
            }
        }

        // Runs whether or not isLoading was true. When composer.x() returns null, no restart block
        // is registered.
        x1_2 scope = composer.x();
        if (scope != null) {

            class LoadingScreenLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer)composerArg;
                    ((Number)changedArg).intValue();
                    // Re-runs with the captured isLoading and with $changed having its low bit
                    // set.
                    LoadingScreenKt.LoadingScreen(isLoading, innerComposer, $changed | 1);
                    return Unit.INSTANCE;
                }

                LoadingScreenLambda() {
                    super(2);
                }
            }

            scope.a(new LoadingScreenLambda());
        }

    }
}
