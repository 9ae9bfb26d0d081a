/*
 * Draws a pill-shaped toggle switch in Jetpack Compose. Switch picks gradient colours from the
 * checked flag and passes each through animateColorAsState. It then hands a horizontal gradient to
 * SwitchTrack, which draws the track and a shadowed circular thumb on a Canvas. The switch keeps
 * no state of its own: a tap calls onClick with the negated flag, and the caller must pass the new
 * value back as checked for the thumb to move. Both functions pack per-parameter change flags into
 * an int, and each registers a lambda that calls the function again when its restart scope is
 * invalidated.
 */
package app.members2;

import android.graphics.Paint;

import androidx.compose.ui.platform.CompositionLocalsKt;

import com.renletix.obnetec.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import java.util.Objects;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Canvas;

/**
 * Holds only static composable functions; Switch is the entry point and SwitchTrack the drawing
 * layer it delegates to.
 */
public final class SwitchWidget {
    /**
     * changed carries three flag bits per parameter (modifier in 0xe, checked in 0x70, onClick in
     * 0x380) plus bit 0 as a forced flag. defaults has bit 1 set when modifier takes its default,
     * bit 2 for checked and bit 4 for onClick.
     */
    public static final void Switch(Modifier modifier, boolean checked, Function1<? super Boolean, Unit> onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // Fails with an exception on a null onClick before any group is opened, so the group calls
        // below stay balanced.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Opens this call's restart group under a fixed key, so the composer matches the call to
        // its slots; it is closed by endRestartGroup on both the skip and the run path.
        Composer startRestartGroup = composer.startRestartGroup(-1846419283);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // A defaulted modifier marks its slot 6 (static), so the modifier never counts as changed.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // checked and onClick follow the same scheme in slots 0x70 (16 same, 32 changed, 0x30
        // static) and 0x380 (128, 256, 0x180).
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.changed(checked) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= startRestartGroup.changed(onClick) ? 256 : 128;
        }
        // 0x2db keeps bit 0 and the two outer bits of each of the three slots. It equals 146 (2 |
        // 16 | 128) only when every slot reads same (2) or static (6) and bit 0 is clear; a slot
        // marked changed (4) clears its low bit and prevents the skip.
        if ((dirty & 0x2db) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // The default is applied only after the skip test, so a skipped call leaves the
            // modifier untouched.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            Object marker = ComposerKt.isTraceInProgress();
            // endColorRes starts as whisper and is overwritten only when checked. Unchecked
            // therefore gives a flat gradient with whisper at both ends, while checked runs from
            // answer_components_start_color to yale_blue.
            int endColorRes = R.color.whisper;
            long startColor;
            // Each branch opens a replaceable group with its own key, so the colorResource calls
            // of the two branches keep separate slots when checked flips.
            if (checked) {
                startRestartGroup.startReplaceableGroup(1465873907);
                startColor = ColorResources_androidKt.colorResource(R.color.answer_components_start_color, startRestartGroup, 0);
            } else {
                startRestartGroup.startReplaceableGroup(1465873951);
                startColor = ColorResources_androidKt.colorResource(R.color.whisper, startRestartGroup, 0);
            }
            startRestartGroup.endReplaceableGroup();
            // The gradient's first stop is read from the State returned here rather than from
            // startColor directly.
            State startColorState = compose.ValueClassCalls.animateColorAsState(startColor, startRestartGroup, 0);
            if (checked) {
                startRestartGroup.startReplaceableGroup(1465874072);
                endColorRes = R.color.yale_blue;
            } else {
                startRestartGroup.startReplaceableGroup(1465874115);
            }
            // This resource read falls inside whichever branch group was opened just above, and
            // that group is closed on the next line.
            long endColor = ColorResources_androidKt.colorResource(endColorRes, startRestartGroup, 0);
            startRestartGroup.endReplaceableGroup();
            State endColorState = compose.ValueClassCalls.animateColorAsState(endColor, startRestartGroup, 0);
            // defaults 120 (8 | 16 | 32 | 64) makes SwitchTrack resolve thumbColor (white), width
            // 48, height 30 and thumbPadding 2 itself, replacing the 0L and 0.0F placeholders
            // passed here. The changed mask keeps the modifier and checked slots in place and
            // shifts onClick's bits left by 15, from 0x380 to 0x1c00000, SwitchTrack's slot for
            // onClick.
            SwitchTrack(currentModifier, checked, compose.ValueClassCalls.horizontalGradient(kotlin.collections.CollectionsKt.listOf(new Color[]{(Color) startColorState.getValue(), (Color) endColorState.getValue()})), 0L,
                    0.0F, 0.0F, 0.0F, onClick, startRestartGroup, dirty & 0xe | dirty & 0x70 | 0x1c00000 & dirty << 15, 120);
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the scope gets
        // a lambda that reruns Switch.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved modifier, so a restart reuses Modifier.Companion when the
            // default was applied.
            Modifier recomposeModifier = currentModifier;
            final class SwitchContentLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets bit 0, which is inside the 0x2db mask, so the rerun fails
                    // its skip test and recomposes.
                    SwitchWidget.Switch(recomposeModifier, checked, onClick, recomposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public SwitchContentLambda() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new SwitchContentLambda());
        }
    }

    /**
     * Lays out a canvas of width × height dp, animates the thumb's horizontal centre and draws the
     * track and thumb. Parameters use flag slots 0xe, 0x70, 0x380, 0x1c00, 0xe000, 0x70000,
     * 0x380000 and 0x1c00000 in order, and defaults bits 0x1 to 0x80 select the default for
     * modifier through onClick in the same order.
     */
    public static final void SwitchTrack(Modifier modifier, boolean checked, Brush brush, long thumbColor, float width, float height, float thumbPadding,
            Function1<? super Boolean, Unit> onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(1291241342);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.changed(checked) ? 32 : 16;
        }
        Brush currentBrush;
        // A defaulted brush, and on the next check a defaulted thumbColor, is marked same (128,
        // 1024) rather than static, because those defaults are read from colour resources during
        // composition.
        if ((changed & 0x380) == 0) {
            int brushBits;
            if ((defaults & 4) == 0) {
                currentBrush = brush;
                if (startRestartGroup.changed(brush)) {
                    brushBits = 256;
                } else {
                    brushBits = 128;
                }
            } else {
                currentBrush = brush;
                brushBits = 128;
            }
            dirty |= brushBits;
        } else {
            currentBrush = brush;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= (defaults & 8) == 0 && startRestartGroup.changed(thumbColor) ? 2048 : 1024;
        }
        int widthDefault = defaults & 0x10;
        if (widthDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= startRestartGroup.changed(width) ? 16384 : 8192;
        }
        int heightDefault = defaults & 0x20;
        if (heightDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= startRestartGroup.changed(height) ? 131072 : 65536;
        }
        int paddingDefault = defaults & 0x40;
        if (paddingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= startRestartGroup.changed(thumbPadding) ? 1048576 : 524288;
        }
        int onClickBits;
        // A defaulted onClick is marked static (0xc00000 = 0b11 in its slot), like the three size
        // parameters.
        if ((defaults & 0x80) != 0) {
            onClickBits = 12582912;
            dirty |= onClickBits;
        } else if ((0x1c00000 & changed) == 0) {
            onClickBits = startRestartGroup.changed(onClick) ? 8388608 : 4194304;
            dirty |= onClickBits;
        }
        // 0x16db6db is the same two-bit-per-slot mask over eight slots plus bit 0. 4793490
        // (0x492492) is the same bit in each of the eight slots, so the body is skipped only when
        // all eight inputs are unchanged or static and bit 0 is clear.
        if ((0x16db6db & dirty) == 4793490 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are resolved in their own group. On a restart (bit 0 set) with stored
            // defaults still valid, that group is skipped, and the already-resolved values carried
            // by the restart lambda are used without reading the resources again.
            startRestartGroup.startDefaults();
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    Brush.Companion brushCompanion = Brush.Companion;
                    Color[] colors = new Color[2];
                    // The default brush has the same stops Switch uses when checked:
                    // answer_components_start_color to yale_blue.
                    long startColor = ColorResources_androidKt.colorResource(R.color.answer_components_start_color, startRestartGroup, 0);
                    colors[0] = compose.ValueClassCalls.color(startColor);
                    long endColor = ColorResources_androidKt.colorResource(R.color.yale_blue, startRestartGroup, 0);
                    colors[1] = compose.ValueClassCalls.color(endColor);
                    currentBrush = compose.ValueClassCalls.horizontalGradient(kotlin.collections.CollectionsKt.listOf(colors));
                }
                if ((defaults & 8) != 0) {
                    thumbColor = ColorResources_androidKt.colorResource(R.color.white, startRestartGroup, 0);
                }
                if (widthDefault != 0) {
                    // Sizes are plain floats used as dp. The defaults give a 48 × 30 track with a
                    // 2 dp gap around the thumb.
                    width = 48;
                    Dp.Companion dpCompanion = Dp.Companion;
                }
                if (heightDefault != 0) {
                    height = 30;
                    Dp.Companion dpCompanion = Dp.Companion;
                }
                if (paddingDefault != 0) {
                    thumbPadding = 2;
                    Dp.Companion dpCompanion = Dp.Companion;
                }
            }
            startRestartGroup.endDefaults();
            Object marker = ComposerKt.isTraceInProgress();
            Dp.Companion dpCompanion = Dp.Companion;
            // The radius fills the height less the padding on each side. With the defaults, 30 / 2
            // − 2 = 13 dp, so the thumb is 26 dp across with 2 dp above and below.
            float thumbRadius = height / 2 - thumbPadding;
            // Horizontal centre of the thumb in pixels for the current state
            float thumbOffset;
            // Checked puts the centre radius + padding from x = 0 (13 + 2 = 15 dp by default);
            // unchecked puts it radius + padding short of the width (48 − 13 − 2 = 33 dp). Both
            // are converted to pixels with the current LocalDensity before animating.
            if (checked) {
                startRestartGroup.startReplaceableGroup(-1606701885);
                thumbOffset = compose.ValueClassCalls.toPx(startRestartGroup.consume(CompositionLocalsKt.getLocalDensity()), thumbRadius + thumbPadding);
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(-1606701770);
                thumbOffset = compose.ValueClassCalls.toPx(startRestartGroup.consume(CompositionLocalsKt.getLocalDensity()), width - thumbRadius - thumbPadding);
                startRestartGroup.endReplaceableGroup();
            }
            // The returned State object stays the same across recompositions, so the draw block
            // can hold it and read the current animated value on each draw.
            State thumbOffsetState = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(thumbOffset, null, 0.0F, null, null, startRestartGroup, 0, 30);
            Modifier sized = compose.ValueClassCalls.size(currentModifier, width, height);
            Boolean checkedKey = checked;
            // Remembers the tap handler keyed on onClick and checked. The non-short-circuit |
            // makes both changed() calls run, so both stored keys are refreshed, and a handler
            // capturing the current checked is stored whenever either changes.
            startRestartGroup.startReplaceableGroup(511388516);
            boolean clickInvalid = startRestartGroup.changed(onClick) | startRestartGroup.changed(checkedKey);
            Object clickHandler = startRestartGroup.rememberedValue();
            if (clickInvalid || clickHandler == Composer.Companion.getEmpty()) {
                final class ToggleClick extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        // Only reports the requested value. Nothing here flips checked, so the
                        // thumb moves only when the caller recomposes with the new value.
                        onClick.invoke(!checked);
                        return Unit.INSTANCE;
                    }

                    public ToggleClick() {
                        super(0);
                    }
                }
                clickHandler = new ToggleClick();
                startRestartGroup.updateRememberedValue(clickHandler);
            }
            startRestartGroup.endReplaceableGroup();
            Modifier clickable = compose.ValueClassCalls.clickable(sized, false, null, (Function0) clickHandler, 7);
            // The draw lambda is rebuilt only when the brush, thumb colour, radius or offset State
            // object changes. The offset's value is read inside the draw call, so a moving thumb
            // needs no new lambda.
            Object[] drawKeys = {currentBrush, compose.ValueClassCalls.color(thumbColor), compose.ValueClassCalls.dp(thumbRadius), thumbOffsetState};
            startRestartGroup.startReplaceableGroup(-568225417);
            boolean drawInvalid = false;
            // |= always evaluates changed() for every key, so each stored key is updated even
            // after one has already differed.
            for (int index = 0; index < 4; index++) {
                drawInvalid |= startRestartGroup.changed(drawKeys[index]);
            }
            Object drawBlock = startRestartGroup.rememberedValue();
            if (drawInvalid || drawBlock == Composer.Companion.getEmpty()) {
                Brush drawBrush = currentBrush;
                long drawThumbColor = thumbColor;
                final class DrawSwitch extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object scope) {
                        DrawScope drawScope = (DrawScope) scope;
                        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                        Brush trackBrush = drawBrush;
                        float trackHeight = compose.ValueClassCalls.height(drawScope);
                        Dp.Companion trackDpCompanion = Dp.Companion;
                        float trackHeightPx = compose.ValueClassCalls.toPx(drawScope, trackHeight);
                        // Dividing by 2 makes the corner radius half the height on both axes,
                        // which turns the track ends into semicircles.
                        float divisor = 2;
                        // Track
                        compose.ValueClassCalls.drawRoundRect(drawScope, trackBrush,
                                trackHeightPx / divisor, compose.ValueClassCalls.toPx(drawScope, compose.ValueClassCalls.height(drawScope)) / divisor);
                        // Thumb with a drop shadow
                        long color = drawThumbColor;
                        float radius = thumbRadius;
                        State<Float> offsetState = thumbOffsetState;
                        Canvas canvas = drawScope.getDrawContext().getCanvas();
                        // A new paint per draw carries the thumb colour and a framework shadow
                        // layer with a 2 dp blur, shifted 4 dp down, in black at alpha 0.17.
                        androidx.compose.ui.graphics.AndroidPaint thumbPaint = new androidx.compose.ui.graphics.AndroidPaint();
                        Paint frameworkPaint = thumbPaint.asFrameworkPaint();
                        frameworkPaint.setColor(compose.ValueClassCalls.toArgb(color));
                        float shadowRadius = compose.ValueClassCalls.toPx(drawScope, divisor);
                        float shadowOffsetY = compose.ValueClassCalls.toPx(drawScope, 4);
                        Objects.requireNonNull(Color.Companion);
                        frameworkPaint.setShadowLayer(shadowRadius, 0.0F, shadowOffsetY, compose.ValueClassCalls.argb(compose.ValueClassCalls.BLACK, 0.17F));
                        float radiusPx = compose.ValueClassCalls.toPx(drawScope, radius);
                        // The circle is drawn on the underlying canvas with the framework paint,
                        // because the shadow is set on that paint. Its centre is the animated x
                        // and half the height.
                        compose.ValueClassCalls.drawCircle(canvas, ((Number) offsetState.getValue()).floatValue(), compose.ValueClassCalls.height(drawScope) / divisor, radiusPx, thumbPaint);
                        return Unit.INSTANCE;
                    }

                    public DrawSwitch() {
                        super(1);
                    }
                }
                drawBlock = new DrawSwitch();
                startRestartGroup.updateRememberedValue(drawBlock);
            }
            startRestartGroup.endReplaceableGroup();
            // The canvas takes the sized, clickable modifier, so the tappable area matches the
            // drawn width × height.
            androidx.compose.foundation.CanvasKt.Canvas(clickable, (Function1) drawBlock, startRestartGroup, 0);
            Object endMarker = ComposerKt.isTraceInProgress();
        }
        // The restart lambda captures the resolved brush, colour and sizes; with changed | 1 it
        // can skip the defaults group on a restart.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier recomposeModifier = currentModifier;
            Brush recomposeBrush = currentBrush;
            long recomposeThumbColor = thumbColor;
            float recomposeWidth = width;
            float recomposeHeight = height;
            float recomposePadding = thumbPadding;
            final class RecomposeSwitchTrack extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    SwitchWidget.SwitchTrack(recomposeModifier, checked, recomposeBrush, recomposeThumbColor, recomposeWidth, recomposeHeight,
                            recomposePadding, onClick, recomposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RecomposeSwitchTrack() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RecomposeSwitchTrack());
        }
    }
}
