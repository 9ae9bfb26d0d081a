package fileVault.compose;

import app.common.o0_2;

import android.content.Context;

import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;
import androidx.compose.ui.platform.z1_2$a;

import app.parcel.t_2;

import c0.b1_2;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import dg0.p_2;
import dg0.q_2;

import f0.p2_2;
import f0.p_2$b;
import f0.z1_2;

import i1.h0_2;
import i1.v_2;

import java.util.List;
import java.util.Objects;

import k1.g_2$a_2$a;
import k1.g_2$a_2$b;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;
import k1.y_2$a;

import app.ui.loading.LoadingScreenKt;

import s.s_2;

import v.u1_2;
import v.y_2;

public final class FileVaultContentLambda extends eg0.k_2 implements p_2 {
    public final FileVaultActivity $activity;
    public final Context $context;

    public FileVaultContentLambda(FileVaultActivity fileVaultActivity, Context context) {
        super(2);
        this.$activity = fileVaultActivity;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0.h_2 composer = (f0.h_2) obj;
        // 11 keeps bits 0, 1 and 3, so both 2 and 6 pass this test, while 3 does not.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.u()) {
            composer.A();
        } else {
            p_2$b composerCompanion = f0.p_2.a_5;
            q0.f_2.a_2 modifier = q0.f_2.a_2.x;
            q0.f_2 fillModifier = u1_2.f(modifier, 1.0f);
            FileVaultActivity fileVaultActivity = this.$activity;
            Context context = this.$context;
            composer.e(733328855);
            // Throws NullPointerException if q0.a_2.a is null. The value is otherwise unused.
            Objects.requireNonNull(q0.a_2.a);
            h0_2 boxMeasurePolicy = v.h_2.d(q0.a_2.a_3.b, false, composer);
            composer.e(-1323940314);
            p2_2 localDensity = i1_2.e_4;
            e2.c_2 density = (e2.c_2) composer.B(localDensity);
            p2_2 localLayoutDirection = i1_2.k_3;
            e2.m_2 layoutDirection = (e2.m_2) composer.B(localLayoutDirection);
            p2_2 localViewConfiguration = i1_2.p_3;
            d3_2 viewConfiguration = (d3_2) composer.B(localViewConfiguration);
            Objects.requireNonNull(k1.g_2.g);
            y_2$a nodeFactory = k1.g_2.a_2.b_4;
            q_2<z1_2<k1.g_2>, f0.h_2, Integer, rf0.o_2> boxContent = v_2.b(fillModifier);
            // When composer.w() is not an f0.d_2, the branch never continues: after n_2.V(), throw
            // null raises NullPointerException.
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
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
            // Measure policy, density, layout direction and view configuration are applied in this
            // order. The column below applies the same values through the same setter objects.
            ti0.h0_2.P(composer, boxMeasurePolicy, setMeasurePolicy);
            g_2$a_2$a setDensity = k1.g_2.a_2.d_4;
            ti0.h0_2.P(composer, density, setDensity);
            g_2$a_2$b setLayoutDirection = k1.g_2.a_2.f_4;
            ti0.h0_2.P(composer, layoutDirection, setLayoutDirection);
            g_2$a_2$e setViewConfiguration = k1.g_2.a_2.g;
            z1_2 boxUpdate = androidx.activity.p_2.k(composer, viewConfiguration, setViewConfiguration, composer);
            // Both the box and column contents are invoked with 0 as their last argument.
            Integer boxChanged = 0;
            ((m0.b_2) (Object) boxContent).invoke(boxUpdate, composer, boxChanged);
            composer.e(2058660585);
            composer.e(-483455358);
            v.e_2 arrangement = v.e_2.a;
            h0_2 columnMeasurePolicy = v.p_2.a(v.e_2.d, q0.a_2.a_3.g, composer);
            composer.e(-1323940314);
            e2.c_2 columnDensity = (e2.c_2) composer.B(localDensity);
            e2.m_2 columnLayoutDirection = (e2.m_2) composer.B(localLayoutDirection);
            d3_2 columnViewConfiguration = (d3_2) composer.B(localViewConfiguration);
            q_2<z1_2<k1.g_2>, f0.h_2, Integer, rf0.o_2> columnContent = v_2.b(modifier);
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.f(nodeFactory);
            } else {
                composer.G();
            }
            z1_2 columnUpdate = t_2.g(composer, composer, columnMeasurePolicy, setMeasurePolicy, composer, columnDensity, setDensity, composer, columnLayoutDirection, setLayoutDirection, composer, columnViewConfiguration, setViewConfiguration, composer);
            Integer columnChanged = 0;
            ((m0.b_2) (Object) columnContent).invoke(columnUpdate, composer, columnChanged);
            composer.e(2058660585);
            q0.b_2.a_2 alignment = q0.a_2.a_3.i;
            eg0.j_2.g(alignment, "alignment");
            z1_2$a defaultInspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
            z1_2$a inspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
            y_2 alignModifier = new y_2(alignment, inspectorInfo);
            e2.e_2.a_2 dpCompanion = e2.e_2.y;
            q0.f_2 paddedModifier = androidx.activity.q_2.d0(alignModifier, 0.0f, 14, 0.0f, 0.0f, 13);
            Objects.requireNonNull(o1.g_2.b);
            o1.g_2.a_2 roleCompanion = o1.g_2.b;
            composer.e(-492369756);
            Object remembered = composer.g();
            // A new interaction source is created only when the stored value is the f0.h_2.a_2.b
            // sentinel. Otherwise the earlier one is reused across calls.
            Object interactionSource = remembered == f0.h_2.a_2.b ? o0_2.w(composer) : remembered;
            composer.M();
            // Clicking the close icon runs FinishActivityAction with this context, which finishes
            // the hosting Activity if one is found.
            q0.f_2 closeModifier = u1_2.l(androidx.activity.q_2.Z(s_2.c(paddedModifier, (u.l_2) interactionSource, d0.q_2.a(0.0f, composer, 0, 7), false, androidx.compose.material3.k_2.z0(2132017455, composer), new o1.g_2(0), new FinishActivityAction(context), 4), 16), 20);
            b1_2.a(n1.d_2.a(2131231106, composer), null, closeModifier, 0L, composer, 56, 8);
            // The file list is drawn inside the column, below the close icon. It reads the current
            // files value on every call.
            FileVaultActivity.fileList(fileVaultActivity, (List) fileVaultActivity.getViewModel().files.getValue(), composer, 72);
            composer.M();
            composer.N();
            composer.M();
            composer.M();
            // The loading screen is emitted after the column's closing calls. The Boolean is
            // passed as is, without unboxing.
            LoadingScreenKt.LoadingScreen((Boolean) fileVaultActivity.getViewModel().isLoading.getValue(), composer, 0);
            composer.M();
            composer.N();
            composer.M();
            composer.M();
        }
        return rf0.o_2.a;
    }
}
