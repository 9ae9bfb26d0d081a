package app.answers;

import app.common.e1_2;
import app.common.w2_2;

import androidx.appcompat.widget.n_2;
import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;

import app.parcel.t_2;

import c0.b5_2;

import components.AnswerCardKt;

import dg0.l_2;
import dg0.q_2;

import ui.units.m_2;

import eg0.k_2;

import f0.p2_2;
import f0.p_2;
import f0.p_2$b;
import f0.x1_2;
import f0.z1_2;

import i1.h0_2;
import i1.v_2;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import k1.g_2$a_2$a;
import k1.g_2$a_2$b;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;
import k1.y_2$a;

import app.galmelio.ContentItem;

import text.paint.c0_2;

import rf0.o_2;

import s.m1_2;

import sf0.s_2;

import theme.AppFonts;

import v.e_2$j;
import v.f1_2;
import v.l1_2;
import v.n1_2;
import v.u1_2;

import v0.u0_2;

import text.font.g0_2;
import text.font.u_2;

/**
 * Each function here emits its layout and then registers a restart lambda that calls itself again
 * with the same arguments. changedFlags holds three bits per parameter starting at bit 1 (0xe,
 * 0x70, 0x380): 4 means changed, 2 means unchanged, and bit 0 is set by restarts. Bit n of
 * defaultFlags marks parameter n as left out.
 */
public final class AnswerComponentsKt {
    public static final void showAnswers(q0.f_2 modifier, List<ContentItem.Answer> answers,
            l_2<? super Integer, o_2> onAnswerClick, f0.h_2 parentComposer, int changedFlags, int defaultFlags) {
        eg0.j_2.g(answers, "answers");
        f0.h_2 composer = parentComposer.r(1184629272);
        q0.f_2 columnModifier;
        // Parameter 0 left out means the empty modifier is used.
        if ((defaultFlags & 1) != 0) {
            columnModifier = q0.f_2.a_2.x;
        } else {
            columnModifier = modifier;
        }
        l_2 clickHandler;
        // Bit 2 left out means no handler, so every click below becomes a no-op.
        if ((defaultFlags & 4) != 0) {
            clickHandler = null;
        } else {
            clickHandler = onAnswerClick;
        }
        p_2$b composerMarker = p_2.a_5;
        int ownFlags = changedFlags & 0xe;
        composer.e(-483455358);
        v.e_2 arrangement = v.e_2.a;
        e_2$j verticalArrangement = v.e_2.d;
        Objects.requireNonNull(q0.a_2.a);
        h0_2 measurePolicy = v.p_2.a(verticalArrangement, q0.a_2.a_3.g, composer);
        composer.e(-1323940314);
        e2.c_2 density = (e2.c_2) composer.B(i1_2.e_4);
        m_2 layoutDirection = (m_2) composer.B(i1_2.k_3);
        d3_2 viewConfiguration = (d3_2) composer.B(i1_2.p_3);
        Objects.requireNonNull(k1.g_2.g);
        y_2$a nodeFactory = k1.g_2.a_2.b_4;
        q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> materializer = v_2.b(columnModifier);
        // changedFlags & 0xe is at most 14, and 14 << 3 & 0x70 is 112; shifted up by 9 that is
        // 0xE000, which shares no bits with 0x1c00. So columnFlags always comes out as 6, and
        // materializerFlags below as 6 >> 3 & 0x70 = 0.
        int columnFlags = (ownFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer.w() instanceof f0.d_2)) {
            n_2.V();
            throw null;
        }
        composer.t();
        if (composer.n()) {
            composer.f(nodeFactory);
        } else {
            composer.G();
        }
        composer.v();
        ti0.h0_2.P(composer, measurePolicy, k1.g_2.a_2.e_4);
        ti0.h0_2.P(composer, density, k1.g_2.a_2.d_4);
        ti0.h0_2.P(composer, layoutDirection, k1.g_2.a_2.f_4);
        z1_2 updater = androidx.activity.p_2.k(composer, viewConfiguration, k1.g_2.a_2.g, composer);
        Integer materializerFlags = columnFlags >> 3 & 0x70;
        ((m0.b_2) (Object) materializer).invoke(updater, composer, materializerFlags);
        composer.e(2058660585);
        if (((ownFlags >> 6 & 0x70 | 6) & 0x51) != 16 || !composer.u()) {
            Iterator<ContentItem.Answer> iterator = answers.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index only goes negative after more than Integer.MAX_VALUE items have wrapped
                // the int counter.
                if (index < 0) {
                    s_2.k();
                    throw null;
                }
                ContentItem.Answer answer = (ContentItem.Answer) item;
                q0.f_2 fillModifier = u1_2.h(q0.f_2.a_2.x);
                // The first item gets no top gap and every later item gets 20, while only the last
                // item gets a 20 bottom gap. With three answers, item 0 gets top 0 and bottom 0,
                // item 1 gets top 20, and item 2 gets top 20 and bottom 20. A single answer gets
                // top 0 and bottom 20.
                float topPadding = index == 0 ? (float) 0 : 20;
                e2.e_2.a_2 dpCompanion = e2.e_2.y;
                int size = answers.size();
                int noIcon = 1;
                q0.f_2 itemModifier = androidx.activity.q_2.d0(fillModifier, 0.0F, topPadding, 0.0F,
                        index == size - 1 ? (float) 20 : 0, 5);
                // Phone answers get a plain button, answers without an icon a card, the rest an icon button
                if (eg0.j_2.b(answer.type, "phone_number")) {
                    composer.e(2036680990);
                    String title = answer.title;
                    Integer key = index;
                    composer.e(511388516);
                    boolean handlerChanged = composer.changed(clickHandler);
                    // The cached callback captures position, so it is rebuilt when the index
                    // changes as well as when the handler does. Otherwise a reordered list would
                    // report the old position. The same rule applies to the two branches below.
                    boolean shouldUpdate = composer.changed(key) | handlerChanged;
                    Object callback = composer.g();
                    // The callback is built once and cached in the composer. It is replaced only
                    // on a key or handler change, or when the stored slot holds the f0.h_2.a_2.b
                    // marker.
                    if (shouldUpdate || callback == f0.h_2.a_2.b) {
                        l_2 handler = clickHandler;
                        int position = index;
                        // With no handler, a click is a no-op. Each click reports the zero-based
                        // position in answers, not an id.
                        final class PhoneAnswerClick extends k_2 implements dg0.a_2 {
                            @Override
                            public final Object invoke() {
                                l_2<Integer, o_2> listener = handler;
                                if (listener != null) {
                                    listener.invoke(position);
                                }
                                return o_2.a;
                            }

                            public PhoneAnswerClick() {
                                super(0);
                            }
                        }
                        callback = new PhoneAnswerClick();
                        composer.I(callback);
                    }
                    composer.M();
                    // The phone branch receives neither itemModifier nor subtitle or icon, so the
                    // 20 gaps worked out above do not apply to it.
                    titleButton(title, (dg0.a_2) callback, composer, 0);
                    composer.M();
                } else {
                    String icon = answer.icon;
                    // noIcon is cleared only for a non-null, non-empty icon. Both null and "" fall
                    // through to the card.
                    if (icon != null && icon.length() != 0) {
                        noIcon = 0;
                    }
                    if (noIcon != 0) {
                        composer.e(2036681161);
                        String title = answer.title;
                        String subtitle = answer.subtitle;
                        Integer key = index;
                        composer.e(511388516);
                        boolean handlerChanged = composer.changed(clickHandler);
                        boolean shouldUpdate = composer.changed(key) | handlerChanged;
                        Object callback = composer.g();
                        if (shouldUpdate || callback == f0.h_2.a_2.b) {
                            l_2 handler = clickHandler;
                            int position = index;
                            final class TextAnswerClick extends k_2 implements dg0.a_2 {
                                @Override
                                public final Object invoke() {
                                    l_2<Integer, o_2> listener = handler;
                                    if (listener != null) {
                                        listener.invoke(position);
                                    }
                                    return o_2.a;
                                }

                                public TextAnswerClick() {
                                    super(0);
                                }
                            }
                            callback = new TextAnswerClick();
                            composer.I(callback);
                        }
                        composer.M();
                        AnswerCardKt.answerCard(itemModifier, title, subtitle, (dg0.a_2) callback, composer, 0, 0);
                        composer.M();
                    } else {
                        composer.e(2036681439);
                        Integer key = index;
                        composer.e(511388516);
                        boolean handlerChanged = composer.changed(clickHandler);
                        boolean shouldUpdate = composer.changed(key) | handlerChanged;
                        Object callback = composer.g();
                        if (shouldUpdate || callback == f0.h_2.a_2.b) {
                            l_2 handler = clickHandler;
                            int position = index;
                            final class ChoiceAnswerClick extends k_2 implements dg0.a_2 {
                                @Override
                                public final Object invoke() {
                                    l_2<Integer, o_2> listener = handler;
                                    if (listener != null) {
                                        listener.invoke(position);
                                    }
                                    return o_2.a;
                                }

                                public ChoiceAnswerClick() {
                                    super(0);
                                }
                            }
                            callback = new ChoiceAnswerClick();
                            composer.I(callback);
                        }
                        composer.M();
                        // Only answers with a non-empty icon reach answerItem, although answerItem
                        // itself draws the icon only when content.icon resolves through k_2.V.
                        answerItem(itemModifier, answer, (dg0.a_2) callback, composer, 64, 0);
                        composer.M();
                    }
                }
                index = nextIndex;
            }
        } else {
            composer.A();
        }
        w2_2.k(composer);
        p_2$b endMarker = p_2.a_5;
        x1_2 scope = composer.x();
        if (scope != null) {
            q0.f_2 restartModifier = columnModifier;
            l_2 restartHandler = clickHandler;
            final class ShowAnswersRestart extends k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) flagsArg).intValue();
                    // The restart replays the resolved modifier and handler together with the same
                    // defaultFlags. Bit 0 marks the call as a restart.
                    AnswerComponentsKt.showAnswers(restartModifier, answers, restartHandler, restartComposer,
                            changedFlags | 1, defaultFlags);
                    return o_2.a;
                }

                public ShowAnswersRestart() {
                    super(2);
                }
            }
            scope.a(new ShowAnswersRestart());
        }
    }

    /**
     * titleButton draws a full-width button with a fixed icon followed by title, using padding 10
     * on all sides and corner size 6.
     */
    public static final void titleButton(String title, dg0.a_2<o_2> onClick, f0.h_2 parentComposer, int changedFlags) {
        int flags = changedFlags;
        eg0.j_2.g(title, "title");
        eg0.j_2.g(onClick, "onClick");
        f0.h_2 composer = parentComposer.r(1241769466);
        // A caller that already filled a slot is trusted. Only an empty slot is filled here by
        // comparing the argument.
        if ((changedFlags & 0xe) == 0) {
            flags = (composer.changed(title) ? 4 : 2) | changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            flags |= composer.changed(onClick) ? 32 : 16;
        }
        // 0x5b looks at bit 0 and the low two bits of each parameter slot. 18 is title unchanged
        // (2) plus onClick unchanged (16) with bit 0 clear. A restart passes changedFlags | 1, for
        // example 0 becomes 1 | 2 | 16 = 19, so the body always re-runs.
        if ((flags & 0x5b) == 18 && composer.u()) {
            composer.A();
        } else {
            p_2$b composerMarker = p_2.a_5;
            q0.f_2 buttonModifier = u1_2.h(q0.f_2.a_2.x);
            c0.b_2 colors = c0.c_2.a.a(n1.b_2.a(2131100367, composer), composer, 32768, 14);
            float padding = 10;
            e2.e_2.a_2 dpCompanion = e2.e_2.y;
            f1_2 contentPadding = new f1_2(padding, padding, padding, padding, null);
            z.f_2 shape = z.g_2.a(6);
            int titleFlags = flags;
            final class TitleButtonContent extends k_2 implements q_2 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
                    n1_2 rowScope = (n1_2) scopeArg;
                    f0.h_2 innerComposer = (f0.h_2) composerArg;
                    int innerFlags = ((Number) flagsArg).intValue();
                    // The row content has its own flag word. 0x51 with a result of 16 means the
                    // row scope is unchanged and bit 0 is clear.
                    eg0.j_2.g(rowScope, "$this$Button");
                    if ((innerFlags & 0x51) == 16 && innerComposer.u()) {
                        innerComposer.A();
                    } else {
                        p_2$b innerMarker = p_2.a_5;
                        Objects.requireNonNull(q0.a_2.a);
                        q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.f;
                        String text = title;
                        int textFlags = titleFlags;
                        innerComposer.e(693286680);
                        q0.f_2.a_2 companion = q0.f_2.a_2.x;
                        v.e_2 arrangement = v.e_2.a;
                        h0_2 measurePolicy = l1_2.a(v.e_2.b, verticalAlignment, innerComposer);
                        innerComposer.e(-1323940314);
                        e2.c_2 density = (e2.c_2) innerComposer.B(i1_2.e_4);
                        m_2 layoutDirection = (m_2) innerComposer.B(i1_2.k_3);
                        d3_2 viewConfiguration = (d3_2) innerComposer.B(i1_2.p_3);
                        Objects.requireNonNull(k1.g_2.g);
                        y_2$a nodeFactory = k1.g_2.a_2.b_4;
                        q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> materializer = v_2.b(companion);
                        if (!(innerComposer.w() instanceof f0.d_2)) {
                            n_2.V();
                            throw null;
                        }
                        innerComposer.t();
                        if (innerComposer.n()) {
                            innerComposer.f(nodeFactory);
                        } else {
                            innerComposer.G();
                        }
                        innerComposer.v();
                        ti0.h0_2.P(innerComposer, measurePolicy, k1.g_2.a_2.e_4);
                        ti0.h0_2.P(innerComposer, density, k1.g_2.a_2.d_4);
                        ti0.h0_2.P(innerComposer, layoutDirection, k1.g_2.a_2.f_4);
                        z1_2 updater = androidx.activity.p_2.k(innerComposer, viewConfiguration, k1.g_2.a_2.g,
                                innerComposer);
                        Integer materializerFlags = 0;
                        ((m0.b_2) (Object) materializer).invoke(updater, innerComposer, materializerFlags);
                        innerComposer.e(2058660585);
                        e2.e_2.a_2 innerDpCompanion = e2.e_2.y;
                        AnswerComponentsKt.answerIcon(
                                u1_2.l(androidx.activity.q_2.d0(companion, 0.0F, 0.0F, 10, 0.0F, 11), 20),
                                n1.d_2.a(2131231188, innerComposer), innerComposer, 70, 0);
                        u_2 fontFamily = AppFonts.fontFamily;
                        Objects.requireNonNull(g0_2.y);
                        g0_2 fontWeight = g0_2.E;
                        long fontSize = e1_2.B(14);
                        long textColor = n1.b_2.a(2131100370, innerComposer);
                        Objects.requireNonNull(b2.h_2.b);
                        int textAlign = b2.h_2.e;
                        b5_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                new c0_2(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null,
                                        null, 0L, null, null, new b2.h_2(textAlign), null, 0L, null, null, null, null,
                                        null, 4177880, null),
                                innerComposer, textFlags & 0xe, 0, 65534);
                        w2_2.k(innerComposer);
                    }
                    return o_2.a;
                }

                public TitleButtonContent() {
                    super(3);
                }
            }
            // onClick is the second parameter here (bits 0x70) but the first argument of the
            // button, so its bits shift down by 3. For example, 32 becomes 4.
            c0.e_2.a(onClick, buttonModifier, false, null, null, shape, null, colors, contentPadding,
                    (q_2) m0.c_2.a(composer, 641897482, new TitleButtonContent()), composer,
                    flags >> 3 & 0xe | 0x36006030, 76);
        }
        x1_2 scope = composer.x();
        if (scope != null) {
            final class TitleButtonRestart extends k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) flagsArg).intValue();
                    AnswerComponentsKt.titleButton(title, onClick, restartComposer, changedFlags | 1);
                    return o_2.a;
                }

                public TitleButtonRestart() {
                    super(2);
                }
            }
            scope.a(new TitleButtonRestart());
        }
    }

    /**
     * optionsBar stacks a box, padded 20, with either the back button (showButton true) or the
     * info message, and below it a refresh link. Both clicks go through the same handler with
     * different OptionsAction values.
     */
    public static final void optionsBar(q0.f_2 modifier, boolean showButton, l_2<? super OptionsAction, o_2> onAction,
            f0.h_2 parentComposer, int changedFlags, int defaultFlags) {
        int flags = changedFlags;
        f0.h_2 composer = parentComposer.r(-1270484816);
        int modifierDefault = defaultFlags & 1;
        q0.f_2 barModifier;
        if (modifierDefault != 0) {
            // A defaulted parameter gets a marker whose low bits read as unchanged (6 gives 2
            // under the mask, 0x30 gives 16, 0x180 gives 128). Leaving out all three parameters
            // therefore still allows the skip.
            flags = changedFlags | 6;
            barModifier = modifier;
        } else if ((changedFlags & 0xe) == 0) {
            barModifier = modifier;
            flags = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            barModifier = modifier;
        }
        int showButtonDefault = defaultFlags & 2;
        if (showButtonDefault != 0) {
            flags |= 0x30;
        } else if ((changedFlags & 0x70) == 0) {
            flags |= composer.c(showButton) ? 32 : 16;
        }
        int actionDefault = defaultFlags & 4;
        l_2 actionHandler;
        if (actionDefault != 0) {
            flags |= 0x180;
            actionHandler = onAction;
        } else if ((changedFlags & 0x380) == 0) {
            actionHandler = onAction;
            flags |= composer.changed(onAction) ? 256 : 128;
        } else {
            actionHandler = onAction;
        }
        // 146 is 2 + 16 + 128: all three parameters read as unchanged and bit 0 is clear. A
        // restart sets bit 0, so it always re-runs the body.
        if ((flags & 0x2db) == 146 && composer.u()) {
            composer.A();
        } else {
            // Defaults are filled in only after the skip check, so a skipped call never needs
            // them. The restart lambda passes defaultFlags again, which makes the next run resolve
            // them the same way.
            if (modifierDefault != 0) {
                barModifier = q0.f_2.a_2.x;
            }
            if (showButtonDefault != 0) {
                // The back button is shown by default.
                showButton = true;
            }
            if (actionDefault != 0) {
                actionHandler = null;
            }
            p_2$b composerMarker = p_2.a_5;
            Objects.requireNonNull(q0.a_2.a);
            q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.h;
            composer.e(-483455358);
            q0.f_2.a_2 companion = q0.f_2.a_2.x;
            v.e_2 arrangement = v.e_2.a;
            h0_2 columnPolicy = v.p_2.a(v.e_2.d, horizontalAlignment, composer);
            composer.e(-1323940314);
            p2_2 densityLocal = i1_2.e_4;
            e2.c_2 density = (e2.c_2) composer.B(densityLocal);
            p2_2 layoutDirectionLocal = i1_2.k_3;
            m_2 layoutDirection = (m_2) composer.B(layoutDirectionLocal);
            p2_2 viewConfigurationLocal = i1_2.p_3;
            d3_2 viewConfiguration = (d3_2) composer.B(viewConfigurationLocal);
            Objects.requireNonNull(k1.g_2.g);
            y_2$a nodeFactory = k1.g_2.a_2.b_4;
            q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> columnMaterializer = v_2.b(companion);
            if (!(composer.w() instanceof f0.d_2)) {
                n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(nodeFactory);
            } else {
                composer.G();
            }
            composer.v();
            g_2$a_2$c setMeasurePolicy = k1.g_2.a_2.e_4;
            ti0.h0_2.P(composer, columnPolicy, setMeasurePolicy);
            g_2$a_2$a setDensity = k1.g_2.a_2.d_4;
            ti0.h0_2.P(composer, density, setDensity);
            g_2$a_2$b setLayoutDirection = k1.g_2.a_2.f_4;
            ti0.h0_2.P(composer, layoutDirection, setLayoutDirection);
            g_2$a_2$e setViewConfiguration = k1.g_2.a_2.g;
            z1_2 columnUpdater = androidx.activity.p_2.k(composer, viewConfiguration, setViewConfiguration, composer);
            Integer columnFlags = 0;
            ((m0.b_2) (Object) columnMaterializer).invoke(columnUpdater, composer, columnFlags);
            composer.e(2058660585);
            e2.e_2.a_2 dpCompanion = e2.e_2.y;
            q0.f_2 boxModifier = androidx.activity.q_2.d0(barModifier, 0.0F, 20, 0.0F, 0.0F, 13);
            q0.b_2 boxAlignment = q0.a_2.a_3.d;
            composer.e(733328855);
            h0_2 boxPolicy = v.h_2.d(boxAlignment, false, composer);
            composer.e(-1323940314);
            e2.c_2 boxDensity = (e2.c_2) composer.B(densityLocal);
            m_2 boxLayoutDirection = (m_2) composer.B(layoutDirectionLocal);
            d3_2 boxViewConfiguration = (d3_2) composer.B(viewConfigurationLocal);
            q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> boxMaterializer = v_2.b(boxModifier);
            if (!(composer.w() instanceof f0.d_2)) {
                n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(nodeFactory);
            } else {
                composer.G();
            }
            z1_2 boxUpdater = t_2.g(composer, composer, boxPolicy, setMeasurePolicy, composer, boxDensity, setDensity,
                    composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration,
                    setViewConfiguration, composer);
            Integer boxFlags = 0;
            ((m0.b_2) (Object) boxMaterializer).invoke(boxUpdater, composer, boxFlags);
            composer.e(2058660585);
            if (showButton) {
                composer.e(-1551476680);
                composer.e(1157296644);
                boolean handlerChanged = composer.changed(actionHandler);
                Object callback = composer.g();
                if (handlerChanged || callback == f0.h_2.a_2.b) {
                    l_2 handler = actionHandler;
                    final class BackClick extends k_2 implements dg0.a_2 {
                        @Override
                        public final Object invoke() {
                            l_2<OptionsAction, o_2> listener = handler;
                            if (listener != null) {
                                // With no handler, the back click is dropped.
                                listener.invoke(OptionsAction.BackClicked.INSTANCE);
                            }
                            return o_2.a;
                        }

                        public BackClick() {
                            super(0);
                        }
                    }
                    callback = new BackClick();
                    composer.I(callback);
                }
                composer.M();
                emptyState((dg0.a_2) callback, composer, 0);
                composer.M();
            } else {
                composer.e(-1551476580);
                infoMessage(composer, 0);
                composer.M();
            }
            composer.M();
            composer.N();
            composer.M();
            composer.M();
            // The refresh callback is cached apart from the back callback, keyed only by the
            // handler, so toggling showButton does not rebuild it.
            composer.e(1157296644);
            boolean handlerChanged = composer.changed(actionHandler);
            Object callback = composer.g();
            if (handlerChanged || callback == f0.h_2.a_2.b) {
                l_2 handler = actionHandler;
                final class RefreshClick extends k_2 implements dg0.a_2 {
                    @Override
                    public final Object invoke() {
                        l_2<OptionsAction, o_2> listener = handler;
                        if (listener != null) {
                            listener.invoke(OptionsAction.RefreshClicked.INSTANCE);
                        }
                        return o_2.a;
                    }

                    public RefreshClick() {
                        super(0);
                    }
                }
                callback = new RefreshClick();
                composer.I(callback);
            }
            composer.M();
            LinkTextKt.linkText(null, "לשעות פעילות הצ׳ט", (dg0.a_2) callback, composer, 48, 1);
            w2_2.k(composer);
        }
        x1_2 scope = composer.x();
        if (scope != null) {
            // These hold the resolved values when the body ran and the passed values when it was
            // skipped. Either way defaultFlags is replayed, so the outcome matches.
            q0.f_2 restartModifier = barModifier;
            boolean restartShowButton = showButton;
            l_2 restartHandler = actionHandler;
            final class OptionsBarRestart extends k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) flagsArg).intValue();
                    AnswerComponentsKt.optionsBar(restartModifier, restartShowButton, restartHandler, restartComposer,
                            changedFlags | 1, defaultFlags);
                    return o_2.a;
                }

                public OptionsBarRestart() {
                    super(2);
                }
            }
            scope.a(new OptionsBarRestart());
        }
    }

    public static final void infoMessage(f0.h_2 parentComposer, int changedFlags) {
        f0.h_2 composer = parentComposer.r(1070207404);
        // With no parameters, any non-zero changedFlags forces the body to run. The restart passes
        // 1, so a restarted infoMessage is always re-emitted.
        if (changedFlags == 0 && composer.u()) {
            composer.A();
        } else {
            p_2$b composerMarker = p_2.a_5;
            Objects.requireNonNull(q0.a_2.a);
            q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.h;
            composer.e(-483455358);
            q0.f_2.a_2 companion = q0.f_2.a_2.x;
            v.e_2 arrangement = v.e_2.a;
            h0_2 measurePolicy = v.p_2.a(v.e_2.d, horizontalAlignment, composer);
            composer.e(-1323940314);
            e2.c_2 density = (e2.c_2) composer.B(i1_2.e_4);
            m_2 layoutDirection = (m_2) composer.B(i1_2.k_3);
            d3_2 viewConfiguration = (d3_2) composer.B(i1_2.p_3);
            Objects.requireNonNull(k1.g_2.g);
            y_2$a nodeFactory = k1.g_2.a_2.b_4;
            q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> materializer = v_2.b(companion);
            if (!(composer.w() instanceof f0.d_2)) {
                n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(nodeFactory);
            } else {
                composer.G();
            }
            composer.v();
            ti0.h0_2.P(composer, measurePolicy, k1.g_2.a_2.e_4);
            ti0.h0_2.P(composer, density, k1.g_2.a_2.d_4);
            ti0.h0_2.P(composer, layoutDirection, k1.g_2.a_2.f_4);
            z1_2 updater = androidx.activity.p_2.k(composer, viewConfiguration, k1.g_2.a_2.g, composer);
            Integer materializerFlags = 0;
            ((m0.b_2) (Object) materializer).invoke(updater, composer, materializerFlags);
            composer.e(2058660585);
            e2.e_2.a_2 dpCompanion = e2.e_2.y;
            // answerIcon is called with defaultFlags 2, so the fallback icon is drawn above the
            // message.
            answerIcon(androidx.activity.q_2.d0(companion, 0.0F, 0.0F, 0.0F, 10, 7), null, composer, 6, 2);
            String message = androidx.compose.material3.k_2.z0(2132019106, composer);
            u_2 fontFamily = AppFonts.fontFamily;
            Objects.requireNonNull(g0_2.y);
            g0_2 fontWeight = g0_2.E;
            long fontSize = e1_2.B(16);
            b5_2.b(message, null, n1.b_2.a(2131099814, composer), fontSize, null, fontWeight, fontFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
            w2_2.k(composer);
        }
        x1_2 scope = composer.x();
        if (scope != null) {
            final class InfoMessageRestart extends k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) flagsArg).intValue();
                    AnswerComponentsKt.infoMessage(restartComposer, changedFlags | 1);
                    return o_2.a;
                }

                public InfoMessageRestart() {
                    super(2);
                }
            }
            scope.a(new InfoMessageRestart());
        }
    }

    /**
     * emptyState is a borderless button whose row sits on a two-colour gradient, with the fallback
     * icon and a text label padded 10.
     */
    public static final void emptyState(dg0.a_2<o_2> onClick, f0.h_2 parentComposer, int changedFlags) {
        int flags = changedFlags;
        f0.h_2 composer = parentComposer.r(-1465135897);
        if ((changedFlags & 0xe) == 0) {
            flags = (composer.changed(onClick) ? 4 : 2) | changedFlags;
        }
        // 0xb checks bit 0, the onClick slot and bit 3. Only an onClick reported as unchanged (2)
        // with no restart bit allows the skip.
        if ((flags & 0xb) == 2 && composer.u()) {
            composer.A();
        } else {
            p_2$b composerMarker = p_2.a_5;
            v0.o_2.a_2 brushCompanion = v0.o_2.a;
            // The gradient needs exactly the two colours given here, start first, end second.
            v0.v_2[] gradientColors = new v0.v_2[2];
            long startColor = n1.b_2.a(2131099652, composer);
            gradientColors[0] = new v0.v_2(startColor);
            long endColor = n1.b_2.a(2131100370, composer);
            gradientColors[1] = new v0.v_2(endColor);
            v0.o_2 brush = v0.o_2.a_2.c(brushCompanion, s_2.f(gradientColors));
            c0.c_2 buttonDefaults = c0.c_2.a;
            Objects.requireNonNull(v0.v_2.b);
            c0.b_2 colors = buttonDefaults.a(v0.v_2.g, composer, 32774, 14);
            e2.e_2.a_2 dpCompanion = e2.e_2.y;
            final class EmptyStateContent extends k_2 implements q_2 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
                    n1_2 rowScope = (n1_2) scopeArg;
                    f0.h_2 innerComposer = (f0.h_2) composerArg;
                    int innerFlags = ((Number) flagsArg).intValue();
                    eg0.j_2.g(rowScope, "$this$Button");
                    if ((innerFlags & 0x51) == 16 && innerComposer.u()) {
                        innerComposer.A();
                    } else {
                        p_2$b innerMarker = p_2.a_5;
                        q0.f_2.a_2 companion = q0.f_2.a_2.x;
                        q0.f_2 backgroundModifier = n_2.r(companion, brush, z.g_2.a);
                        float padding = 10;
                        e2.e_2.a_2 innerDpCompanion = e2.e_2.y;
                        q0.f_2 rowModifier = androidx.activity.q_2.Z(backgroundModifier, padding);
                        Objects.requireNonNull(q0.a_2.a);
                        q0.b_2.b_3 verticalAlignment = q0.a_2.a_3.f;
                        innerComposer.e(693286680);
                        v.e_2 arrangement = v.e_2.a;
                        h0_2 measurePolicy = l1_2.a(v.e_2.b, verticalAlignment, innerComposer);
                        innerComposer.e(-1323940314);
                        e2.c_2 density = (e2.c_2) innerComposer.B(i1_2.e_4);
                        m_2 layoutDirection = (m_2) innerComposer.B(i1_2.k_3);
                        d3_2 viewConfiguration = (d3_2) innerComposer.B(i1_2.p_3);
                        Objects.requireNonNull(k1.g_2.g);
                        y_2$a nodeFactory = k1.g_2.a_2.b_4;
                        q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> materializer = v_2.b(rowModifier);
                        if (!(innerComposer.w() instanceof f0.d_2)) {
                            n_2.V();
                            throw null;
                        }
                        innerComposer.t();
                        if (innerComposer.n()) {
                            innerComposer.f(nodeFactory);
                        } else {
                            innerComposer.G();
                        }
                        innerComposer.v();
                        ti0.h0_2.P(innerComposer, measurePolicy, k1.g_2.a_2.e_4);
                        ti0.h0_2.P(innerComposer, density, k1.g_2.a_2.d_4);
                        ti0.h0_2.P(innerComposer, layoutDirection, k1.g_2.a_2.f_4);
                        z1_2 updater = androidx.activity.p_2.k(innerComposer, viewConfiguration, k1.g_2.a_2.g,
                                innerComposer);
                        Integer materializerFlags = 0;
                        ((m0.b_2) (Object) materializer).invoke(updater, innerComposer, materializerFlags);
                        innerComposer.e(2058660585);
                        // The icon and the text use the same padding call so that the spacing
                        // between them stays equal.
                        AnswerComponentsKt.answerIcon(androidx.activity.q_2.d0(companion, 0.0F, 0.0F, padding, 0.0F, 11),
                                null, innerComposer, 6, 2);
                        q0.f_2 textModifier = androidx.activity.q_2.d0(companion, 0.0F, 0.0F, padding, 0.0F, 11);
                        String text = androidx.compose.material3.k_2.z0(2132019105, innerComposer);
                        u_2 fontFamily = AppFonts.fontFamily;
                        Objects.requireNonNull(g0_2.y);
                        g0_2 fontWeight = g0_2.F;
                        Objects.requireNonNull(e2.o_2.b);
                        long letterSpacing = e1_2.Q(e2.o_2.c, 0.0F);
                        long fontSize = e1_2.B(16);
                        long textColor = n1.b_2.a(2131100367, innerComposer);
                        Objects.requireNonNull(b2.h_2.b);
                        int textAlignValue = b2.h_2.d;
                        b2.h_2 textAlign = new b2.h_2(textAlignValue);
                        b5_2.b(text, textModifier, textColor, fontSize, null, fontWeight, fontFamily, letterSpacing,
                                null, textAlign, 0L, 0, false, 0, 0, null, null, innerComposer, 1772592, 0, 130320);
                        w2_2.k(innerComposer);
                    }
                    return o_2.a;
                }

                public EmptyStateContent() {
                    super(3);
                }
            }
            // onClick is the first parameter both here and in the button call, so its slot bits
            // pass through unmasked other than & 0xe.
            c0.e_2.a(onClick, null, false, null, null, z.g_2.a(0), null, colors, androidx.activity.q_2.f(0.0F, 3),
                    (q_2) m0.c_2.a(composer, -15465737, new EmptyStateContent()), composer,
                    flags & 0xe | 0x36006000, 78);
        }
        x1_2 scope = composer.x();
        if (scope != null) {
            final class EmptyStateRestart extends k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) flagsArg).intValue();
                    AnswerComponentsKt.emptyState(onClick, restartComposer, changedFlags | 1);
                    return o_2.a;
                }

                public EmptyStateRestart() {
                    super(2);
                }
            }
            scope.a(new EmptyStateRestart());
        }
    }

    public static final void answerIcon(q0.f_2 modifier, y0.b_2 painter, f0.h_2 parentComposer, int changedFlags,
            int defaultFlags) {
        f0.h_2 composer = parentComposer.r(-94413197);
        int flags;
        // Parameter 0 left out is marked 6, which reads as unchanged for the skip check.
        if ((defaultFlags & 1) != 0) {
            flags = changedFlags | 6;
        } else if ((changedFlags & 0xe) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        int painterDefault = defaultFlags & 2;
        if (painterDefault != 0) {
            // A defaulted painter is marked 16 so that its slot reads as unchanged.
            flags |= 0x10;
        }
        // Skipping is possible only when painter was left out, because a passed painter is never
        // compared through composer.changed. 18 means the modifier slot reads 2 (unchanged), the
        // painter slot reads 16 and bit 0 is clear.
        if (painterDefault == 2 && (flags & 0x5b) == 18 && composer.u()) {
            composer.A();
        } else {
            composer.q();
            // On a restart call bit 0 of changedFlags is set, and when composer.F() is false the
            // painter argument is kept as passed. The restart lambda hands back the painter that
            // was already resolved, so the fallback icon is not looked up again. The painter slot
            // bits are still cleared so that no stale marker reaches m1_2.a.
            if ((changedFlags & 1) != 0 && !composer.F()) {
                composer.A();
                if (painterDefault != 0) {
                    flags &= ~0x70;
                }
            } else if (painterDefault != 0) {
                // Falls back to the default icon when no painter is given
                painter = n1.d_2.a(2131231346, composer);
                flags &= ~0x70;
            }
            composer.O();
            p_2$b composerMarker = p_2.a_5;
            // The modifier is the third argument here, so its slot bits move from 0xe up by 6 into
            // 0x380. For example, 4 (changed) becomes 0x100.
            m1_2.a(painter, null, modifier, null, null, 0.0F, null, composer, flags << 6 & 0x380 | 0x38, 120);
        }
        x1_2 scope = composer.x();
        if (scope != null) {
            y0.b_2 restartPainter = painter;
            final class AnswerIconRestart extends k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) flagsArg).intValue();
                    AnswerComponentsKt.answerIcon(modifier, restartPainter, restartComposer, changedFlags | 1,
                            defaultFlags);
                    return o_2.a;
                }

                public AnswerIconRestart() {
                    super(2);
                }
            }
            scope.a(new AnswerIconRestart());
        }
    }

    /**
     * answerItem draws a full-width bordered button: optional icon, title in size 18, optional
     * subtitle in size 16, all in the same text colour.
     */
    public static final void answerItem(q0.f_2 modifier, ContentItem.Answer answer, dg0.a_2<o_2> onClick,
            f0.h_2 parentComposer, int changedFlags, int defaultFlags) {
        eg0.j_2.g(answer, "answer");
        eg0.j_2.g(onClick, "onClick");
        f0.h_2 composer = parentComposer.r(-68820042);
        q0.f_2 itemModifier;
        if ((defaultFlags & 1) != 0) {
            itemModifier = q0.f_2.a_2.x;
        } else {
            itemModifier = modifier;
        }
        p_2$b composerMarker = p_2.a_5;
        long textColor = n1.b_2.a(2131100370, composer);
        u_2 fontFamily = AppFonts.fontFamily;
        Objects.requireNonNull(g0_2.y);
        g0_2 titleWeight = g0_2.F;
        Objects.requireNonNull(b2.h_2.b);
        int textAlign = b2.h_2.e;
        long titleSize = e1_2.B(18);
        // The two styles differ only in size and weight, and both share the colour, font family
        // and alignment.
        c0_2 titleStyle = new c0_2(textColor, titleSize, titleWeight, null, null, fontFamily, null, 0L, null, null,
                null, 0L, null, null, new b2.h_2(textAlign), null, 0L, null, null, null, null, null, 4177880, null);
        g0_2 subtitleWeight = g0_2.E;
        long subtitleSize = e1_2.B(16);
        c0_2 subtitleStyle = new c0_2(textColor, subtitleSize, subtitleWeight, null, null, fontFamily, null, 0L, null,
                null, null, 0L, null, null, new b2.h_2(textAlign), null, 0L, null, null, null, null, null, 4177880,
                null);
        q0.f_2 buttonModifier = u1_2.h(itemModifier);
        c0.b_2 colors = c0.c_2.a.a(n1.b_2.a(2131100367, composer), composer, 32768, 14);
        e2.e_2.a_2 dpCompanion = e2.e_2.y;
        final class AnswerItemContent extends k_2 implements q_2 {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
                n1_2 rowScope = (n1_2) scopeArg;
                f0.h_2 innerComposer = (f0.h_2) composerArg;
                int innerFlags = ((Number) flagsArg).intValue();
                eg0.j_2.g(rowScope, "$this$Button");
                if ((innerFlags & 0x51) == 16 && innerComposer.u()) {
                    innerComposer.A();
                } else {
                    p_2$b innerMarker = p_2.a_5;
                    Objects.requireNonNull(q0.a_2.a);
                    q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.h;
                    ContentItem.Answer content = answer;
                    c0_2 contentTitleStyle = titleStyle;
                    c0_2 contentSubtitleStyle = subtitleStyle;
                    innerComposer.e(-483455358);
                    q0.f_2.a_2 companion = q0.f_2.a_2.x;
                    v.e_2 arrangement = v.e_2.a;
                    h0_2 measurePolicy = v.p_2.a(v.e_2.d, horizontalAlignment, innerComposer);
                    innerComposer.e(-1323940314);
                    e2.c_2 density = (e2.c_2) innerComposer.B(i1_2.e_4);
                    m_2 layoutDirection = (m_2) innerComposer.B(i1_2.k_3);
                    d3_2 viewConfiguration = (d3_2) innerComposer.B(i1_2.p_3);
                    Objects.requireNonNull(k1.g_2.g);
                    y_2$a nodeFactory = k1.g_2.a_2.b_4;
                    q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> materializer = v_2.b(companion);
                    if (!(innerComposer.w() instanceof f0.d_2)) {
                        n_2.V();
                        throw null;
                    }
                    innerComposer.t();
                    if (innerComposer.n()) {
                        innerComposer.f(nodeFactory);
                    } else {
                        innerComposer.G();
                    }
                    innerComposer.v();
                    ti0.h0_2.P(innerComposer, measurePolicy, k1.g_2.a_2.e_4);
                    ti0.h0_2.P(innerComposer, density, k1.g_2.a_2.d_4);
                    ti0.h0_2.P(innerComposer, layoutDirection, k1.g_2.a_2.f_4);
                    z1_2 updater = androidx.activity.p_2.k(innerComposer, viewConfiguration, k1.g_2.a_2.g,
                            innerComposer);
                    Integer materializerFlags = 0;
                    ((m0.b_2) (Object) materializer).invoke(updater, innerComposer, materializerFlags);
                    innerComposer.e(2058660585);
                    innerComposer.e(551432013);
                    // k_2.V runs a second time below, and that result is passed through eg0.j_2.d
                    // before use.
                    if (androidx.compose.material3.k_2.V(content.icon) != null) {
                        e2.e_2.a_2 innerDpCompanion = e2.e_2.y;
                        q0.f_2 iconModifier = androidx.activity.q_2.d0(companion, 0.0F, 0.0F, 0.0F, 10, 7);
                        Integer iconRes = androidx.compose.material3.k_2.V(content.icon);
                        eg0.j_2.d(iconRes);
                        m1_2.a(n1.d_2.a(iconRes, innerComposer), null, iconModifier, null, null, 0.0F, null,
                                innerComposer, 440, 120);
                    }
                    innerComposer.M();
                    b5_2.b(content.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            contentTitleStyle, innerComposer, 0, 0, 65534);
                    String subtitle = content.subtitle;
                    // An empty subtitle is treated like a missing one, so no gap of 4 is left
                    // under the title.
                    if (subtitle != null && subtitle.length() > 0) {
                        e2.e_2.a_2 innerDpCompanion = e2.e_2.y;
                        q0.f_2 subtitleModifier = androidx.activity.q_2.d0(companion, 0.0F, 4, 0.0F, 0.0F, 13);
                        b5_2.b(content.subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, contentSubtitleStyle, innerComposer, 48, 0, 65532);
                    }
                    w2_2.k(innerComposer);
                }
                return o_2.a;
            }

            public AnswerItemContent() {
                super(3);
            }
        }
        // onClick's slot bits move from 0x380 down to the button's first slot. For example, 0x100
        // becomes 4. The 64 that showAnswers passes sits in the answer slot and contributes
        // nothing here, since 64 >> 6 & 0xe is 0.
        c0.e_2.a(onClick, buttonModifier, false, null, null, z.g_2.a(6), new s.p_2(1, new u0_2(textColor, null), null),
                colors, androidx.activity.q_2.e(24, 20), (q_2) m0.c_2.a(composer, -734586970, new AnswerItemContent()),
                composer, changedFlags >> 6 & 0xe | 0x36000000, 28);
        x1_2 scope = composer.x();
        if (scope != null) {
            // The resolved modifier is replayed together with the original defaultFlags, so the
            // restart takes the same default again.
            q0.f_2 restartModifier = itemModifier;
            final class AnswerItemRestart extends k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) flagsArg).intValue();
                    AnswerComponentsKt.answerItem(restartModifier, answer, onClick, restartComposer, changedFlags | 1,
                            defaultFlags);
                    return o_2.a;
                }

                public AnswerItemRestart() {
                    super(2);
                }
            }
            scope.a(new AnswerItemRestart());
        }
    }
}
