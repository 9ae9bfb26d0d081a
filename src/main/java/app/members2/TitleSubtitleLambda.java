/*
 * Builds a column that fills the available height, centers its children both ways and merges their
 * semantics, showing a bold title with an optional normal-weight subtitle below it. invoke opens a
 * replaceable group, emits the column node by hand and fills it with the texts, so every start
 * call is paired with an end or with LayoutGroups.endLayout. The stored flags supply the change
 * bits passed on to both text calls.
 */
package app.members2;

import app.common.LayoutGroups;

import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.menu3.BottomNavItems;

import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import com.renletix.obnetec.R;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.TextUnitKt;

// Column with a title text and an optional subtitle text.
public final class TitleSubtitleLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    /**
     * flags holds change bits for both texts: bits 1 to 3 (mask 0xe) go to the title, and the same
     * bits shifted right by 3 go to the subtitle.
     */
    public final int flags;
    /**
     * subtitle may be null, and then only the title is emitted.
     */
    public final String subtitle;

    public TitleSubtitleLambda(String title, int flags, String subtitle) {
        super(2);
        this.title = title;
        this.flags = flags;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // When the low bits of the changed value equal 2 and composer.getSkipping() allows it, the whole
        // body is skipped through composer.skipToGroupEnd() and the prior output stays.
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object empty = ComposerKt.isTraceInProgress();
            // Semantics use the shared empty block with merging on, so the column's texts form one
            // merged semantics node. The column then fills all the height it is given.
            Modifier modifier = SizeKt.fillMaxHeight(SemanticsModifierKt.semantics(Modifier.Companion, true, EmptySemanticsLambda.INSTANCE), 1.0F);
            Objects.requireNonNull(Alignment.Companion);
            // Children are centered horizontally, and the center arrangement places them in the
            // middle vertically.
            BiasAlignment.Horizontal alignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.HorizontalOrVertical vertical = Arrangement.INSTANCE.getCenter();
            String title = this.title;
            int flagsValue = flags;
            String subtitle = this.subtitle;
            // This replaceable group and the one for locals below stay open until
            // LayoutGroups.endLayout at the end of this branch.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, alignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // and applied to the node by the setters below.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Objects.requireNonNull(ComposeUiNode.Companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> materializer = LayoutKt.materializerOf(modifier);
            // Nodes can only be emitted into an Applier applier. With any other applier, V() runs
            // and the branch throws.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // composer.getInserting() picks creating a new node from the constructor, and otherwise G()
            // reuses the existing one. The setters below run in both cases.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            compose.Updaters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            compose.Updaters.set(composer, density, ComposeUiNode.Companion.getSetDensity());
            compose.Updaters.set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater scope = compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
            // The materializer applies the semantics and height modifier to the node and is called
            // with a changed value of 0.
            Integer integer = 0;
            ((ComposableLambdaImpl) (Object) materializer).invoke(scope, composer, integer);
            composer.startReplaceableGroup(2058660585);
            FontFamily primaryStyle;
            FontFamily secondaryStyle = primaryStyle = BottomNavItems.items;
            Objects.requireNonNull(FontWeight.Companion);
            // The title is bold at 14 sp in the yale_blue color.
            FontWeight textSpec = FontWeight.Companion.getBold();
            long fontSize = TextUnitKt.getSp(14);
            Objects.requireNonNull(TextOverflow.Companion);
            int maxLines;
            // The value held in maxLines and lines is the ellipsis overflow constant. Both texts
            // pass it, followed by false and 1 in the next positions, so title and subtitle get
            // the same overflow handling.
            int lines = maxLines = compose.ValueClassCalls.OVERFLOW_ELLIPSIS;
            // The title's change bits are flags & 0xe ORed with the fixed bits 0x1b0c00. Example:
            // flags 0x14 gives 0x4, so the call passes 0x1b0c04.
            compose.ValueClassCalls.text3(title, null, ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0), fontSize, null, textSpec, primaryStyle, 0L, null, null, 0L, maxLines, false, 1, 0, null, null,
                    composer, flagsValue & 0xe | 0x1b0c00, 3120, 120722);
            // A null subtitle emits nothing further, leaving the title alone in the centered
            // column.
            if (subtitle != null) {
                FontWeight secondaryTextSpec = FontWeight.Companion.getNormal();
                long secondarySize = TextUnitKt.getSp(12);
                // The subtitle is normal weight at 12 sp in yale_blue. Its change bits come from
                // flags shifted right by 3: flags 0x14 gives 0x2, passed as 0x1b0c02.
                compose.ValueClassCalls.text3(subtitle, null, ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0), secondarySize, null, secondaryTextSpec, secondaryStyle, 0L, null, null, 0L, lines, false, 1, 0, null,
                        null, composer, flagsValue >> 3 & 0xe | 0x1b0c00, 3120, 120722);
            }
            // Closes the column content, node and groups opened above, whether or not a subtitle
            // was emitted.
            LayoutGroups.endLayout(composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
