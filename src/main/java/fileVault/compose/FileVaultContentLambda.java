/*
 * Composes the vault screen. A Box that fills all available space holds a Column first and the
 * loading screen second, so the loading screen is laid out after the column and drawn over it. The
 * Column stacks a close icon, aligned to its end edge, above the file list from the activity's
 * view model. Nodes are emitted by hand through the Composer. Each startReplaceableGroup therefore
 * needs its endReplaceableGroup, and each startReusableNode its endNode, closed in reverse order,
 * or composition breaks. The captured context is used only by the close action.
 */
package fileVault.compose;

import app.common.FragmentKt;

import android.content.Context;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.functions.Function1;

import app.parcel.LayoutNodes;

import androidx.compose.material.IconKt;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import app.ui.loading.LoadingScreenKt;

import androidx.compose.foundation.ClickableKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.ripple.RippleKt;
import androidx.compose.ui.semantics.Role;

public final class FileVaultContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final FileVaultActivity $activity;
    public final Context $context;

    public FileVaultContentLambda(FileVaultActivity fileVaultActivity, Context context) {
        super(2);
        this.$activity = fileVaultActivity;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping happens only when bit 2 is set, bits 1 and 8 are clear and the composer allows
        // it. An argument of 2 can skip, while 3 or 10 always recomposes.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composerCompanion = ComposerKt.isTraceInProgress();
            Modifier.Companion modifier = Modifier.Companion;
            // A fraction of 1.0 makes the box take the full incoming width and height.
            Modifier fillModifier = SizeKt.fillMaxSize(modifier, 1.0f);
            FileVaultActivity fileVaultActivity = this.$activity;
            Context context = this.$context;
            // This is the outermost group; the final endReplaceableGroup closes it.
            composer.startReplaceableGroup(733328855);
            // Throws NullPointerException if Alignment.Companion is null. The value is otherwise unused.
            Objects.requireNonNull(Alignment.Companion);
            // Box children default to the top-start corner, and false means min constraints are
            // not passed on to them.
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            // Density, layout direction and view configuration are read from composition locals so
            // they can be written onto the node below. The column reads the same three locals
            // again.
            Density density = (Density) composer.consume(localDensity);
            ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Objects.requireNonNull(ComposeUiNode.Companion);
            // This node factory and the setters fetched below serve both the box node and the
            // column node.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The box's modifier chain is materialized into a function that runs only after the
            // node's four properties are set.
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> boxContent = LayoutKt.materializerOf(fillModifier);
            // When composer.getApplier() is not an Applier, the branch never continues: after n_2.V(), throw
            // null raises NullPointerException.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition the factory builds a new node; on recomposition the node
            // already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy, density, layout direction and view configuration are written to
            // the box node in this order, before its modifier is applied.
            compose.Updaters.set(composer, boxMeasurePolicy, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            compose.Updaters.set(composer, density, setDensity);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            compose.Updaters.set(composer, layoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            SkippableUpdater boxUpdate = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer);
            Integer boxChanged = 0;
            ((ComposableLambdaImpl) (Object) boxContent).invoke(boxUpdate, composer, boxChanged);
            // The box content group opens here, and the column is emitted inside it, which makes
            // the column the box's first child.
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Column children stack from the top and align to the start edge unless a child
            // modifier overrides that, as the close icon does.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density columnDensity = (Density) composer.consume(localDensity);
            LayoutDirection columnLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration columnViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            // The column gets the bare Modifier.Companion, so it has no modifiers of its own.
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> columnContent = LayoutKt.materializerOf(modifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The same four properties set on the box are set on the column node, through the
            // box's setter functions.
            SkippableUpdater columnUpdate = LayoutNodes.setProperties(composer, composer, columnMeasurePolicy, setMeasurePolicy, composer, columnDensity, setDensity, composer, columnLayoutDirection, setLayoutDirection, composer, columnViewConfiguration, setViewConfiguration, composer);
            Integer columnChanged = 0;
            ((ComposableLambdaImpl) (Object) columnContent).invoke(columnUpdate, composer, columnChanged);
            composer.startReplaceableGroup(2058660585);
            // End alignment wrapped in HorizontalAlignElement overrides the column's start
            // alignment for the close icon only. In a left-to-right layout, the icon therefore
            // sits at the right edge.
            BiasAlignment.Horizontal alignment = ((BiasAlignment.Horizontal) Alignment.Companion.getEnd());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alignment, "alignment");
            Function1 defaultInspectorInfo = InspectableValueKt.getNoInspectorInfo();
            Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
            HorizontalAlignElement alignModifier = new HorizontalAlignElement(alignment);
            Dp.Companion dpCompanion = Dp.Companion;
            Modifier paddedModifier = compose.ValueClassCalls.padding(alignModifier, 0.0f, 14, 0.0f, 0.0f, 13);
            Objects.requireNonNull(Role.Companion);
            Role.Companion roleCompanion = Role.Companion;
            // This remember group opens and closes only around the lookup of the stored
            // interaction source.
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.rememberedValue();
            // A new interaction source is created only when the stored value is the Composer.Companion.getEmpty()
            // sentinel. Otherwise the earlier one is reused across calls.
            Object interactionSource = remembered == Composer.Companion.getEmpty() ? FragmentKt.createInteractionSource(composer) : remembered;
            composer.endReplaceableGroup();
            // Clicks run a new FinishActivityAction bound to the captured context: a tap finishes
            // the Activity that context resolves to, and does nothing if none is found. The click
            // label comes from a string resource.
            Modifier closeModifier = compose.ValueClassCalls.size(compose.ValueClassCalls.padding(compose.ValueClassCalls.clickableIndicated(paddedModifier, (MutableInteractionSource) interactionSource, compose.ValueClassCalls.rememberRipple(0.0f, composer, 0, 7), false, StringResources_androidKt.stringResource(2132017455, composer, 0), compose.ValueClassCalls.role(0), new FinishActivityAction(context), 4), 16), 20);
            // The icon's second argument is null, so the only text label is the one on the click
            // modifier.
            compose.ValueClassCalls.icon(PainterResources_androidKt.painterResource(2131231106, composer, 0), null, closeModifier, 0L, composer, 56, 8);
            // Because the column stacks its children, the file list is placed below the icon. The
            // list is the current value of the view model's files holder, cast to List.
            FileVaultActivity.fileList(fileVaultActivity, (List) fileVaultActivity.getViewModel().files.getValue(), composer, 72);
            // This closes the column content group; the next three calls close the column node,
            // its layout group and its outer group.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // This is emitted after the column node ends but still inside the box content group,
            // so the loading screen becomes the box's second child and overlays the list. Its
            // argument is the current isLoading value.
            LoadingScreenKt.LoadingScreen((Boolean) fileVaultActivity.getViewModel().isLoading.getValue(), composer, 0);
            // This closes the box content group; the following calls close the box node and its
            // two enclosing groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
