package app.doctordetails;

import app.common.e1_2;
import app.common.w2_2;

import androidx.compose.material3.k_2;
import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;
import androidx.fragment.app.n_2;

import b2.i_2;

import app.parcel.t_2;

import app.ui.entity.ButtonEntity;

import app.members2.ButtonsKt;

import c0.b5_2;

import dg0.l_2;

import doctorstate.DoctorDetails;
import doctorstate.DoctorDetailsEvent;

import ui.units.m_2;

import f0.g0_2;
import f0.h_2;
import f0.p2_2;
import f0.x1_2;
import f0.x_2;
import f0.z1_2;

import fonts.AppFonts;

import i1.h0_2;
import i1.v_2;

import java.util.Iterator;

import ui.semantics.g_2;
import ui.semantics.y_2;

import kotlin.NoWhenBranchMatchedException;

import o1.w_2;

import ui.composed.f_2;

import rf0.o_2;

import s.m1_2;
import s.s_2;
import s.x2_2;

import app.coroutines.f0_2;

import v.e_2;
import v.l1_2;
import v.u1_2;
import v.y0_2;

import text.font.u_2;

import app.validation3.EmailValidator;

import wi0.q_2;

/**
 * Doctor details screen. Every section below the header is optional and depends on a nullable
 * field of DoctorDetails. The button group is emitted after the scrolling column, outside it.
 */
public final class StatusScreen {

    /**
     * Renders uiState. Click handlers never use eventFlow directly: each builds a new effect
     * object holding eventFlow and hands it, with scope, to ti0.f_2.d. This function has no early
     * skip test, so every pass rebuilds the whole tree.
     */
    public static final void Content(
        final DoctorDetails uiState,
        final q_2<DoctorDetailsEvent> eventFlow,
        h_2 composer,
        final int changed
    ) {
        composer = composer.r(1435307408);
        // Remembered coroutine scope used by the click handlers
        Object remembered = androidx.activity.p_2.m(composer, 773894976, -492369756);
        h_2.a_2.a empty = h_2.a_2.b;
        // A new holder is built only while the stored value is still the empty marker. After that
        // the same holder, and so the same scope, is reused on every pass, and that scope is what
        // the click handlers capture.
        Object scopeHolder = remembered == empty ? n_2.i(g0_2.g(composer), composer) : remembered;
        composer.M();
        final f0_2 scope = ((x_2) scopeHolder).x;
        composer.M();
        composer.e(-483455358);
        f_2.a_2 modifier = f_2.a_2.x;
        e_2.j top = e_2.d;
        q0.b_2.a_2 columnAlignment = q0.a_2.a_3.g;
        h0_2 columnPolicy = v.p_2.a(top, columnAlignment, composer);
        composer.e(-1323940314);
        p2_2 localDensity = i1_2.e_4;
        e2.c_2 density = (e2.c_2) composer.B(localDensity);
        p2_2 localLayoutDirection = i1_2.k_3;
        m_2 layoutDirection = (m_2) composer.B(localLayoutDirection);
        p2_2 localViewConfiguration = i1_2.p_3;
        d3_2 viewConfiguration = (d3_2) composer.B(localViewConfiguration);
        y_2.a constructor = g_2.a_2.b_4;
        dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> content = v_2.b(modifier);
        // Emission needs composer.w() to be an f0.d_2. If the call before it returns, throw null
        // still ends the branch with a NullPointerException, so the code below never runs with any
        // other kind.
        if (!(composer.w() instanceof f0.d_2)) {
            androidx.appcompat.widget.n_2.V();
            throw null;
        }
        composer.t();
        if (composer.n()) {
            composer.f(constructor);
        } else {
            composer.G();
        }
        composer.v();
        g_2.a_2.c setMeasurePolicy = g_2.a_2.e_4;
        ti0.h0_2.P(composer, columnPolicy, setMeasurePolicy);
        g_2.a_2.a setDensity = g_2.a_2.d_4;
        ti0.h0_2.P(composer, density, setDensity);
        g_2.a_2.b setLayoutDirection = g_2.a_2.f_4;
        ti0.h0_2.P(composer, layoutDirection, setLayoutDirection);
        g_2.a_2.e setViewConfiguration = g_2.a_2.g;
        z1_2 updater = androidx.activity.p_2.k(composer, viewConfiguration, setViewConfiguration, composer);
        ((m0.b_2) (Object) content).invoke(updater, composer, 0);
        composer.e(2058660585);


        f_2 scrollModifier = x2_2.b(modifier, x2_2.a(composer));

        // The weight is the literal 1.0, so this never throws. It would fire only if the weight
        // were changed to zero or less.
        if (!(1.0f > 0.0f)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
        }

        androidx.compose.ui.platform.z1_2.a noInspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
        // With weight 1 and fill true, this scrolling column takes the height left in the outer
        // column. The button group emitted after it therefore stays below the scrolled content
        // instead of scrolling with it.
        f_2 weighted = scrollModifier.N(new y0_2(1.0F, true, noInspectorInfo));
        float smallPadding = 20;
        float largePadding = 30;
        // Three sides get largePadding (30) and one side gets smallPadding (20).
        f_2 padded = androidx.activity.q_2.c0(weighted, largePadding, smallPadding, largePadding, largePadding);
        h0_2 columnPolicy2 = androidx.activity.p_2.l(composer, -483455358, top, columnAlignment, composer, -1323940314);
        e2.c_2 density2 = (e2.c_2) composer.B(localDensity);
        m_2 layoutDirection2 = (m_2) composer.B(localLayoutDirection);
        d3_2 viewConfiguration2 = (d3_2) composer.B(localViewConfiguration);
        dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> content2 = v_2.b(padded);
        if (!(composer.w() instanceof f0.d_2)) {
            androidx.appcompat.widget.n_2.V();
            throw null;
        }
        composer.t();
        if (composer.n()) {
            composer.f(constructor);
        } else {
            composer.G();
        }
        z1_2 updater2 = t_2.g(composer, composer, columnPolicy2, setMeasurePolicy, composer, density2, setDensity, composer,
                layoutDirection2, setLayoutDirection, composer, viewConfiguration2, setViewConfiguration, composer);
        ((m0.b_2) (Object) content2).invoke(updater2, composer, 0);
        composer.e(2058660585);

        // Header: avatar, name and subtitle
        f_2 fillWidth = u1_2.h(modifier);
        q0.b_2.a_2 innerAlignment = q0.a_2.a_3.h;
        h0_2 columnPolicy3 = androidx.activity.p_2.l(composer, -483455358, top, innerAlignment, composer, -1323940314);
        e2.c_2 density3 = (e2.c_2) composer.B(localDensity);
        m_2 layoutDirection3 = (m_2) composer.B(localLayoutDirection);
        d3_2 viewConfiguration3 = (d3_2) composer.B(localViewConfiguration);
        dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> content3 = v_2.b(fillWidth);
        if (!(composer.w() instanceof f0.d_2)) {
            androidx.appcompat.widget.n_2.V();
            throw null;
        }
        composer.t();
        if (composer.n()) {
            composer.f(constructor);
        } else {
            composer.G();
        }
        z1_2 updater3 = t_2.g(composer, composer, columnPolicy3, setMeasurePolicy, composer, density3, setDensity, composer,
                layoutDirection3, setLayoutDirection, composer, viewConfiguration3, setViewConfiguration, composer);
        ((m0.b_2) (Object) content3).invoke(updater3, composer, 0);
        composer.e(2058660585);
        f_2 avatarSize = u1_2.l(androidx.activity.q_2.d0(modifier, 0.0F, (float) 22.5, 0.0F, 0.0F, 13), 40);
        long avatarBackground = n1.b_2.a(2131099744, composer);
        z.f_2 avatarShape = z.g_2.a;
        f_2 avatarModifier = androidx.activity.q_2.Z(androidx.appcompat.widget.n_2.s(androidx.activity.q_2.Z(
                androidx.appcompat.widget.n_2.s(avatarSize, avatarBackground, avatarShape), 1),
                n1.b_2.a(2131100367, composer), avatarShape), 7);
        // The drawable depends only on uiState.gender.isMale(); every other gender value gets the
        // second drawable.
        m1_2.a(n1.d_2.a(uiState.gender.isMale() ? 2131231231 : 2131231236, composer), null, avatarModifier, null, null,
                0.0F, null, composer, 56, 120);
        f_2 mergedText = k_2.s0(modifier, true, EmptySemanticsA.INSTANCE);
        h0_2 columnPolicy4 = androidx.activity.p_2.l(composer, -483455358, top, innerAlignment, composer, -1323940314);
        e2.c_2 density4 = (e2.c_2) composer.B(localDensity);
        m_2 layoutDirection4 = (m_2) composer.B(localLayoutDirection);
        d3_2 viewConfiguration4 = (d3_2) composer.B(localViewConfiguration);
        dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> content4 = v_2.b(mergedText);
        if (!(composer.w() instanceof f0.d_2)) {
            androidx.appcompat.widget.n_2.V();
            throw null;
        }
        composer.t();
        if (composer.n()) {
            composer.f(constructor);
        } else {
            composer.G();
        }
        z1_2 updater4 = t_2.g(composer, composer, columnPolicy4, setMeasurePolicy, composer, density4, setDensity, composer,
                layoutDirection4, setLayoutDirection, composer, viewConfiguration4, setViewConfiguration, composer);
        ((m0.b_2) (Object) content4).invoke(updater4, composer, 0);
        composer.e(2058660585);
        float textSpacing = 10;
        f_2 namePadding = androidx.activity.q_2.d0(modifier, 0.0F, textSpacing, 0.0F, 0.0F, 13);
        String name = uiState.name;
        u_2 fontFamily = AppFonts.fontFamily;
        v1.g0_2 strongWeight = v1.g0_2.F;
        b5_2.b(name, namePadding, n1.b_2.a(2131100370, composer), e1_2.B(18), null, strongWeight, fontFamily, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);
        composer.e(-1625877626);
        // Only null is filtered. An empty subtitle still goes through b5_2.b with its 5 padding.
        if (uiState.subtitle != null) {
            f_2 subtitlePadding = androidx.activity.q_2.d0(modifier, 0.0F, 5, 0.0F, 0.0F, 13);
            String subtitle = uiState.subtitle;
            v1.g0_2 regularWeight = v1.g0_2.E;
            b5_2.b(subtitle, subtitlePadding, n1.b_2.a(2131099814, composer), e1_2.B(16), null, regularWeight,
                    fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);
        }
        composer.M();
        composer.M();
        composer.N();
        composer.M();
        composer.M();
        composer.e(-209990099);
        // isPrimary also picks both button strings at the bottom, so the gender link and the
        // button texts change together.
        boolean isPrimary = uiState instanceof DoctorDetails.PrimaryDoctor;
        if (isPrimary) {
            final String clickLabel = k_2.z0(2132017164, composer);
            // genderText is both the visible link text and the end of its content description,
            // which reads prefix + " " + genderText.
            final String genderText = k_2.z0(uiState.gender.isMale() ? 2132017563 : 2132017559, composer);
            final String descriptionPrefix = k_2.z0(2132018281, composer);
            f_2 genderPadding = androidx.activity.q_2.d0(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13);
            composer.e(1618982084);
            // The non-short-circuit | makes all three composer.changed calls run on every pass.
            // With ||, the later calls would be skipped once an earlier one returned true.
            boolean inputsChanged = composer.changed(clickLabel) | composer.changed(descriptionPrefix)
                    | composer.changed(genderText);
            Object semantics = composer.g();
            // The value from composer.g() is reused unless a string changed or the marker is still
            // empty. A reused block keeps the strings it captured when it was built.
            if (inputsChanged || semantics == empty) {
                final class PrimaryDoctorSemantics extends eg0.k_2 implements l_2 {
                    @Override
                    public final Object invoke(Object receiver) {
                        w_2 properties = (w_2) receiver;
                        o1.u_2.j(properties, 0);
                        o1.u_2.d(properties, clickLabel, null);
                        o1.u_2.g(properties, descriptionPrefix + " " + genderText);
                        return o_2.a;
                    }

                    public PrimaryDoctorSemantics() {
                        super(1);
                    }
                }
                semantics = new PrimaryDoctorSemantics();
                composer.I(semantics);
            }
            composer.M();
            f_2 semanticsModifier = k_2.s0(genderPadding, false, (l_2) semantics);
            final class PrimaryDoctorClick extends eg0.k_2 implements dg0.a_2 {
                @Override
                public final Object invoke() {
                    // Only eventFlow goes into DoctorDetailsEffect; the gender link does not pass
                    // uiState.
                    ti0.f_2.d(scope, null, 0, new DoctorDetailsEffect(eventFlow, null), 3);
                    return o_2.a;
                }

                public PrimaryDoctorClick() {
                    super(0);
                }
            }
            f_2 clickable = s_2.d(semanticsModifier, false, null, new PrimaryDoctorClick(), 7);
            v1.g0_2 regularWeight = v1.g0_2.E;
            long textSize = e1_2.B(14);
            i_2 decoration = i_2.d;
            long textColor = n1.b_2.a(2131100370, composer);
            b5_2.b(genderText, clickable, textColor, textSize, null, regularWeight, fontFamily, 0L, decoration, null, 0L,
                    0, false, 0, 0, null, null, composer, 102435840, 0, 130704);
        }
        composer.M();
        composer.M();
        composer.N();
        composer.M();
        composer.M();
        composer.e(-209988229);
        // Shown only for non-null info. The title is a fixed resource and the value is the raw
        // field; an empty string is still drawn.
        if (uiState.info != null) {
            f_2 infoModifier = k_2.s0(modifier, true, EmptySemanticsD.INSTANCE);
            h0_2 infoPolicy = androidx.activity.p_2.l(composer, -483455358, top, columnAlignment, composer, -1323940314);
            e2.c_2 infoDensity = (e2.c_2) composer.B(localDensity);
            m_2 infoLayoutDirection = (m_2) composer.B(localLayoutDirection);
            d3_2 infoViewConfiguration = (d3_2) composer.B(localViewConfiguration);
            dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> infoContent = v_2.b(infoModifier);
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(constructor);
            } else {
                composer.G();
            }
            z1_2 infoUpdater = t_2.g(composer, composer, infoPolicy, setMeasurePolicy, composer, infoDensity, setDensity,
                    composer, infoLayoutDirection, setLayoutDirection, composer, infoViewConfiguration,
                    setViewConfiguration, composer);
            ((m0.b_2) (Object) infoContent).invoke(infoUpdater, composer, 0);
            composer.e(2058660585);
            f_2 titlePadding = androidx.activity.q_2.d0(modifier, 0.0F, largePadding, 0.0F, 0.0F, 13);
            b5_2.b(k_2.z0(2132019274, composer), titlePadding, n1.b_2.a(2131099814, composer), e1_2.B(16), null,
                    strongWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0,
                    130960);
            f_2 valuePadding = androidx.activity.q_2.d0(modifier, 0.0F, textSpacing, 0.0F, 0.0F, 13);
            String info = uiState.info;
            v1.g0_2 regularWeight = v1.g0_2.E;
            b5_2.b(info, valuePadding, n1.b_2.a(2131099744, composer), e1_2.B(16), null, regularWeight, fontFamily,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);
            w2_2.k(composer);
        }
        composer.M();
        composer.e(-209987010);
        // Note and contacts each start with the c0.t_2.a element that is also drawn between days;
        // info has none.
        if (uiState.note != null) {
            c0.t_2.a(androidx.activity.q_2.d0(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13), 0L, 0.0F, 0.0F,
                    composer, 6, 14);
            f_2 noteModifier = k_2.s0(modifier, true, EmptySemanticsE.INSTANCE);
            h0_2 notePolicy = androidx.activity.p_2.l(composer, -483455358, top, columnAlignment, composer, -1323940314);
            e2.c_2 noteDensity = (e2.c_2) composer.B(localDensity);
            m_2 noteLayoutDirection = (m_2) composer.B(localLayoutDirection);
            d3_2 noteViewConfiguration = (d3_2) composer.B(localViewConfiguration);
            dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> noteContent = v_2.b(noteModifier);
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(constructor);
            } else {
                composer.G();
            }
            z1_2 noteUpdater = t_2.g(composer, composer, notePolicy, setMeasurePolicy, composer, noteDensity, setDensity,
                    composer, noteLayoutDirection, setLayoutDirection, composer, noteViewConfiguration,
                    setViewConfiguration, composer);
            ((m0.b_2) (Object) noteContent).invoke(noteUpdater, composer, 0);
            composer.e(2058660585);
            f_2 titlePadding = androidx.activity.q_2.d0(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13);
            b5_2.b(k_2.z0(2132017331, composer), titlePadding, n1.b_2.a(2131099814, composer), e1_2.B(16), null,
                    strongWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0,
                    130960);
            f_2 valuePadding = androidx.activity.q_2.d0(modifier, 0.0F, textSpacing, 0.0F, 0.0F, 13);
            String note = uiState.note;
            v1.g0_2 regularWeight = v1.g0_2.E;
            b5_2.b(note, valuePadding, n1.b_2.a(2131099744, composer), e1_2.B(16), null, regularWeight, fontFamily,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);
            w2_2.k(composer);
        }
        composer.M();
        composer.e(-209985748);
        // Contact rows
        if (uiState.contacts != null) {
            // These strings are read once per pass, outside the loop, and shared by every contact
            // row.
            final String contactDescriptionPrefix = k_2.z0(2132018281, composer);
            String otherActionLabel = k_2.z0(2132017163, composer);
            String emailActionLabel = k_2.z0(2132017173, composer);
            c0.t_2.a(androidx.activity.q_2.d0(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13), 0L, 0.0F, 0.0F,
                    composer, 6, 14);
            f_2 titlePadding = androidx.activity.q_2.d0(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13);
            b5_2.b(k_2.z0(2132017796, composer), titlePadding, n1.b_2.a(2131099814, composer), e1_2.B(16), null,
                    strongWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0,
                    130960);
            float rowSpacing = 8;
            f_2 listPadding = androidx.activity.q_2.d0(modifier, 0.0F, rowSpacing, 0.0F, 0.0F, 13);
            h0_2 listPolicy = androidx.activity.p_2.l(composer, -483455358, top, columnAlignment, composer, -1323940314);
            e2.c_2 listDensity = (e2.c_2) composer.B(localDensity);
            m_2 listLayoutDirection = (m_2) composer.B(localLayoutDirection);
            d3_2 listViewConfiguration = (d3_2) composer.B(localViewConfiguration);
            dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> listContent = v_2.b(listPadding);
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(constructor);
            } else {
                composer.G();
            }
            z1_2 listUpdater = t_2.g(composer, composer, listPolicy, setMeasurePolicy, composer, listDensity, setDensity,
                    composer, listLayoutDirection, setLayoutDirection, composer, listViewConfiguration,
                    setViewConfiguration, composer);
            ((m0.b_2) (Object) listContent).invoke(listUpdater, composer, 0);
            composer.e(2058660585);
            // Rows follow the iteration order of uiState.contacts. A non-null empty list still
            // draws the divider and title, with no rows under them.
            Iterator<DoctorDetails.Contact> iterator = uiState.contacts.iterator();
            while (iterator.hasNext()) {
                final DoctorDetails.Contact contact = iterator.next();
                // Validation only picks the action label and never filters rows. A value that
                // fails EmailValidator, such as a phone number, gets otherActionLabel.
                final String actionLabel = isValid(contact.value) ? emailActionLabel : otherActionLabel;
                f_2.a_2 rowModifier = f_2.a_2.x;
                f_2 rowPadding = androidx.activity.q_2.d0(rowModifier, 0.0F, rowSpacing, 0.0F, 0.0F, 13);
                composer.e(693286680);
                e_2.i rowStart = e_2.b;
                h0_2 rowPolicy = l1_2.a(rowStart, q0.a_2.a_3.e, composer);
                composer.e(-1323940314);
                e2.c_2 rowDensity = (e2.c_2) composer.B(i1_2.e_4);
                m_2 rowLayoutDirection = (m_2) composer.B(i1_2.k_3);
                d3_2 rowViewConfiguration = (d3_2) composer.B(i1_2.p_3);
                y_2.a rowConstructor = g_2.a_2.b_4;
                dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> rowContent = v_2.b(rowPadding);
                if (!(composer.w() instanceof f0.d_2)) {
                    androidx.appcompat.widget.n_2.V();
                    throw null;
                }
                composer.t();
                if (composer.n()) {
                    composer.f(rowConstructor);
                } else {
                    composer.G();
                }
                composer.v();
                ti0.h0_2.P(composer, rowPolicy, g_2.a_2.e_4);
                ti0.h0_2.P(composer, rowDensity, g_2.a_2.d_4);
                ti0.h0_2.P(composer, rowLayoutDirection, g_2.a_2.f_4);
                z1_2 rowUpdater = androidx.activity.p_2.k(composer, rowViewConfiguration, g_2.a_2.g, composer);
                ((m0.b_2) (Object) rowContent).invoke(rowUpdater, composer, 0);
                composer.e(2058660585);
                String label = t_2.j(new StringBuilder(), contact.label, ':');
                u_2 contactFontFamily = AppFonts.fontFamily;
                v1.g0_2 contactWeight = v1.g0_2.E;
                b5_2.b(label, null, n1.b_2.a(2131099744, composer), e1_2.B(16), null, contactWeight, contactFontFamily,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
                // The value is offset from the label by rowSpacing (8) on one side; the label
                // itself has no padding.
                f_2 valuePadding = androidx.activity.q_2.d0(rowModifier, rowSpacing, 0.0F, 0.0F, 0.0F, 14);
                composer.e(1618982084);
                // Same non-short-circuit pattern as above. contact is passed to changed as a
                // whole, not field by field.
                boolean inputsChanged = composer.changed(contactDescriptionPrefix) | composer.changed(contact)
                        | composer.changed(actionLabel);
                Object semantics = composer.g();
                if (inputsChanged || semantics == h_2.a_2.b) {
                    final class ContactSemantics extends eg0.k_2 implements l_2 {
                        @Override
                        public final Object invoke(Object receiver) {
                            w_2 properties = (w_2) receiver;
                            // The spoken text uses contact.value, not contact.label.
                            o1.u_2.g(properties, contactDescriptionPrefix + " " + contact.value);
                            o1.u_2.d(properties, actionLabel, null);
                            return o_2.a;
                        }

                        public ContactSemantics() {
                            super(1);
                        }
                    }
                    semantics = new ContactSemantics();
                    composer.I(semantics);
                }
                composer.M();
                f_2 semanticsModifier = k_2.s0(valuePadding, false, (l_2) semantics);
                final class ContactClick extends eg0.k_2 implements dg0.a_2 {
                    @Override
                    public final Object invoke() {
                        // Captures this iteration's contact, so each row reports its own entry.
                        ti0.f_2.d(scope, null, 0, new ContactClickEffect(eventFlow, contact, null), 3);
                        return o_2.a;
                    }

                    public ContactClick() {
                        super(0);
                    }
                }
                f_2 clickable = s_2.d(semanticsModifier, false, null, new ContactClick(), 7);
                b5_2.b(contact.value, clickable, n1.b_2.a(2131100370, composer), e1_2.B(16), null, contactWeight,
                        contactFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0,
                        130960);
                w2_2.k(composer);
            }
            w2_2.k(composer);
        }
        composer.M();
        composer.e(-1142751710);
        // Weekly schedule card
        if (uiState.schedule != null) {
            f_2.a_2 scheduleModifier = f_2.a_2.x;
            f_2 schedulePadding = androidx.activity.q_2.d0(scheduleModifier, 0.0F, largePadding, 0.0F, 0.0F, 13);
            float cardSize = 4;
            f_2 cardModifier = androidx.activity.q_2.Z(androidx.appcompat.widget.n_2.s(androidx.appcompat.widget.n_2.p(
                    schedulePadding, 0.0F, cardSize, textSpacing, 2, 35), n1.b_2.a(2131100367, composer),
                    z.g_2.a(cardSize)), 15);
            composer.e(-483455358);
            e_2.j scheduleTop = e_2.d;
            q0.b_2.a_2 scheduleAlignment = q0.a_2.a_3.g;
            h0_2 schedulePolicy = v.p_2.a(scheduleTop, scheduleAlignment, composer);
            composer.e(-1323940314);
            p2_2 scheduleLocalDensity = i1_2.e_4;
            e2.c_2 scheduleDensity = (e2.c_2) composer.B(scheduleLocalDensity);
            p2_2 scheduleLocalLayoutDirection = i1_2.k_3;
            m_2 scheduleLayoutDirection = (m_2) composer.B(scheduleLocalLayoutDirection);
            p2_2 scheduleLocalViewConfiguration = i1_2.p_3;
            d3_2 scheduleViewConfiguration = (d3_2) composer.B(scheduleLocalViewConfiguration);
            y_2.a scheduleConstructor = g_2.a_2.b_4;
            dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> scheduleContent = v_2.b(cardModifier);
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(scheduleConstructor);
            } else {
                composer.G();
            }
            composer.v();
            g_2.a_2.c scheduleSetMeasurePolicy = g_2.a_2.e_4;
            ti0.h0_2.P(composer, schedulePolicy, scheduleSetMeasurePolicy);
            g_2.a_2.a scheduleSetDensity = g_2.a_2.d_4;
            ti0.h0_2.P(composer, scheduleDensity, scheduleSetDensity);
            g_2.a_2.b scheduleSetLayoutDirection = g_2.a_2.f_4;
            ti0.h0_2.P(composer, scheduleLayoutDirection, scheduleSetLayoutDirection);
            g_2.a_2.e scheduleSetViewConfiguration = g_2.a_2.g;
            z1_2 scheduleUpdater = androidx.activity.p_2.k(composer, scheduleViewConfiguration,
                    scheduleSetViewConfiguration, composer);
            ((m0.b_2) (Object) scheduleContent).invoke(scheduleUpdater, composer, 0);
            composer.e(2058660585);
            String scheduleTitle = k_2.z0(2132017798, composer);
            u_2 scheduleFontFamily = AppFonts.fontFamily;
            v1.g0_2 scheduleWeight = v1.g0_2.F;
            b5_2.b(scheduleTitle, null, n1.b_2.a(2131099814, composer), e1_2.B(16), null, scheduleWeight,
                    scheduleFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
            f_2 daysPadding = androidx.activity.q_2.d0(scheduleModifier, 0.0F, textSpacing, 0.0F, 0.0F, 13);
            h0_2 daysPolicy = androidx.activity.p_2.l(composer, -483455358, scheduleTop, scheduleAlignment, composer,
                    -1323940314);
            e2.c_2 daysDensity = (e2.c_2) composer.B(scheduleLocalDensity);
            m_2 daysLayoutDirection = (m_2) composer.B(scheduleLocalLayoutDirection);
            d3_2 daysViewConfiguration = (d3_2) composer.B(scheduleLocalViewConfiguration);
            dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> daysContent = v_2.b(daysPadding);
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(scheduleConstructor);
            } else {
                composer.G();
            }
            z1_2 daysUpdater = t_2.g(composer, composer, daysPolicy, scheduleSetMeasurePolicy, composer, daysDensity,
                    scheduleSetDensity, composer, daysLayoutDirection, scheduleSetLayoutDirection, composer,
                    daysViewConfiguration, scheduleSetViewConfiguration, composer);
            ((m0.b_2) (Object) daysContent).invoke(daysUpdater, composer, 0);
            composer.e(2058660585);
            // Every Weekday constant gets a row, in declaration order, whether or not
            // scheduleByDay() has an entry for it.
            DoctorDetails.Weekday[] weekdays = DoctorDetails.Weekday.values();
            int index = 0;
            for (DoctorDetails.Weekday weekday : weekdays) {
                int nextIndex = index + 1;
                f_2.a_2 dayModifier = f_2.a_2.x;
                f_2 daySemantics = k_2.s0(dayModifier, true, EmptySemanticsH.INSTANCE);
                composer.e(-483455358);
                e_2.j dayTop = e_2.d;
                h0_2 dayPolicy = v.p_2.a(dayTop, q0.a_2.a_3.g, composer);
                composer.e(-1323940314);
                e2.c_2 dayDensity = (e2.c_2) composer.B(i1_2.e_4);
                m_2 dayLayoutDirection = (m_2) composer.B(i1_2.k_3);
                d3_2 dayViewConfiguration = (d3_2) composer.B(i1_2.p_3);
                g_2.a_2 nodeCompanion = g_2.g;
                y_2.a dayConstructor = g_2.a_2.b_4;
                dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> dayContent = v_2.b(daySemantics);
                if (!(composer.w() instanceof f0.d_2)) {
                    androidx.appcompat.widget.n_2.V();
                    throw null;
                }
                composer.t();
                if (composer.n()) {
                    composer.f(dayConstructor);
                } else {
                    composer.G();
                }
                composer.v();
                ti0.h0_2.P(composer, dayPolicy, g_2.a_2.e_4);
                ti0.h0_2.P(composer, dayDensity, g_2.a_2.d_4);
                ti0.h0_2.P(composer, dayLayoutDirection, nodeCompanion.a());
                ti0.h0_2.P(composer, dayViewConfiguration, nodeCompanion.b());
                composer.i();
                z1_2 dayUpdater = z1_2.a(composer);
                ((m0.b_2) (Object) dayContent).invoke(dayUpdater, composer, 0);
                composer.e(2058660585);
                // Bottom padding is smallPadding (20) for every day except the last, which gets 0.
                // With seven constants, indices 0 to 5 get 20 and index 6 gets 0. A day without a
                // map entry passes whatever get returns, null included, and ItemRow then uses its
                // fallback branch.
                ItemRow(androidx.activity.q_2.d0(dayModifier, 0.0F, smallPadding, largePadding,
                        index < weekdays.length - 1 ? smallPadding : 0, 1), weekday,
                        (DoctorDetails.Availability) uiState.scheduleByDay().get(weekday), composer, 0, 0);
                // Divider between days, not after the last one
                if (index < weekdays.length - 1) {
                    c0.t_2.a(null, 0L, 0.0F, 0.0F, composer, 0, 15);
                }
                composer.M();
                composer.N();
                composer.M();
                composer.M();
                index = nextIndex;
            }
            composer.M();
            composer.N();
            composer.M();
            composer.M();
            composer.M();
            composer.N();
            composer.M();
            composer.M();
        }
        composer.M();
        composer.M();
        composer.N();
        composer.M();
        composer.M();

        // Both strings switch on isPrimary. For a non-primary doctor the button text uses
        // 2132017164, the same resource as the primary doctor click label above.
        final String buttonTitle = k_2.z0(isPrimary ? 2132018355 : 2132017795, composer);
        final String buttonText = k_2.z0(isPrimary ? 2132017499 : 2132017164, composer);
        f_2.a_2 buttonModifier = f_2.a_2.x;
        float buttonPadding = 24;
        f_2 buttonPaddingModifier = androidx.activity.q_2.d0(buttonModifier, buttonPadding, 0.0F, buttonPadding,
                textSpacing, 2);
        final class ButtonClick extends eg0.k_2 implements dg0.a_2 {
            @Override
            public final Object invoke() {
                // Passes the whole uiState, so the effect receives whichever variant was shown.
                ti0.f_2.d(scope, null, 0, new DoctorDetailsEventEffect(eventFlow, uiState, null), 3);
                return o_2.a;
            }

            public ButtonClick() {
                super(0);
            }
        }
        ButtonClick onClick = new ButtonClick();
        ButtonsKt.blueButtonGroup(buttonPaddingModifier, new ButtonEntity(buttonTitle, buttonText, onClick), null,
                composer, 6, 4);
        w2_2.k(composer);

        // Nothing is registered when composer.x() returns null. Otherwise ContentRestart calls
        // Content again with the same uiState and eventFlow and changed | 1.
        x1_2 restartScope = composer.x();
        if (restartScope != null) {
            final class ContentRestart extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    h_2 restartComposer = (h_2) first;
                    Content(uiState, eventFlow, restartComposer, changed | 1);
                    return o_2.a;
                }

                public ContentRestart() {
                    super(2);
                }
            }
            restartScope.a(new ContentRestart());
        }
    }

    /**
     * One schedule row: the localized day name, then the availability. changed holds a 3-bit field
     * per argument: 0xe for modifier, 0x70 for weekday, 0x380 for availability. defaultMask bits
     * 0, 1 and 2 mark those arguments as defaulted.
     */
    public static final void ItemRow(
        f_2 modifier,
        final DoctorDetails.Weekday weekday,
        final DoctorDetails.Availability availability,
        h_2 composer,
        final int changed,
        final int defaultMask
    ) {
        int dirty = changed;
        composer = composer.r(77943350);
        int defaultModifier = defaultMask & 1;
        f_2 rowModifier;
        if (defaultModifier != 0) {
            // A defaulted argument gets its full field (6, 0x30, 0x180). The skip test reads that
            // as unchanged: for example, 6 & 0x2db = 2.
            dirty = changed | 6;
            rowModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            rowModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            rowModifier = modifier;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(weekday) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changed(availability) ? 256 : 128;
        }
        // 0x2db keeps bit 0 plus the first and third bit of each field. 146 (2 + 16 + 128) matches
        // only when every field is "same" and bit 0 is clear. A restart passes changed | 1, which
        // sets bit 0, so a restart never takes this branch.
        if ((dirty & 0x2db) == 146 && composer.u()) {
            composer.A();
        } else {
            if (defaultModifier != 0) {
                // A defaulted modifier is replaced with the empty one only here; on the other
                // branch it stays as passed. The restart passes defaultMask again either way, so
                // the replacement happens again on restart.
                rowModifier = f_2.a_2.x;
            }
            int modifierDirty = dirty & 0xe;
            composer.e(693286680);
            e_2.i horizontal = e_2.b;
            h0_2 rowPolicy = l1_2.a(horizontal, q0.a_2.a_3.e, composer);
            composer.e(-1323940314);
            e2.c_2 density = (e2.c_2) composer.B(i1_2.e_4);
            m_2 layoutDirection = (m_2) composer.B(i1_2.k_3);
            d3_2 viewConfiguration = (d3_2) composer.B(i1_2.p_3);
            y_2.a constructor = g_2.a_2.b_4;
            dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> content = v_2.b(rowModifier);
            int contentChanged = (modifierDirty << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(constructor);
            } else {
                composer.G();
            }
            composer.v();
            ti0.h0_2.P(composer, rowPolicy, g_2.a_2.e_4);
            ti0.h0_2.P(composer, density, g_2.a_2.d_4);
            ti0.h0_2.P(composer, layoutDirection, g_2.a_2.f_4);
            z1_2 updater = androidx.activity.p_2.k(composer, viewConfiguration, g_2.a_2.g, composer);
            Integer contentArgument = contentChanged >> 3 & 0x70;
            ((m0.b_2) (Object) content).invoke(updater, composer, contentArgument);
            composer.e(2058660585);
            if (((modifierDirty >> 6 & 0x70 | 6) & 0x51) == 16 && composer.u()) {
                composer.A();
            } else {
                f_2.a_2 labelModifier = f_2.a_2.x;
                f_2 labelPadding = androidx.activity.q_2.d0(labelModifier, 0.0F, 0.0F, 30, 0.0F, 11);
                composer.e(683982376);
                final int dayNameResource;
                // Day names map by ordinal, 0 to 6, onto fixed string resources. Reordering
                // Weekday changes which name each day shows, and an eighth constant reaches
                // default and throws NoWhenBranchMatchedException.
                switch (weekday.ordinal()) {
                    case 0:
                        dayNameResource = 2132017740;
                        break;
                    case 1:
                        dayNameResource = 2132017738;
                        break;
                    case 2:
                        dayNameResource = 2132017742;
                        break;
                    case 3:
                        dayNameResource = 2132017743;
                        break;
                    case 4:
                        dayNameResource = 2132017741;
                        break;
                    case 5:
                        dayNameResource = 2132017737;
                        break;
                    case 6:
                        dayNameResource = 2132017739;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                final String dayName = k_2.z0(dayNameResource, composer);
                composer.M();

                u_2 fontFamily = AppFonts.fontFamily;
                v1.g0_2 weight = v1.g0_2.F;
                b5_2.b(dayName, labelPadding, n1.b_2.a(2131100370, composer), e1_2.B(16), null, weight, fontFamily, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);

                // A null availability fails both instanceof tests and falls through to
                // MessageText, and so does any other subtype.
                if (availability instanceof DoctorDetails.Availability.AvailableBetween) {
                    composer.e(1926242290);
                    AvailableBetweenRow((DoctorDetails.Availability.AvailableBetween) availability, composer, 8);
                    composer.M();
                } else if (availability instanceof DoctorDetails.Availability.Closed) {
                    composer.e(1926242407);
                    ClosedRow(composer, 0);
                    composer.M();
                } else {
                    composer.e(1926242453);
                    MessageText(composer, 0);
                    composer.M();
                }
            }

            w2_2.k(composer);
        }
        x1_2 restartScope = composer.x();
        if (restartScope != null) {
            final f_2 restartModifier = rowModifier;
            final class ItemRowRestart extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    h_2 restartComposer = (h_2) first;
                    ItemRow(restartModifier, weekday, availability, restartComposer, changed | 1, defaultMask);
                    return o_2.a;
                }

                public ItemRowRestart() {
                    super(2);
                }
            }
            restartScope.a(new ItemRowRestart());
        }
    }

    /**
     * Closed marker: a 20-size tinted icon followed by a fixed text; it takes no data. The restart
     * passes changed | 1, which is never 0, so a restart always takes the emitting branch.
     */
    public static final void ClosedRow(h_2 composer, final int changed) {
        composer = composer.r(1922405733);
        if (changed == 0 && composer.u()) {
            composer.A();
        } else {
            composer.e(693286680);

            f_2.a_2 modifier = f_2.a_2.x;

            e_2.i horizontal = e_2.b;

            h0_2 rowPolicy = l1_2.a(horizontal, q0.a_2.a_3.e, composer);
            composer.e(-1323940314);
            e2.c_2 density = (e2.c_2) composer.B(i1_2.e_4);
            m_2 layoutDirection = (m_2) composer.B(i1_2.k_3);
            d3_2 viewConfiguration = (d3_2) composer.B(i1_2.p_3);

            y_2.a constructor = g_2.a_2.b_4;

            dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> content = v_2.b(modifier);
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(constructor);
            } else {
                composer.G();
            }
            composer.v();

            ti0.h0_2.P(composer, rowPolicy, g_2.a_2.e_4);
            ti0.h0_2.P(composer, density, g_2.a_2.d_4);
            ti0.h0_2.P(composer, layoutDirection, g_2.a_2.f_4);
            z1_2 updater = androidx.activity.p_2.k(composer, viewConfiguration, g_2.a_2.g, composer);
            ((m0.b_2) (Object) content).invoke(updater, composer, 0);
            composer.e(2058660585);

            f_2 iconModifier = u1_2.l(androidx.activity.q_2.d0(modifier, 0.0F, 0.0F, 10, 0.0F, 11), 20);
            m1_2.a(n1.d_2.a(2131231362, composer), null, iconModifier, null, null, 0.0F,
                    v0.w_2.a_2.b(v0.w_2.b, n1.b_2.a(2131099814, composer)), composer, 440, 56);

            final String closedText = k_2.z0(2132018847, composer);
            u_2 fontFamily = AppFonts.fontFamily;
            v1.g0_2 weight = v1.g0_2.F;
            b5_2.b(closedText, null, n1.b_2.a(2131099814, composer), e1_2.B(16), null, weight, fontFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);

            w2_2.k(composer);
        }
        x1_2 restartScope = composer.x();
        if (restartScope != null) {
            final class ClosedRowRestart extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    h_2 restartComposer = (h_2) first;
                    ClosedRow(restartComposer, changed | 1);
                    return o_2.a;
                }

                public ClosedRowRestart() {
                    super(2);
                }
            }
            restartScope.a(new ClosedRowRestart());
        }
    }

    /**
     * One line per entry of hours.ranges, in list order; an empty list gives an empty column.
     * There is no skip test, so every call rebuilds the lines.
     */
    public static final void AvailableBetweenRow(
        final DoctorDetails.Availability.AvailableBetween hours,
        h_2 composer,
        final int changed
    ) {
        composer = composer.r(-1178689288);
        composer.e(-483455358);
        f_2.a_2 modifier = f_2.a_2.x;
        e_2.j top = e_2.d;
        h0_2 columnPolicy = v.p_2.a(top, q0.a_2.a_3.g, composer);
        composer.e(-1323940314);
        e2.c_2 density = (e2.c_2) composer.B(i1_2.e_4);
        m_2 layoutDirection = (m_2) composer.B(i1_2.k_3);
        d3_2 viewConfiguration = (d3_2) composer.B(i1_2.p_3);
        y_2.a constructor = g_2.a_2.b_4;

        dg0.q_2<z1_2<g_2>, h_2, Integer, o_2> content = v_2.b(modifier);

        if (!(composer.w() instanceof f0.d_2)) {
            androidx.appcompat.widget.n_2.V();
            throw null;
        }

        composer.t();
        if (composer.n()) {
            composer.f(constructor);
        } else {
            composer.G();
        }
        composer.v();
        ti0.h0_2.P(composer, columnPolicy, g_2.a_2.e_4);
        ti0.h0_2.P(composer, density, g_2.a_2.d_4);
        ti0.h0_2.P(composer, layoutDirection, g_2.a_2.f_4);
        z1_2 updater = androidx.activity.p_2.k(composer, viewConfiguration, g_2.a_2.g, composer);

        ((m0.b_2) (Object) content).invoke(updater, composer, 0);

        composer.e(2058660585);

        Iterator<DoctorDetails.Availability.AvailableBetween.Range> iterator = hours.ranges.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final DoctorDetails.Availability.AvailableBetween.Range range = iterator.next();
            final int nextIndex = index + 1;

            // index starts at 0 and only increments, so this branch is reached only after wrapping
            // past Integer.MAX_VALUE.
            if (index < 0) {
                sf0.s_2.k();
                throw null;
            }

            // The format arguments go in as to, then from, while the visible text below reads from
            // - to. The placeholders in the resource decide the spoken order.
            final String description = k_2.A0(2132017421, new Object[]{range.to, range.from}, composer);

            f_2.a_2 rangeModifier = f_2.a_2.x;
            // The first range gets no top padding and later ones get 8; for example, three ranges
            // get 0, 8, 8.
            float topPadding = index > 0 ? (float) 8 : 0;
            final f_2 padding = androidx.activity.q_2.d0(rangeModifier, 0.0F, topPadding, 0.0F, 0.0F, 13);
            composer.e(1157296644);

            // The block captures only description, so a new RangeSemantics is built only when that
            // string changes or the marker is still empty.
            final boolean descriptionChanged = composer.changed(description);
            Object semantics = composer.g();

            if (descriptionChanged || semantics == h_2.a_2.b) {
                final class RangeSemantics extends eg0.k_2 implements l_2 {
                    @Override
                    public final Object invoke(Object receiver) {
                        w_2 properties = (w_2) receiver;
                        o1.u_2.g(properties, description);
                        return o_2.a;
                    }

                    public RangeSemantics() {
                        super(1);
                    }
                }
                semantics = new RangeSemantics();
                composer.I(semantics);
            }
            composer.M();

            final f_2 semanticsModifier = k_2.s0(padding, false, (l_2) semantics);
            // The visible text is concatenated directly, e.g. values printing as 09:00 and 12:00
            // give "09:00 - 12:00". Only the spoken text goes through the resource.
            final String text = range.from + " - " + range.to;

            u_2 fontFamily = AppFonts.fontFamily;
            v1.g0_2 weight = v1.g0_2.F;
            b5_2.b(text, semanticsModifier, n1.b_2.a(2131099814, composer), e1_2.B(16), null, weight, fontFamily, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130960);
            index = nextIndex;
        }
        w2_2.k(composer);
        x1_2 restartScope = composer.x();
        if (restartScope != null) {
            final class AvailableBetweenRowRestart extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    h_2 restartComposer = (h_2) first;
                    AvailableBetweenRow(hours, restartComposer, changed | 1);
                    return o_2.a;
                }

                public AvailableBetweenRowRestart() {
                    super(2);
                }
            }
            restartScope.a(new AvailableBetweenRowRestart());
        }
    }

    /**
     * Fixed message for a day that is neither AvailableBetween nor Closed, null included. It uses
     * the same changed == 0 test and changed | 1 restart as ClosedRow.
     */
    public static final void MessageText(h_2 composer, final int changed) {
        composer = composer.r(1670093870);
        if (changed == 0 && composer.u()) {
            composer.A();
        } else {
            final String message = k_2.z0(2132018696, composer);
            u_2 fontFamily = AppFonts.fontFamily;
            v1.g0_2 weight = v1.g0_2.E;

            b5_2.b(message, null, n1.b_2.a(2131099744, composer), e1_2.B(14), null, weight, fontFamily, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
        }
        x1_2 restartScope = composer.x();
        if (restartScope != null) {
            final class MessageTextRestart extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    h_2 restartComposer = (h_2) first;
                    MessageText(restartComposer, changed | 1);
                    return o_2.a;
                }

                public MessageTextRestart() {
                    super(2);
                }
            }
            restartScope.a(new MessageTextRestart());
        }
    }

    /**
     * Builds a new EmailValidator on every call. In this file it only picks a contact's action
     * label.
     */
    public static final boolean isValid(String email) {
        return new EmailValidator().validate(email);
    }
}
