package app.answers;

import app.common.e1_2;

import androidx.compose.material3.k_2;
import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;
import androidx.fragment.app.n_2;

import app.parcel.t_2;

import c0.b5_2;
import c0.j4_2;
import c0.l4_2;
import c0.w4_2;

import dg0.l_2;
import dg0.q_2;

import ui.units.m_2;

import f0.g0_2;
import f0.p2_2;
import f0.p_2;
import f0.x1_2;
import f0.x_2;
import f0.z1_2;

import i1.h0_2;
import i1.v_2;

import o1.w_2;

import text.paint.c0_2;

import rf0.o_2;

import theme.AppFonts;

import app.coroutines.f0_2;

import v.l1_2;
import v.u1_2;
import v.y0_2;

import text.font.u_2;

/**
 * Bordered text field followed by a row holding the hint and a length counter; edits reach
 * onValueChange only while they fit within maxLength.
 */
public final class MaxLengthTextField {
    public static final void drawTextField(q0.f_2 modifier,
                                           String value,
                                           boolean hideHint,
                                           String hint,
                                           int maxLength,
                                           l_2<? super String, o_2> onValueChange,
                                           f0.h_2 composer,
                                           int changedFlags,
                                           int defaultFlags) {
        // dirty holds three bits per parameter: modifier 0xe, value 0x70, hideHint 0x380, hint
        // 0x1c00, maxLength 0xe000, onValueChange 0x70000. In each group 2 (shifted) means
        // unchanged, 4 means changed, and a defaulted parameter gets 6, e.g. 0x30 for value.
        int dirty = changedFlags;
        eg0.j_2.g(onValueChange, "onValueChange");
        f0.h_2 composer2 = composer.r(931913852);
        int modifierDefault = defaultFlags & 1;
        q0.f_2 modifier2;
        // Defaults are applied only after the skip test, so a skipped pass keeps the arguments
        // exactly as given.
        if (modifierDefault != 0) {
            dirty = changedFlags | 6;
            modifier2 = modifier;
        } else if ((changedFlags & 0xe) == 0) {
            modifier2 = modifier;
            dirty = (composer2.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            modifier2 = modifier;
        }
        int valueDefault = defaultFlags & 2;
        String value2;
        if (valueDefault != 0) {
            dirty |= 0x30;
            value2 = value;
        } else if ((changedFlags & 0x70) == 0) {
            value2 = value;
            dirty |= composer2.changed(value) ? 32 : 16;
        } else {
            value2 = value;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 0x180;
        } else if ((changedFlags & 0x380) == 0) {
            dirty |= composer2.c(hideHint) ? 256 : 128;
        }
        int hintDefault = defaultFlags & 8;
        String hint2;
        if (hintDefault != 0) {
            dirty |= 0xc00;
            hint2 = hint;
        } else if ((changedFlags & 0x1c00) == 0) {
            hint2 = hint;
            dirty |= composer2.changed(hint) ? 2048 : 1024;
        } else {
            hint2 = hint;
        }
        if ((defaultFlags & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changedFlags) == 0) {
            dirty |= composer2.j(maxLength) ? 16384 : 8192;
        }
        int callbackFlag;
        if ((defaultFlags & 0x20) != 0) {
            callbackFlag = 196608;
            dirty |= callbackFlag;
        } else if ((0x70000 & changedFlags) == 0) {
            callbackFlag = composer2.changed(onValueChange) ? 131072 : 65536;
            dirty |= callbackFlag;
        }
        // skip when no argument changed since the last composition
        if ((0x5b6db & dirty) == 74898 && composer2.u()) {
            composer2.A();
        } else {
            if (modifierDefault != 0) {
                modifier2 = q0.f_2.a_2.x;
            }
            if (valueDefault != 0) {
                // value and hint default to the empty string, so the counter then reports a length
                // of 0 and the hint text is blank.
                value2 = "";
            }
            if (hintDefault != 0) {
                hint2 = "";
            }
            p_2.b sourceMarker = p_2.a_5;
            composer2.e(-492369756);
            Object requesterSlot = composer2.g();
            f0.h_2.a_2.a empty = f0.h_2.a_2.b;
            if (requesterSlot == empty) {
                requesterSlot = new x.f_2();
                composer2.I(requesterSlot);
            }
            composer2.M();
            x.e_2 requester = (x.e_2) requesterSlot;
            Object scopeSlot = androidx.activity.p_2.m(composer2, 773894976, -492369756);
            Object scopeHolder = scopeSlot == empty ? n_2.i(g0_2.g(composer2), composer2) : scopeSlot;
            composer2.M();
            f0_2 coroutineScope = ((x_2) scopeHolder).x;
            composer2.M();
            long textColor = n1.b_2.a(2131099744, composer2);
            long hintColor = n1.b_2.a(2131100331, composer2);
            e2.e_2.a_2 dpCompanion = e2.e_2.y;
            z.f_2 shape = z.g_2.a(6);
            u_2 fontFamily = AppFonts.fontFamily;
            long fontSize = e1_2.B(14);
            int alignment = b2.h_2.g;
            c0_2 textStyle = new c0_2(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null,
                    new b2.h_2(alignment), null, 0L, null, null, null, null, null, 4177884, null);
            // hintDescription puts a string resource and one space before hint2; it is rebuilt on
            // every pass, which is why it is also a key of the cached hint semantics below.
            String hintDescription = k_2.z0(2132017894, composer2) + " " + hint2;
            final class FocusListener extends eg0.k_2 implements l_2 {
                @Override
                public final Object invoke(Object obj) {
                    t0.p_2 focusState = (t0.p_2) obj;
                    eg0.j_2.g(focusState, "it");
                    // Each time d() is true, a new BringIntoViewJob is launched on coroutineScope
                    // with the same requester that was passed with modifier2 to x.i_2.a, created
                    // once per slot.
                    if (focusState.d()) {
                        ti0.f_2.d(coroutineScope, null, 0, new BringIntoViewJob(requester, null), 3);
                    }
                    return o_2.a;
                }

                public FocusListener() {
                    super(1);
                }
            }
            q0.f_2 fieldModifier = androidx.compose.ui.focus.d_2.b(x.i_2.a(modifier2, requester), new FocusListener());
            composer2.e(-483455358);
            v.e_2 arrangement = v.e_2.a;
            v.e_2.j top = v.e_2.d;
            h0_2 columnPolicy = v.p_2.a(top, q0.a_2.a_3.g, composer2);
            composer2.e(-1323940314);
            p2_2 densityKey = i1_2.e_4;
            e2.c_2 density = (e2.c_2) composer2.B(densityKey);
            p2_2 layoutDirectionKey = i1_2.k_3;
            m_2 layoutDirection = (m_2) composer2.B(layoutDirectionKey);
            p2_2 viewConfigurationKey = i1_2.p_3;
            d3_2 viewConfiguration = (d3_2) composer2.B(viewConfigurationKey);
            k1.y_2.a nodeConstructor = k1.g_2.a_2.b_4;
            q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> materializer = v_2.b(fieldModifier);
            if (!(composer2.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer2.t();
            if (composer2.n()) {
                composer2.f(nodeConstructor);
            } else {
                composer2.G();
            }
            composer2.v();
            k1.g_2.a_2.c setMeasurePolicy = k1.g_2.a_2.e_4;
            ti0.h0_2.P(composer2, columnPolicy, setMeasurePolicy);
            k1.g_2.a_2.a setDensity = k1.g_2.a_2.d_4;
            ti0.h0_2.P(composer2, density, setDensity);
            k1.g_2.a_2.b setLayoutDirection = k1.g_2.a_2.f_4;
            ti0.h0_2.P(composer2, layoutDirection, setLayoutDirection);
            k1.g_2.a_2.e setViewConfiguration = k1.g_2.a_2.g;
            z1_2 updater = androidx.activity.p_2.k(composer2, viewConfiguration, setViewConfiguration, composer2);
            Integer zero = 0;
            ((m0.b_2) (Object) materializer).invoke(updater, composer2, zero);
            composer2.e(2058660585);
            l4_2 fieldDefaults = l4_2.a;
            long transparent = v0.v_2.g;
            // All five colours given are transparent.
            j4_2 fieldColors = fieldDefaults.b(transparent, transparent, transparent, transparent, transparent, composer2, 2096921);
            q0.f_2.a_2 modifierCompanion = q0.f_2.a_2.x;
            q0.f_2 fieldSize = u1_2.h(u1_2.i(modifierCompanion, 180));
            float borderWidth = 1;
            // borderWidth feeds both s.i_2.b and the q_2.Z wrapped right around it, so changing it
            // moves both; the outermost inset is 4.
            q0.f_2 fieldBox = androidx.activity.q_2.Z(androidx.appcompat.widget.n_2.s(androidx.activity.q_2.Z(s.i_2.b(fieldSize,
                    borderWidth, n1.b_2.a(2131099744, composer2), shape), borderWidth), n1.b_2.a(2131100367, composer2), shape), 4);
            Integer maxLengthBoxed = maxLength;
            composer2.e(511388516);
            // LengthFilter captures maxLength and onValueChange, so a change in either rebuilds
            // it; otherwise the stored filter and the limit it captured stay in use.
            boolean filterChanged = composer2.changed(maxLengthBoxed) | composer2.changed(onValueChange);
            Object lengthFilter = composer2.g();
            if (filterChanged || lengthFilter == empty) {
                // forwards only input that fits within maxLength
                final class LengthFilter extends eg0.k_2 implements l_2 {
                    @Override
                    public final Object invoke(Object obj) {
                        String text = (String) obj;
                        eg0.j_2.g(text, "it");
                        // Over-long text is dropped whole, not cut: a paste that would exceed the
                        // limit leaves the value as it was. maxLength 0 lets only "" through, and
                        // a negative maxLength lets nothing through.
                        if (text.length() <= maxLength) {
                            onValueChange.invoke(text);
                        }
                        return o_2.a;
                    }

                    public LengthFilter() {
                        super(1);
                    }
                }
                lengthFilter = new LengthFilter();
                composer2.I(lengthFilter);
            }
            composer2.M();
            // dirty >> 3 & 0xe moves value's bits from 0x70 into the first-parameter slot, e.g.
            // 0x20 becomes 0x4.
            w4_2.a(value2, (l_2) lengthFilter, fieldBox, false, false, textStyle, null, null, null, null, false, null, null, null, false, 0, 0,
                    null, null, fieldColors, composer2, dirty >> 3 & 0xe, 0, 524248);
            composer2.e(693286680);
            h0_2 rowPolicy = l1_2.a(v.e_2.b, q0.a_2.a_3.e, composer2);
            composer2.e(-1323940314);
            e2.c_2 rowDensity = (e2.c_2) composer2.B(densityKey);
            m_2 rowLayoutDirection = (m_2) composer2.B(layoutDirectionKey);
            d3_2 rowViewConfiguration = (d3_2) composer2.B(viewConfigurationKey);
            q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> rowMaterializer = v_2.b(modifierCompanion);
            if (!(composer2.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer2.t();
            if (composer2.n()) {
                composer2.f(nodeConstructor);
            } else {
                composer2.G();
            }
            z1_2 rowUpdater = t_2.g(composer2, composer2, rowPolicy, setMeasurePolicy, composer2, rowDensity, setDensity, composer2, rowLayoutDirection,
                    setLayoutDirection, composer2, rowViewConfiguration, setViewConfiguration, composer2);
            Integer rowZero = 0;
            ((m0.b_2) (Object) rowMaterializer).invoke(rowUpdater, composer2, rowZero);
            composer2.e(2058660585);
            // With hideHint set, both the text and its semantics become empty, but the Text call
            // still runs and keeps its weighted place in the row.
            String hintText = !hideHint ? hint2 : "";
            long hintSize = e1_2.B(12);
            int overflow = b2.q_2.c;
            Boolean hideHintBoxed = hideHint;
            composer2.e(511388516);
            boolean hideHintChanged = composer2.changed(hideHintBoxed);
            // HintSemantics captures hideHint and hintDescription, so both are keys; reusing an
            // older instance would expose an outdated hint.
            boolean semanticsChanged = hideHintChanged | composer2.changed(hintDescription);
            Object hintSemantics = composer2.g();
            if (semanticsChanged || hintSemantics == empty) {
                final class HintSemantics extends eg0.k_2 implements l_2 {
                    @Override
                    public final Object invoke(Object obj) {
                        w_2 semanticsPropertyReceiver = (w_2) obj;
                        eg0.j_2.g(semanticsPropertyReceiver, "$this$semantics");
                        o1.u_2.g(semanticsPropertyReceiver, !hideHint ? hintDescription : "");
                        return o_2.a;
                    }

                    public HintSemantics() {
                        super(1);
                    }
                }
                hintSemantics = new HintSemantics();
                composer2.I(hintSemantics);
            }
            composer2.M();
            q0.f_2 hintModifier = androidx.activity.q_2.d0(k_2.s0(modifierCompanion, false, (l_2) hintSemantics), 0.0F, 0.0F, 8, 0.0F, 11);
            eg0.j_2.g(hintModifier, "<this>");
            // The weight is the constant 1.0F, so this test passes; a weight of zero or less would
            // throw IllegalArgumentException with the message below.
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                String message = "invalid weight 1.0; must be greater than zero".toString();
                throw new IllegalArgumentException(message);
            }
            androidx.compose.ui.platform.z1_2.a inspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
            androidx.compose.ui.platform.z1_2.a weightInspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
            b5_2.b(hintText, hintModifier.N(new y0_2(1.0F, true, weightInspectorInfo)), hintColor, hintSize, null, null, fontFamily, 0L, null, new b2.h_2(alignment), 0L, overflow,
                    false, 1, 0, null, null, composer2, 1575936, 3120, 120240);
            // The counter gets value2.length() then maxLength, e.g. 7 and 50. The filter checks
            // only edits, so a value passed in already longer than maxLength is shown and counted
            // as is, e.g. 60 against 50.
            String counterText = k_2.A0(2132018742, new Object[]{value2.length(), maxLength}, composer2);
            long counterSize = e1_2.B(12);
            int endAlignment = b2.h_2.h;
            b5_2.b(counterText, null, textColor, counterSize, null, null, fontFamily, 0L, null, new b2.h_2(endAlignment), 0L, 0, false, 0, 0, null, null, composer2,
                    1575936, 0, 130482);
            composer2.M();
            composer2.N();
            composer2.M();
            composer2.M();
            composer2.M();
            composer2.N();
            composer2.M();
            composer2.M();
        }
        x1_2 recomposeScope = composer2.x();
        if (recomposeScope != null) {
            // Restart passes the values seen on this pass with the original defaultFlags, so
            // defaults are applied again on the next call, and changedFlags | 1 prevents that call
            // from skipping.
            final q0.f_2 modifier3 = modifier2;
            final String value3 = value2;
            final String hint3 = hint2;
            final class Restart extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    f0.h_2 composer = (f0.h_2) obj;
                    ((Number) obj2).intValue();
                    MaxLengthTextField.drawTextField(modifier3, value3, hideHint, hint3, maxLength, onValueChange, composer, changedFlags | 1, defaultFlags);
                    return o_2.a;
                }

                public Restart() {
                    super(2);
                }
            }
            recomposeScope.a(new Restart());
        }
    }
}
