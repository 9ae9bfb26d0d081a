/*
 * Renders the doctor answer screen as a scaffold whose body and bottom bar are both built from one
 * ContentItem. Every user action goes through a single optional event handler. DoctorContent
 * resolves that handler, builds the two composable lambdas, passes them to the scaffold and
 * registers a restart lambda, so Compose can rerun it with the same arguments. The body stacks an
 * optional doctor header, title, subtitle and item list in a scrollable, centred column inside a
 * padded box. The bottom bar stacks an options bar, link text and close card. Each part appears
 * only when its field is non-empty or true, and the action objects are remembered per handler so
 * recomposition reuses them.
 */
package app.answers;

import app.common.LayoutGroups;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.parcel.LayoutNodes;


import app.members2.ModuleCardKt;

import com.renletix.obnetec.R;
import doctor.DoctorEntity;

import app.galmelio.ContentItem;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.route.ScreenRoute;

import androidx.compose.foundation.ScrollKt;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.foundation.layout.PaddingKt;

public final class DoctorScreen {
    /**
     * Follows the Compose calling convention. changedFlags holds per-parameter change bits, three
     * per parameter after bit 0, and defaultFlags marks parameters left at their defaults. Only
     * bit 0x10, for onEvent, is read here.
     */
    public static final void DoctorContent(ContentItem content, boolean optionsVisible, DoctorEntity doctor,
            ScreenRoute module, Function1<? super DoctorEvent, Unit> onEvent, Composer composer, int changedFlags,
            int defaultFlags) {
        // Opens a restart group so that, when state read inside changes, Compose can rerun this
        // function alone through the scope registered at the end.
        Composer restartComposer = composer.startRestartGroup(-1592379220);
        Function1<? super DoctorEvent, Unit> eventHandler;
        // Bit 0x10 marks the fifth parameter as defaulted. With defaultFlags 0x10 the handler is
        // null, and every action object then silently drops its event.
        if ((defaultFlags & 0x10) != 0) {
            eventHandler = null;
        } else {
            eventHandler = onEvent;
        }
        Function1<? super DoctorEvent, Unit> handler = eventHandler;

        // Bottom bar: options bar, link button and close button
        final class BottomBar extends Lambda implements Function2 {
            /**
             * Called by the scaffold with the composer and its change bits, and builds a
             * horizontally centred column of optional controls.
             */
            @Override
            public final Object invoke(Object o1, Object o2) {
                Composer c = (Composer) o1;
                // Masked with 0xb, a value of 2 means nothing this lambda reads has changed, so
                // while the composer is skipping the old output is kept. For example, o2 = 2 skips
                // and o2 = 3 recomposes.
                if ((((Number) o2).intValue() & 0xb) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    BiasAlignment.Horizontal horizontalAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
                    c.startReplaceableGroup(-483455358);
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, c, 0);
                    c.startReplaceableGroup(-1323940314);
                    // Density, layout direction and view configuration come from composition
                    // locals, so the new node measures with the current environment.
                    Density density = c.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection layoutDirection = c.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ViewConfiguration viewConfiguration = c.consume(CompositionLocalsKt.getLocalViewConfiguration());
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    Function3 materializer = LayoutKt.materializerOf(modifier);
                    // Checks that the composer drives a UI applier before any node is emitted.
                    // Otherwise invalidApplier is called and the method ends by throwing.
                    if (!(c.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    c.startReusableNode();
                    // On first composition a node is created; on recomposition the existing node
                    // at this position is reused.
                    if (c.getInserting()) {
                        c.createNode(constructor);
                    } else {
                        c.useNode();
                    }
                    c.disableReusing();
                    // Environment values are written into the node before the materializer applies
                    // the modifier to it.
                    compose.Updaters.set(c, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    compose.Updaters.set(c, density, ComposeUiNode.Companion.getSetDensity());
                    compose.Updaters.set(c, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                    SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(c, viewConfiguration,
                            ComposeUiNode.Companion.getSetViewConfiguration(), c);
                    materializer.invoke(updater, c, 0);
                    c.startReplaceableGroup(2058660585);
                    c.startReplaceableGroup(-307492066);
                    // Comparing with Boolean.TRUE treats a null hasOptions as false, so the
                    // options bar needs an explicit true.
                    if (Objects.equals(content.hasOptions, Boolean.TRUE)) {
                        // Remaps flags to optionsBar's parameter slots. optionsVisible's bits
                        // (0x70) stay in place, and onEvent's bits move down six places from
                        // 0xE000 to 0x380; for example, 0xE000 >> 6 & 0x380 = 0x380.
                        AnswerComponentsKt.optionsBar(null, optionsVisible, handler, c,
                                changedFlags & 0x70 | changedFlags >> 6 & 0x380, 1);
                    }
                    c.endReplaceableGroup();
                    c.startReplaceableGroup(-307491826);
                    String linkTitle = content.linkText;
                    // The link is shown only when both its label and its target are non-null and
                    // non-empty; either one missing hides it.
                    if (linkTitle != null && linkTitle.length() != 0) {
                        String link = content.link;
                        if (link != null && link.length() != 0) {
                            // A new LinkClickAction is built on each run of this lambda, capturing
                            // the current handler and content.
                            LinkComposablesKt.LinkText(null, content.linkText, new LinkClickAction(handler, content), c, 0, 1);
                        }
                    }
                    c.endReplaceableGroup();
                    if (Objects.equals(content.closable, Boolean.TRUE)) {
                        String title = StringResources_androidKt.stringResource(R.string.doctor_screen_text, c, 0);
                        // Remembers the DismissAction keyed on the handler. It is rebuilt only
                        // when the handler changes or nothing is stored yet, so ModuleCard gets
                        // the same instance across recompositions.
                        c.startReplaceableGroup(1157296644);
                        boolean changed = c.changed(handler);
                        Object action = c.rememberedValue();
                        if (changed || action == Composer.Companion.getEmpty()) {
                            action = new DismissAction(handler);
                            c.updateRememberedValue(action);
                        }
                        c.endReplaceableGroup();
                        ModuleCardKt.ModuleCard(null, title, (Function0) action, c, 0, 1);
                    }
                    // Called after all children are emitted, at the point where Body closes its
                    // column with explicit endNode and endReplaceableGroup calls.
                    LayoutGroups.endLayout(c);
                }
                return Unit.INSTANCE;
            }

            public BottomBar() {
                super(2);
            }
        }
        // Wraps BottomBar in a tracked composable lambda under the restart composer so the
        // scaffold can recompose it on its own.
        ComposableLambda bottomBar = ComposableLambdaKt.composableLambda(restartComposer, -1797987214, true, new BottomBar());

        // Scaffold body: doctor info, title, subtitle and item list
        final class Body extends Lambda implements Function3 {
            /**
             * Receives the scaffold's inner padding, the composer and the change bits, and builds
             * a padded box holding a scrollable column.
             */
            @Override
            public final Object invoke(Object o1, Object o2, Object o3) {
                PaddingValues innerPadding = (PaddingValues) o1;
                Composer c = (Composer) o2;
                int flags = ((Number) o3).intValue();
                // If the padding's change bits are unset, they are computed here: 4 means changed
                // and 2 means same. After masking with 0x5b the body is skipped only at 18. For
                // example, flags 16 with unchanged padding gives 18 and skips, while changed
                // padding gives 20, which masks to 16 and recomposes.
                if ((((flags & 0xe) == 0 ? flags | (c.changed(innerPadding) ? 4 : 2) : flags) & 0x5b) == 18
                        && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    // Applying innerPadding to the box keeps the content clear of the bottom bar
                    // given to the scaffold.
                    Modifier paddedModifier = PaddingKt.padding(modifier, innerPadding);
                    c.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, c, 0);
                    c.startReplaceableGroup(-1323940314);
                    // The locals are kept in variables because the inner column reads them again
                    // below.
                    ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                    Density density = (Density) c.consume(localDensity);
                    ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
                    LayoutDirection layoutDirection = (LayoutDirection) c.consume(localLayoutDirection);
                    ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
                    ViewConfiguration viewConfiguration = (ViewConfiguration) c.consume(localViewConfiguration);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    Function3 boxMaterializer = LayoutKt.materializerOf(paddedModifier);
                    if (!(c.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(constructor);
                    } else {
                        c.useNode();
                    }
                    c.disableReusing();
                    // The setters are held in variables so they can be reused for the column node.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    compose.Updaters.set(c, boxPolicy, setMeasurePolicy);
                    Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
                    compose.Updaters.set(c, density, setDensity);
                    Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
                    compose.Updaters.set(c, layoutDirection, setLayoutDirection);
                    Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
                    SkippableUpdater boxUpdater = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(c, viewConfiguration, setViewConfiguration, c);
                    boxMaterializer.invoke(boxUpdater, c, 0);
                    c.startReplaceableGroup(2058660585);
                    // The column fills the box and scrolls vertically with a remembered scroll
                    // state starting at 0, so content taller than the box can be scrolled.
                    Modifier columnModifier = SizeKt.fillMaxSize(ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0,c, 0, 1), true, null, false), 1.0F);
                    BiasAlignment.Horizontal horizontalAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
                    c.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, c, 0);
                    c.startReplaceableGroup(-1323940314);
                    Density columnDensity = (Density) c.consume(localDensity);
                    LayoutDirection columnLayoutDirection = (LayoutDirection) c.consume(localLayoutDirection);
                    ViewConfiguration columnViewConfiguration = (ViewConfiguration) c.consume(localViewConfiguration);
                    Function3 columnMaterializer = LayoutKt.materializerOf(columnModifier);
                    if (!(c.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(constructor);
                    } else {
                        c.useNode();
                    }
                    // Writes the column's measure policy, density, layout direction and view
                    // configuration using the setters captured for the box. The materializer then
                    // applies the scroll and size modifier.
                    SkippableUpdater columnUpdater = LayoutNodes.setProperties(c, c, columnPolicy, setMeasurePolicy, c, columnDensity,
                            setDensity, c, columnLayoutDirection, setLayoutDirection, c, columnViewConfiguration,
                            setViewConfiguration, c);
                    columnMaterializer.invoke(columnUpdater, c, 0);
                    c.startReplaceableGroup(2058660585);
                    c.startReplaceableGroup(-1665820175);
                    // The header needs both a doctor and a content type equal to doctor;
                    // Objects.equals makes a null type fail the check.
                    if (doctor != null && Objects.equals(content.type, "doctor")) {
                        String name = doctor.title;
                        String profession = doctor.subtitle;
                        IconTitleItem.render(null, name, profession, PainterResources_androidKt.painterResource(doctor.iconRes, c, 0), c, 4096, 1);
                    }
                    c.endReplaceableGroup();
                    c.startReplaceableGroup(-1665819827);
                    String title = content.title;
                    if (title != null && title.length() != 0) {
                        FontWeight style;
                        // Only the OFFICE_SERVICE route gets a medium-weight title; any other
                        // route, null included, gets normal weight.
                        if (module == ScreenRoute.OFFICE_SERVICE) {
                            style = FontWeight.Companion.getMedium();
                        } else {
                            style = FontWeight.Companion.getNormal();
                        }
                        // Title, subtitle and item list share 30 in the first and third padding
                        // positions and differ only in the second: 30, 4 and 20.
                        float padding = 30;
                        LinkComposablesKt.LinkTitle(compose.ValueClassCalls.padding(modifier, padding, padding, padding, 0.0F, 8),
                                content.title, 0, style, 0L, c, 0, 20);
                    }
                    c.endReplaceableGroup();
                    c.startReplaceableGroup(-1665819263);
                    String subtitle = content.subtitle;
                    if (subtitle != null && subtitle.length() != 0) {
                        float padding = 30;
                        Modifier subtitleModifier = compose.ValueClassCalls.padding(modifier, padding, 4, padding, 0.0F, 8);
                        String text = content.subtitle;
                        FontWeight style = FontWeight.Companion.getNormal();
                        long color = ColorResources_androidKt.colorResource(R.color.doctor_screen_color, c, 0);
                        LinkComposablesKt.LinkStyledSubTitle(subtitleModifier, text, compose.ValueClassCalls.ALIGN_CENTER, color, style, c, 24576, 0);
                    }
                    c.endReplaceableGroup();
                    Collection items = content.items;
                    // A null or empty list skips the whole block, including remembering its
                    // action.
                    if (items != null && !items.isEmpty()) {
                        float padding = 30;
                        Modifier itemsModifier = compose.ValueClassCalls.padding(modifier, padding, 20, padding, 0.0F, 8);
                        List<ContentItem.Item> itemList = content.items;
                        // Remembered per handler like DismissAction. ListButtonAction turns the
                        // index it is invoked with into a ListButtonClicked event.
                        c.startReplaceableGroup(1157296644);
                        boolean changed = c.changed(handler);
                        Object action = c.rememberedValue();
                        if (changed || action == Composer.Companion.getEmpty()) {
                            action = new ListButtonAction(handler);
                            c.updateRememberedValue(action);
                        }
                        c.endReplaceableGroup();
                        IconTitleItem.render(itemsModifier, itemList, (Function1) action, c, 64, 0);
                    }
                    // From here the calls unwind everything opened in this lambda, in reverse
                    // order. They close the column's content group, its node and its two groups,
                    // then the box's content group, node and two groups. Each start must keep its
                    // matching end.
                    c.endReplaceableGroup();
                    c.endNode();
                    c.endReplaceableGroup();
                    c.endReplaceableGroup();
                    c.endReplaceableGroup();
                    c.endNode();
                    c.endReplaceableGroup();
                    c.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }

            public Body() {
                super(3);
            }
        }
        ComposableLambda body = ComposableLambdaKt.composableLambda(restartComposer, 1196123242, true, new Body());

        // Only the bottom bar and body are supplied; the other slots get null, zero or false.
        compose.ValueClassCalls.scaffold(null, null, null, (Function2) bottomBar, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L,
                0L, (Function3) body, restartComposer, 3072, 12582912, 131063);
        // endRestartGroup returns null when nothing read here can invalidate, and then no restart
        // lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer c = (Composer) o1;
                    ((Number) o2).intValue();
                    // The rerun passes the already resolved handler and sets bit 0 (value 1) of
                    // changedFlags, which forces it to recompose instead of skipping.
                    DoctorScreen.DoctorContent(content, optionsVisible, doctor, module, handler, c, changedFlags | 1,
                            defaultFlags);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
