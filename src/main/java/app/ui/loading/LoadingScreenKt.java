/*
 * Draws a full-screen loading overlay through one composable, LoadingScreen, which drives the
 * Compose runtime directly. When isLoading is true, it emits a column filling the screen, painted
 * with the setting_bg color at 0.8 alpha. The column is made clickable with NoOpAction so taps do
 * not reach content underneath, and it centers a bold title, a normal-weight subtitle and a
 * looping Lottie animation. When isLoading is false, nothing is emitted. On every normal run the
 * restart group opened first is closed at the end, and any restart scope returned gets a lambda
 * that calls LoadingScreen again with the same isLoading.
 */
package app.ui.loading;

import app.common.AlertDialogHelper;
import app.common.BubblesScreenState;
import app.common.FragmentKt;
import app.common.LayoutGroups;
import app.menu3.BottomNavItems;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;

import java.util.Objects;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import colors.ComposeColorKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.ClickableKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import com.renletix.obnetec.R;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Holds only the static LoadingScreen function and keeps no fields; everything remembered between
 * compositions lives in the Composer.
 */
public final class LoadingScreenKt {
    /**
     * $changed carries change bits from the caller: the bits under mask 14 describe isLoading, and
     * bit 0 forces the body to run. When those bits are 0, this method asks the composer itself.
     */
    public static final void LoadingScreen(boolean isLoading, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(-279163990);
        int $dirty;
        // When isLoading was not reported by the caller, the composer compares it with the last
        // composition's value: 4 means different and 2 means the same.
        if (($changed & 14) == 0) {
            $dirty = (composer.changed(isLoading) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // For example, with isLoading unchanged and $changed 0, $dirty is 2, and 2 & 11 is 2, so
        // the body is skipped while skipping is allowed. A restart passes $changed | 1, giving 3,
        // so a restart never skips.
        if (($dirty & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object marker = ComposerKt.isTraceInProgress();
            if (isLoading) {
                // Loads the raw loading_lottie resource through rememberLottieComposition. The
                // returned State can hold null until parsing finishes, and LottieAnimation below
                // receives whatever it holds at each composition.
                State lottieComposition = RememberLottieCompositionKt.rememberLottieComposition(compose.ValueClassCalls.lottieRawRes(R.raw.loading_lottie),
                        null, null, null, null, null, composer, 0, 62);
                Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                // The key keeps the remembered interaction source in a stable slot; this group
                // must close before the column groups open.
                composer.startReplaceableGroup(-492369756);
                // A stored interaction source is reused when present; otherwise one is obtained
                // from FragmentKt.createInteractionSource.
                Object rememberedValue = composer.rememberedValue();
                Object interactionSource = rememberedValue == Composer.Companion.getEmpty() ? FragmentKt.createInteractionSource(composer) : rememberedValue;
                composer.endReplaceableGroup();
                // Full-screen overlay that swallows clicks behind it
                Modifier backgroundModifier = compose.ValueClassCalls.background(compose.ValueClassCalls.clickableIndicated(fillModifier, (MutableInteractionSource) interactionSource, null, false, null, null, NoOpAction.INSTANCE, 28),
                        compose.ValueClassCalls.copyAlpha(ComposeColorKt.colorResource(R.color.setting_bg, composer), 0.8F));
                Objects.requireNonNull(Alignment.Companion);
                BiasAlignment.Horizontal contentAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
                Arrangement arrangement = Arrangement.INSTANCE;
                Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
                composer.startReplaceableGroup(-483455358);
                // Children of the column are centered on both axes by this measure policy, built
                // from the centered arrangement and alignment above.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, contentAlignment, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                // Density, layout direction and view configuration are read from composition
                // locals and handed to the node setters below.
                Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Objects.requireNonNull(ComposeUiNode.Companion);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // Builds, from the background modifier, the content that applies that modifier to
                // the node; it is invoked only after the node exists.
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(backgroundModifier);
                // If the composer's applier is not a Applier, ComposablesKt.invalidApplier() runs and the following throw
                // null raises a NullPointerException, so no node is emitted.
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // On first composition, while inserting, a new ComposeUiNode is built from the
                // companion constructor; on later compositions the existing node is reused
                // instead.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                compose.Updaters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                compose.Updaters.set(composer, density, ComposeUiNode.Companion.getSetDensity());
                compose.Updaters.set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
                // Passed as the changed flags when the modifier content is invoked.
                Integer zero = 0;
                ((ComposableLambdaImpl) (Object) content).invoke(updater, composer, zero);
                composer.startReplaceableGroup(2058660585);
                // Both strings use the grey_600 color, the BottomNavItems.items font family and
                // the same ellipsis overflow value, which is read once into two locals.
                String title = StringResources_androidKt.stringResource(R.string.no_doctor_found, composer, 0);
                FontFamily fontFamily;
                FontFamily titleFontFamily = fontFamily = BottomNavItems.items;
                Objects.requireNonNull(FontWeight.Companion);
                FontWeight titleWeight = FontWeight.Companion.getBold();
                long titleSize = BubblesScreenState.sp(18);
                Objects.requireNonNull(TextOverflow.Companion);
                int overflow;
                int titleOverflow = overflow = compose.ValueClassCalls.OVERFLOW_ELLIPSIS;
                long titleColor = ComposeColorKt.colorResource(R.color.grey_600, composer);
                Object defaultStyle = TextStyle.Companion.getDefault();
                Objects.requireNonNull(TextAlign.Companion);
                int alignValue = compose.ValueClassCalls.ALIGN_CENTER;
                TextAlign textAlign = compose.ValueClassCalls.textAlign(alignValue);
                // Only the title passes a TextStyle, built just to carry the centered TextAlign;
                // the subtitle passes null in that position.
                compose.ValueClassCalls.text3(title, null, titleColor, titleSize, null, titleWeight, titleFontFamily, 0L, null, null, 0L, titleOverflow, false, 1, 0, null,
                        compose.ValueClassCalls.textStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, textAlign,
                        0L, null, null, null, null, null, 4161535), composer, 1772544, 3120, 55186);
                String subtitle = StringResources_androidKt.stringResource(R.string.not_found_fullscreen, composer, 0);
                FontWeight subtitleWeight = FontWeight.Companion.getNormal();
                long subtitleSize = BubblesScreenState.sp(14);
                compose.ValueClassCalls.text3(subtitle, null, ComposeColorKt.colorResource(R.color.grey_600, composer), subtitleSize, null, subtitleWeight, fontFamily, 0L, null, null, 0L, overflow, false, 1, 0, null,
                        null, composer, 1772544, 3120, 120722);
                // Integer.MAX_VALUE is the Lottie library's repeat-forever iteration count. The
                // last mask, 4194238 (0x3FFFBE), leaves only bits 0 and 6 clear, so only the
                // composition and that count are taken as given, and the remaining placeholder
                // arguments fall back to their defaults.
                LottieAnimationKt.LottieAnimation((LottieComposition) lottieComposition.getValue(), null, false, false, null, 0.0F,
                        Integer.MAX_VALUE, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null,
                        composer, 0, 0, 0, 4194238);
                // Comes last because every start call above needs a matching end. Apart from this
                // call, the method closes none of the groups opened after the interaction-source
                // group, and it does not close the node.
                LayoutGroups.endLayout(composer);
            }
        }

        // Runs whether or not isLoading was true. When composer.endRestartGroup() returns null, no restart block
        // is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {

            // Captures isLoading and the original $changed. ORing in 1 marks the rerun as forced,
            // so the skip test fails and the body runs again.
            class LoadingScreenLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer)composerArg;
                    ((Number)changedArg).intValue();
                    LoadingScreenKt.LoadingScreen(isLoading, innerComposer, $changed | 1);
                    return Unit.INSTANCE;
                }

                LoadingScreenLambda() {
                    super(2);
                }
            }

            // Registering the lambda lets the runtime rerun just this function when something it
            // read changes, without rerunning its caller.
            scope.updateScope(new LoadingScreenLambda());
        }

    }
}
