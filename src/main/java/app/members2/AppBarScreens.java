/*
 * Lays out a screen as a full-size Box that holds a scaffold and, drawn over it, LoadingScreen;
 * the scaffold's top bar is AppBarLayout and its body places the caller's content inside the
 * scaffold padding. AppBarLayout forces left-to-right direction and hands off to
 * CenterAppBarContent, which builds the bar from an AppBarEntity and calls back into
 * AppBarSubtitle, NavigationIcon and AppBarTitle here. Every composable function here takes a
 * changed mask, with bit 0 as a force flag and three bits per parameter after it, plus a defaults
 * mask with one bit per parameter. Each compares the parameters the caller left undecided, may
 * skip when its slots read unchanged, and registers a restart lambda that calls it again with the
 * same arguments and bit 0 set.
 */
package app.members2;

import app.common.FragmentKt;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.node.LayoutNode;

import androidx.compose.foundation.Indication;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;

import app.ui.entity.AppBarEntity;
import app.ui.loading.LoadingScreenKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.InspectableValueKt;
import com.renletix.obnetec.R;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.ripple.RippleKt;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.PaddingKt;

public final class AppBarScreens {

    /**
     * Slots in changed are navState 0, appBarEntity 1, isLoading 2, showNavigation 3, onNavigate
     * 4, onAction 5 and content 6, each 7 << (1 + 3 * slot). Defaults bit 1 makes navState null,
     * bit 8 makes showNavigation true, and bits 16 and 32 make the callbacks null; bits 2, 4 and
     * 64 only mark their slots, because those arguments are used as given.
     */
    public static final void AppBarScreen(NavController navState, AppBarEntity appBarEntity, boolean isLoading, boolean showNavigation, kotlin.jvm.functions.Function0<kotlin.Unit> onNavigate, kotlin.jvm.functions.Function0<kotlin.Unit> onAction, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit> content, Composer composer, int changed, int defaults) {
        // dirty starts from the caller's flags and gains either a compare result or a fixed marker
        // for each slot the caller left at zero.
        int dirty = changed;
        // Only appBarEntity and content must be non-null; navState and both callbacks may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appBarEntity, "appBarEntity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        // The matching endRestartGroup sits after both branches, so the group is closed whether
        // the body is skipped or composed.
        Composer startedComposer = composer.startRestartGroup(-628979446);
        int navStateDefault = defaults & 1;
        if (navStateDefault != 0) {
            // A defaulted navState marks slot 0 as 2 (unchanged); a passed NavController is never
            // compared, so this slot is otherwise left as the caller set it.
            dirty = changed | 2;
        }
        if ((defaults & 2) != 0) {
            // A defaulted slot gets the value 6, e.g. 48 for slot 1, which the skip mask reads as
            // unchanged; otherwise changed() adds 32 for a new value and 16 for an equal one.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.changed(appBarEntity) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.changed(isLoading) ? 256 : 128;
        }
        int showNavigationDefault = defaults & 8;
        if (showNavigationDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startedComposer.changed(showNavigation) ? 2048 : 1024;
        }
        int onNavigateDefault = defaults & 16;
        kotlin.jvm.functions.Function0<kotlin.Unit> navigateCallback;
        if (onNavigateDefault != 0) {
            // The local copy is kept in all three branches because the composing branch later
            // replaces it with null when defaulted, and the restart lambda must capture that
            // resolved value.
            dirty |= 24576;
            navigateCallback = onNavigate;
        } else if ((57344 & changed) == 0) {
            navigateCallback = onNavigate;
            dirty |= startedComposer.changed(onNavigate) ? 16384 : 8192;
        } else {
            navigateCallback = onNavigate;
        }
        int onActionDefault = defaults & 32;
        kotlin.jvm.functions.Function0<kotlin.Unit> actionCallback;
        if (onActionDefault != 0) {
            dirty |= 196608;
            actionCallback = onAction;
        } else if ((458752 & changed) == 0) {
            actionCallback = onAction;
            dirty |= startedComposer.changed(onAction) ? 131072 : 65536;
        } else {
            actionCallback = onAction;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= startedComposer.changed(content) ? 1048576 : 524288;
        }
        // finalDirty is captured by the top-bar and body lambdas below, so it is fixed from here
        // on.
        int finalDirty = dirty;
        NavController resolvedNavState;
        // Skipping needs navState defaulted, bit 0 clear, and each slot with its low bit set and
        // top bit clear: 2995931 keeps bit 0 and those two bits of all seven slots, and 599186 is
        // 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, one 'unchanged' 2 per slot. With a
        // NavController passed in, the body always runs.
        if (navStateDefault == 1 && (2995931 & finalDirty) == 599186 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
            resolvedNavState = navState;
        } else {
            // Defaults are resolved only in this branch; the skip branch keeps showNavigation and
            // the callbacks as received, and the restart reapplies the same defaults mask.
            if (navStateDefault != 0) {
                resolvedNavState = null;
            } else {
                resolvedNavState = navState;
            }
            if (showNavigationDefault != 0) {
                showNavigation = true;
            }
            if (onNavigateDefault != 0) {
                navigateCallback = null;
            }
            if (onActionDefault != 0) {
                actionCallback = null;
            }
            Object composeTrace = ComposerKt.isTraceInProgress();
            // The outer Box fills its constraints and centres its children.
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            BiasAlignment alignment = ((BiasAlignment) Alignment.Companion.getCenter());
            // Four levels open here and close in reverse after LoadingScreen: this replaceable
            // group, the group at -1323940314, the reusable node and the group at 2058660585; an
            // early return between them would leave the composer unbalanced.
            startedComposer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, startedComposer, 0);
            startedComposer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from the composition locals
            // and are written to the node below, so the Box follows the surrounding values.
            Density density = startedComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = startedComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = startedComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> skippableContent = LayoutKt.materializerOf(fillModifier);
            // invalidApplier stops composition with an error when the applier is not an Applier.
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            startedComposer.startReusableNode();
            // On first composition the node is created from the factory; on recomposition the
            // existing node is reused and only the updaters run again.
            if (startedComposer.getInserting()) {
                startedComposer.createNode(nodeFactory);
            } else {
                startedComposer.useNode();
            }
            startedComposer.disableReusing();
            compose.Updaters.set(startedComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            compose.Updaters.set(startedComposer, density, ComposeUiNode.Companion.getSetDensity());
            compose.Updaters.set(startedComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater skippableUpdate = compose.ComposeNodeHelpers.setViewConfiguration(startedComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), startedComposer);
            Integer zero = 0;
            ((ComposableLambdaImpl) (Object) skippableContent).invoke(skippableUpdate, startedComposer, zero);
            startedComposer.startReplaceableGroup(2058660585);
            // showNavigation and the callbacks were reassigned above, so the local classes capture
            // these copies instead.
            NavController capturedNavState = resolvedNavState;
            boolean capturedShowNavigation = showNavigation;
            kotlin.jvm.functions.Function0 capturedOnNavigate = navigateCallback;
            kotlin.jvm.functions.Function0 capturedOnAction = actionCallback;
            // Top-bar slot of the scaffold: draws AppBarLayout with zIndex -1, placing it beneath
            // siblings in the same layout that keep the default z index.
            final class AppBarScreenTopBar extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        Object innerTrace = ComposerKt.isTraceInProgress();
                        Function1 inspector = InspectableValueKt.getNoInspectorInfo();
                        Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
                        Modifier zIndexModifier = androidx.compose.ui.ZIndexModifierKt.zIndex(Modifier.Companion, -1.0F);
                        NavController layoutNavState = capturedNavState;
                        AppBarEntity layoutEntity = appBarEntity;
                        boolean layoutShowNavigation = capturedShowNavigation;
                        kotlin.jvm.functions.Function0<kotlin.Unit> layoutOnNavigate = capturedOnNavigate;
                        kotlin.jvm.functions.Function0<kotlin.Unit> layoutOnAction = capturedOnAction;
                        int outerDirty = finalDirty;
                        // Flags are moved to AppBarLayout's slots. appBarEntity goes from slot 1
                        // to slot 2 by << 3 & 896; 70 sets the modifier slot to 6 and the navState
                        // slot to 64, its top bit. Slots 3 to 5 have the same positions in both
                        // functions, so showNavigation, onNavigate and onAction pass through
                        // unshifted. Example: a changed appBarEntity gives 32, which shifts to
                        // 256, slot 2's 'different' value.
                        AppBarScreens.AppBarLayout(zIndexModifier, layoutNavState, layoutEntity, layoutShowNavigation, layoutOnNavigate, layoutOnAction, innerComposer,
                                outerDirty << 3 & 896 | 70 | outerDirty & 7168 | 57344 & outerDirty | outerDirty & 458752, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public AppBarScreenTopBar() {
                    super(2);
                }
            }
            // Body slot of the scaffold: receives the scaffold's inner padding and composes
            // content in a Box inset by that padding, with children aligned to the top start.
            final class AppBarScreenBody extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                @Override
                public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
                    PaddingValues padding = (PaddingValues) paddingArg;
                    Composer innerComposer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(padding, "it");
                    // When the padding slot is undecided (bits 1 to 3 zero), changed(padding)
                    // fills it with 4 or 2. The body is skipped only when bit 0 is clear and slots
                    // 0 and 1 both read 2, which is what & 91 == 18 tests.
                    if ((((intValue & 14) == 0 ? intValue | (innerComposer.changed(padding) ? 4 : 2) : intValue) & 91) == 18
                            && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        Object innerTrace = ComposerKt.isTraceInProgress();
                        Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, padding);
                        kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit> bodyContent = content;
                        int outerDirty = finalDirty;
                        // Uses the same group and node sequence as the outer Box, closed by the
                        // four end calls after content runs.
                        innerComposer.startReplaceableGroup(733328855);
                        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        Density boxDensity = innerComposer.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection boxLayoutDirection = innerComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration boxViewConfiguration = innerComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        Function0 boxNodeFactory = ComposeUiNode.Companion.getConstructor();
                        kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> boxContent = LayoutKt.materializerOf(paddedModifier);
                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(boxNodeFactory);
                        } else {
                            innerComposer.useNode();
                        }
                        innerComposer.disableReusing();
                        compose.Updaters.set(innerComposer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        compose.Updaters.set(innerComposer, boxDensity, ComposeUiNode.Companion.getSetDensity());
                        compose.Updaters.set(innerComposer, boxLayoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                        SkippableUpdater boxUpdate = compose.ComposeNodeHelpers.setViewConfiguration(innerComposer, boxViewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), innerComposer);
                        Integer boxZero = 0;
                        ((ComposableLambdaImpl) (Object) boxContent).invoke(boxUpdate, innerComposer, boxZero);
                        innerComposer.startReplaceableGroup(2058660585);
                        // content's slot 6 flags move to its own slot 0 by >> 18 & 14; e.g.
                        // 1048576 (changed) becomes 4 and 524288 (same) becomes 2.
                        bodyContent.invoke(innerComposer, outerDirty >> 18 & 14);
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public AppBarScreenBody() {
                    super(3);
                }
            }
            // Only the top-bar and body lambdas are supplied to the scaffold, each wrapped by
            // composableLambda under a fixed key; every other scaffold argument is null or zero.
            compose.ValueClassCalls.scaffold3(null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(startedComposer, -1284940588, true, new AppBarScreenTopBar()), null, null, null, 0, 0L, 0L, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(startedComposer, 2033310943, true, new AppBarScreenBody()), startedComposer, 805306416, 509);
            // isLoading's slot 2 moves to LoadingScreen's slot 0 by >> 6 & 14, e.g. 256 becomes 4.
            // As the later child of the Box, it is drawn over the scaffold.
            LoadingScreenKt.LoadingScreen(isLoading, startedComposer, finalDirty >> 6 & 14);
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it;
        // otherwise the scope gets a lambda that reruns the whole function.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // The restart captures the resolved navState and callbacks (null when defaulted) and
            // showNavigation, together with the original defaults mask, so the defaults apply the
            // same way again.
            NavController restartNavState = resolvedNavState;
            boolean restartShowNavigation = showNavigation;
            kotlin.jvm.functions.Function0 restartOnNavigate = navigateCallback;
            kotlin.jvm.functions.Function0 restartOnAction = actionCallback;
            final class AppBarScreenRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets the force bit so the rerun composes the body instead of
                    // skipping; the caller's other bits are kept.
                    AppBarScreens.AppBarScreen(restartNavState, appBarEntity, isLoading, restartShowNavigation, restartOnNavigate, restartOnAction, content, restartComposer, changed | 1, defaults);
                    return kotlin.Unit.INSTANCE;
                }

                public AppBarScreenRestart() {
                    super(2);
                }
            }
            scope.updateScope(new AppBarScreenRestart());
        }
    }

    /**
     * Draws a clickable icon and passes the yale_blue color resource to icon3. Slots are icon 0,
     * onClickLabel 1, contentDescription 2 and onClick 3; defaults bits 2 and 4 turn the two
     * strings into null. There is no skip check, so every call composes the icon.
     */
    public static final void AppBarTitle(Painter icon, String onClickLabel, String contentDescription, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, Composer composer, int changed, int defaults) {
        Composer startedComposer = composer.startRestartGroup(-194347827);
        String clickLabel = (defaults & 2) != 0 ? null : onClickLabel;
        String description = (defaults & 4) != 0 ? null : contentDescription;
        Object composeTrace = ComposerKt.isTraceInProgress();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Indication indication = compose.ValueClassCalls.rememberRipple(0.0F, startedComposer, 0, 7);
        startedComposer.startReplaceableGroup(-492369756);
        // The interaction source is read from the slot table; when the slot is empty,
        // FragmentKt.createInteractionSource supplies one.
        Object cached = startedComposer.rememberedValue();
        Object remembered = cached == Composer.Companion.getEmpty() ? FragmentKt.createInteractionSource(startedComposer) : cached;
        startedComposer.endReplaceableGroup();
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        Role.Companion roleCompanion = Role.Companion;
        // The click modifier comes before padding(16) and size(20), so its area wraps both.
        // description becomes icon3's second argument; its flags move from slot 2 to slot 1 by >>
        // 3 & 112, and 8 sets the painter slot's top bit.
        compose.ValueClassCalls.icon3(icon, description, compose.ValueClassCalls.size(compose.ValueClassCalls.padding(compose.ValueClassCalls.clickableIndicated(modifierCompanion, interactionSource, indication, false, clickLabel, compose.ValueClassCalls.role(0), onClick, 4), 16), 20),
                ColorResources_androidKt.colorResource(R.color.yale_blue, startedComposer, 0), startedComposer, changed >> 3 & 112 | 8, 0);
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            String restartClickLabel = clickLabel;
            String restartDescription = description;
            final class AppBarTitleRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Reruns with the resolved labels, which are null when defaulted, and the
                    // original defaults mask.
                    AppBarScreens.AppBarTitle(icon, restartClickLabel, restartDescription, onClick, restartComposer, changed | 1, defaults);
                    return kotlin.Unit.INSTANCE;
                }

                public AppBarTitleRestart() {
                    super(2);
                }
            }
            scope.updateScope(new AppBarTitleRestart());
        }
    }

    /**
     * Draws the bar itself. Defaults: bit 1 uses Modifier.Companion as the modifier, bit 2 makes
     * navState null, bit 16 makes onNavigate null and bit 32 makes onAction null.
     */
    public static final void AppBarLayout(Modifier modifier, NavController navState, AppBarEntity appBarEntity, boolean showNavigation, kotlin.jvm.functions.Function0 onNavigate, kotlin.jvm.functions.Function0 onAction, Composer composer, int changed, int defaults) {
        // Slots in changed are modifier 0, navState 1, appBarEntity 2, showNavigation 3,
        // onNavigate 4 and onAction 5; defaults bits 4 and 8 only mark their slots.
        Composer startedComposer = composer.startRestartGroup(-1906081942);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier marks slot 0 as 6; otherwise an undecided slot is filled by
            // changed(modifier) with 4 or 2.
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 14) == 0) {
            resolvedModifier = modifier;
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        int navStateDefault = defaults & 2;
        if (navStateDefault != 0) {
            // Only a defaulted navState gets a slot value (16, unchanged); a passed NavController
            // is never compared.
            dirty |= 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.changed(appBarEntity) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startedComposer.changed(showNavigation) ? 2048 : 1024;
        }
        int onNavigateDefault = defaults & 16;
        kotlin.jvm.functions.Function0 navigateCallback;
        if (onNavigateDefault != 0) {
            dirty |= 24576;
            navigateCallback = onNavigate;
        } else if ((57344 & changed) == 0) {
            navigateCallback = onNavigate;
            dirty |= startedComposer.changed(onNavigate) ? 16384 : 8192;
        } else {
            navigateCallback = onNavigate;
        }
        int onActionDefault = defaults & 32;
        kotlin.jvm.functions.Function0 actionCallback;
        if (onActionDefault != 0) {
            dirty |= 196608;
            actionCallback = onAction;
        } else if ((458752 & changed) == 0) {
            actionCallback = onAction;
            dirty |= startedComposer.changed(onAction) ? 131072 : 65536;
        } else {
            actionCallback = onAction;
        }
        NavController resolvedNavState;
        // A skip needs navState defaulted and all six slots unchanged: 374491 keeps bit 0 and each
        // slot's low and top bits, and 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536. AppBarScreen
        // calls with defaults 0, so on that path the body always runs.
        if (navStateDefault == 2 && (374491 & dirty) == 74898 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
            resolvedNavState = navState;
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            // layoutOnAction stays null when onAction is defaulted and takes actionCallback
            // otherwise. It is copied back into actionCallback at the end so the restart stores
            // the resolved value.
            kotlin.jvm.functions.Function0 layoutOnAction = null;
            if (navStateDefault != 0) {
                resolvedNavState = null;
            } else {
                resolvedNavState = navState;
            }
            if (onNavigateDefault != 0) {
                navigateCallback = null;
            }
            if (onActionDefault == 0) {
                layoutOnAction = actionCallback;
            }
            Object composeTrace = ComposerKt.isTraceInProgress();
            // Provides LayoutDirection.Ltr for everything inside the bar, regardless of the surrounding
            // direction.
            ProvidedValue[] providedValues = {CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Ltr)};
            CenterAppBarContent appBarContent;
            // CenterAppBarContent receives the resolved values and the full dirty mask; onAction
            // reaches it as its onBack argument.
            appBarContent = new CenterAppBarContent(resolvedModifier, appBarEntity, showNavigation, resolvedNavState, navigateCallback, layoutOnAction, dirty);
            CompositionLocalKt.CompositionLocalProvider(providedValues, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(startedComposer, -1438844511, true, appBarContent), startedComposer, 56);
            actionCallback = layoutOnAction;
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // The restart gets the resolved modifier, navState and callbacks with the original
            // changed and defaults; in the skip branch these are the arguments as received.
            scope.updateScope(new AppBarLayoutRestart(resolvedModifier, resolvedNavState, appBarEntity, showNavigation, navigateCallback, actionCallback, changed, defaults));
        }
    }

    /**
     * Slots are title 0 and subTitle 1, with no defaults mask. The body is skipped when bit 0 is
     * clear and both slots read 2 after any comparison, which & 91 == 18 tests (18 is 2 + 16).
     * Otherwise TitleSubtitleLambda receives title, subTitle and the dirty flags.
     */
    public static final void AppBarSubtitle(String title, String subTitle, Composer composer, int changed) {
        Composer startedComposer = composer.startRestartGroup(-226089965);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (startedComposer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startedComposer.changed(subTitle) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            Object composeTrace = ComposerKt.isTraceInProgress();
            // Provides LayoutDirection.Rtl for the title content, the opposite of the Ltr that AppBarLayout
            // sets around it.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Rtl)}, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(startedComposer, 177833811, true, new TitleSubtitleLambda(title, dirty, subTitle)),
                    startedComposer, 56);
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppBarSubtitleRestart(title, subTitle, changed));
        }
    }

    /**
     * Passes a drawable and two string resources to AppBarTitle, the first string as click label
     * and the second as content description, with onClick as the action. Skips when onClick
     * compares equal and bit 0 is clear, which & 11 == 2 tests.
     */
    public static final void NavigationIcon(kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        Composer startedComposer = composer.startRestartGroup(-1964499662);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (startedComposer.changed(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            Object composeTrace = ComposerKt.isTraceInProgress();
            // onClick moves from slot 0 to AppBarTitle's slot 3 by << 9 & 7168, e.g. 4 becomes
            // 2048; 8 sets the painter slot's top bit.
            AppBarTitle(PainterResources_androidKt.painterResource(R.drawable.ic_file_vault_content_lambda_painter, startedComposer, 0), StringResources_androidKt.stringResource(R.string.back_to_last_screen, startedComposer, 0),
                    StringResources_androidKt.stringResource(R.string.accessibility_back_screen_general_btn, startedComposer, 0), onClick, startedComposer, dirty << 9 & 7168 | 8, 0);
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NavigationIconRestart(onClick, changed));
        }
    }

    /** Restarts AppBarLayout with the values of the skipped pass; bit 0 of changed forces the body to run. */
    private static final class AppBarLayoutRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        private final Modifier modifier;
        private final NavController navState;
        private final AppBarEntity appBarEntity;
        private final boolean showNavigation;
        private final kotlin.jvm.functions.Function0 onNavigate;
        private final kotlin.jvm.functions.Function0 onAction;
        /**
         * changed and defaults are the masks as the caller first passed them, not the computed
         * dirty mask, so the rerun decides its slots afresh.
         */
        private final int changed;
        private final int defaults;

        AppBarLayoutRestart(Modifier modifier, NavController navState, AppBarEntity appBarEntity, boolean showNavigation, kotlin.jvm.functions.Function0 onNavigate, kotlin.jvm.functions.Function0 onAction, int changed, int defaults) {
            super(2);
            this.modifier = modifier;
            this.navState = navState;
            this.appBarEntity = appBarEntity;
            this.showNavigation = showNavigation;
            this.onNavigate = onNavigate;
            this.onAction = onAction;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            ((Number) changedArg).intValue();
            AppBarScreens.AppBarLayout(modifier, navState, appBarEntity, showNavigation, onNavigate, onAction, (Composer) composerArg, changed | 1, defaults);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restarts AppBarSubtitle with the same title and subTitle. */
    private static final class AppBarSubtitleRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        private final String title;
        private final String subTitle;
        private final int changed;

        AppBarSubtitleRestart(String title, String subTitle, int changed) {
            super(2);
            this.title = title;
            this.subTitle = subTitle;
            this.changed = changed;
        }

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            ((Number) changedArg).intValue();
            // Only bit 0 is added; slot bits the caller had already set stay, so those comparisons
            // are not repeated.
            AppBarScreens.AppBarSubtitle(title, subTitle, (Composer) composerArg, changed | 1);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restarts NavigationIcon with the same onClick. */
    private static final class NavigationIconRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        private final kotlin.jvm.functions.Function0 onClick;
        private final int changed;

        NavigationIconRestart(kotlin.jvm.functions.Function0 onClick, int changed) {
            super(2);
            this.onClick = onClick;
            this.changed = changed;
        }

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            ((Number) changedArg).intValue();
            AppBarScreens.NavigationIcon(onClick, (Composer) composerArg, changed | 1);
            return kotlin.Unit.INSTANCE;
        }
    }
}
