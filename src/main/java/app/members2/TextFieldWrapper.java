/*
 * Wraps Compose's BasicTextField in a bordered, padded decoration. TextField first resolves
 * defaults for border colour, shape, border width, single-line mode, keyboard options and trailing
 * content. It then builds a DecorationBox lambda that lays out a row, with the inner text field in
 * a weighted box and the optional trailing composable after it. Text state is not held here: value
 * comes in, and edits go out through onValueChange, which is handed to BasicTextField. Change
 * flags are packed into dirty, remapped onto BasicTextField's argument positions, and a restart
 * lambda reruns TextField with the resolved values.
 */
package app.members2;

import androidx.compose.foundation.text.KeyboardOptions;
import app.common.LayoutGroups;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;
import com.renletix.obnetec.R;
import kotlin.jvm.functions.Function1;

import app.parcel.LayoutNodes;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Holds the TextField composable as a static function; it keeps no fields.
 */
public final class TextFieldWrapper {
    /**
     * Parameters use three-bit flag slots from 0xe (modifier) to 0xe000000 (trailingContent), and
     * defaults bits 0x1 to 0x100 select defaults in the same order. The resolved defaults are a
     * yale_blue border, 6 dp rounded corners, a 1 dp border width, single line,
     * KeyboardOptions.Default and no trailing content.
     */
    public static final void TextField(Modifier modifier, TextFieldValue value, long borderColor, Shape shape, float borderWidth, boolean singleLine, KeyboardOptions keyboardOptions,
            Function1<? super TextFieldValue, Unit> onValueChange, Function2<? super Composer, ? super Integer, Unit> trailingContent, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        // Only value and onValueChange are null-checked; neither has a default substituted, and
        // both go straight to BasicTextField.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Composer startRestartGroup = composer.startRestartGroup(-1959862049);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.changed(value) ? 32 : 16;
        }
        // A defaulted border colour or shape is marked same (128, 1024) rather than static,
        // because their defaults come from a resource read and a shape factory call during
        // composition.
        if ((changed & 0x380) == 0) {
            dirty |= (defaults & 4) == 0 && startRestartGroup.changed(borderColor) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= (defaults & 8) == 0 && startRestartGroup.changed(shape) ? 2048 : 1024;
        }
        int borderWidthDefault = defaults & 0x10;
        if (borderWidthDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= startRestartGroup.changed(borderWidth) ? 16384 : 8192;
        }
        int singleLineDefault = defaults & 0x20;
        if (singleLineDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= startRestartGroup.changed(singleLine) ? 131072 : 65536;
        }
        int keyboardOptionsDefault = defaults & 0x40;
        if (keyboardOptionsDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= startRestartGroup.changed(keyboardOptions) ? 1048576 : 524288;
        }
        int onValueChangeBits;
        if ((defaults & 0x80) != 0) {
            onValueChangeBits = 12582912;
            dirty |= onValueChangeBits;
        } else if ((0x1c00000 & changed) == 0) {
            onValueChangeBits = startRestartGroup.changed(onValueChange) ? 8388608 : 4194304;
            dirty |= onValueChangeBits;
        }
        int trailingDefault = defaults & 0x100;
        if (trailingDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= startRestartGroup.changed(trailingContent) ? 67108864 : 33554432;
        }
        Modifier currentModifier;
        Shape currentShape;
        KeyboardOptions currentKeyboardOptions;
        Function2 currentTrailing;
        // 0xb6db6db keeps bit 0 and two bits of each of the nine slots. 38347922 (0x2492492) is
        // the same bit in every slot, so the body is skipped only when all nine inputs are
        // unchanged or static and bit 0 is clear. On a skip, the caller's raw arguments are kept
        // for the restart lambda.
        if ((dirty & 0xb6db6db) == 38347922 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            currentModifier = modifier;
            currentShape = shape;
            currentKeyboardOptions = keyboardOptions;
            currentTrailing = trailingContent;
        } else {
            startRestartGroup.startDefaults();
            // On a restart (bit 0 set) with valid stored defaults, the defaults group is skipped.
            // When border colour or shape was defaulted, its flag slot is cleared to 0, so it
            // counts as uncertain when the flags are passed on.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                currentModifier = modifier;
                currentShape = shape;
                currentKeyboardOptions = keyboardOptions;
                currentTrailing = trailingContent;
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                // On the fresh path, each defaulted argument is replaced; a defaulted border
                // colour or shape also has its flag slot cleared.
                currentModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if ((defaults & 4) != 0) {
                    borderColor = ColorResources_androidKt.colorResource(R.color.yale_blue, startRestartGroup, 0);
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    Dp.Companion dpCompanion = Dp.Companion;
                    currentShape = compose.ValueClassCalls.roundedCornerShape(6);
                    dirty &= ~0x1c00;
                } else {
                    currentShape = shape;
                }
                // singleLine defaults to true: resolvedSingleLine holds true unless the caller
                // supplied a value, and singleLine itself is reassigned only at the end of this
                // branch.
                boolean resolvedSingleLine = true;
                if (borderWidthDefault != 0) {
                    borderWidth = 1;
                    Dp.Companion dpCompanion = Dp.Companion;
                }
                if (singleLineDefault == 0) {
                    resolvedSingleLine = singleLine;
                }
                if (keyboardOptionsDefault != 0) {
                    Objects.requireNonNull(KeyboardOptions.Companion);
                    currentKeyboardOptions = KeyboardOptions.Companion.getDefault();
                } else {
                    currentKeyboardOptions = keyboardOptions;
                }
                // With no trailing content, the decoration row holds only the text field.
                currentTrailing = trailingDefault != 0 ? null : trailingContent;
                singleLine = resolvedSingleLine;
            }
            startRestartGroup.endDefaults();
            Object marker = ComposerKt.isTraceInProgress();
            // The cursor colour is fixed to yale_blue and does not follow borderColor.
            SolidColor cursorBrush = compose.ValueClassCalls.solidColor(ColorResources_androidKt.colorResource(R.color.yale_blue, startRestartGroup, 0));
            // The decoration lambda captures these copies, so it uses the values resolved in this
            // composition, including the dirty flags later used to forward trailing's change bits.
            float decorationBorderWidth = borderWidth;
            long decorationBorderColor = borderColor;
            Shape decorationShape = currentShape;
            Function2 decorationTrailing = currentTrailing;
            int decorationDirty = dirty;
            // Bordered, padded row holding the inner text field and the optional trailing content
            final class DecorationBox extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object innerTextFieldArg, Object composerArg, Object changedArg) {
                    Function2 innerTextField = (Function2) innerTextFieldArg;
                    Composer boxComposer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                    // When innerTextField's slot carries no flags, it is compared with the stored
                    // value: 4 means changed, 2 means the same.
                    int boxDirty = (intValue & 0xe) == 0 ? intValue | (boxComposer.changed(innerTextField) ? 4 : 2) : intValue;
                    // 0x5b keeps bit 0 and two bits of each of the two low slots. 18 (2 | 16)
                    // means both read same, so the whole decoration is skipped.
                    if ((boxDirty & 0x5b) == 18 && boxComposer.getSkipping()) {
                        boxComposer.skipToGroupEnd();
                    } else {
                        Object boxMarker = ComposerKt.isTraceInProgress();
                        // The border is applied before the padding of 16 and 8, so the padding
                        // sits inside the border and the text keeps clear of it.
                        Modifier bordered = compose.ValueClassCalls.border(Modifier.Companion, decorationBorderWidth, decorationBorderColor, decorationShape);
                        Dp.Companion dpCompanion = Dp.Companion;
                        Modifier padded = compose.ValueClassCalls.padding(bordered, 16, 8);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                        Function2<Composer, Integer, Unit> trailing = decorationTrailing;
                        int outerDirty = decorationDirty;
                        // The row uses start arrangement and top alignment; its fixed group keys
                        // let the composer match the row's slots across recompositions.
                        boxComposer.startReplaceableGroup(693286680);
                        Objects.requireNonNull(Alignment.Companion);
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.getTop(), boxComposer, 0);
                        boxComposer.startReplaceableGroup(-1323940314);
                        ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                        Density density = (Density) boxComposer.consume(localDensity);
                        ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
                        LayoutDirection layoutDirection = (LayoutDirection) boxComposer.consume(localLayoutDirection);
                        ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
                        ViewConfiguration viewConfiguration = (ViewConfiguration) boxComposer.consume(localViewConfiguration);
                        Objects.requireNonNull(ComposeUiNode.Companion);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(padded);
                        if (!(boxComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        boxComposer.startReusableNode();
                        // On first composition a new layout node is created; afterwards the
                        // existing node is reused and only its properties are updated.
                        if (boxComposer.getInserting()) {
                            boxComposer.createNode(nodeFactory);
                        } else {
                            boxComposer.useNode();
                        }
                        boxComposer.disableReusing();
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        // Measure policy, density, layout direction and view configuration are set
                        // on the row node from the locals read above.
                        compose.Updaters.set(boxComposer, rowMeasurePolicy, setMeasurePolicy);
                        Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
                        compose.Updaters.set(boxComposer, density, setDensity);
                        Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
                        compose.Updaters.set(boxComposer, layoutDirection, setLayoutDirection);
                        Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
                        SkippableUpdater rowUpdater = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(boxComposer, viewConfiguration, setViewConfiguration, boxComposer);
                        // The materializer applies the bordered, padded modifier chain to the row
                        // node.
                        Integer rowChanged = 0;
                        ((ComposableLambdaImpl) (Object) rowMaterializer).invoke(rowUpdater, boxComposer, rowChanged);
                        boxComposer.startReplaceableGroup(2058660585);
                        if ((1.0F > 0.0 ? 1 : 0) == 0) {
                            String message = "invalid weight 1.0; must be greater than zero".toString();
                            throw new IllegalArgumentException(message);
                        }
                        Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
                        Function1 weightInspectorInfo = InspectableValueKt.getNoInspectorInfo();
                        // Weight 1.0 with fill false gives the box a share of the row width left
                        // after unweighted children such as the trailing content, without forcing
                        // it to fill that share.
                        LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, false);
                        boxComposer.startReplaceableGroup(733328855);
                        // The box holding the inner field aligns its content top-start and becomes
                        // a child of the row node opened above.
                        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, boxComposer, 0);
                        boxComposer.startReplaceableGroup(-1323940314);
                        Density boxDensity = (Density) boxComposer.consume(localDensity);
                        LayoutDirection boxLayoutDirection = (LayoutDirection) boxComposer.consume(localLayoutDirection);
                        ViewConfiguration boxViewConfiguration = (ViewConfiguration) boxComposer.consume(localViewConfiguration);
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = LayoutKt.materializerOf(weightModifier);
                        if (!(boxComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        boxComposer.startReusableNode();
                        if (boxComposer.getInserting()) {
                            boxComposer.createNode(nodeFactory);
                        } else {
                            boxComposer.useNode();
                        }
                        // Sets the box node's measure policy, density, layout direction and view
                        // configuration from the locals read just above.
                        SkippableUpdater boxUpdater = LayoutNodes.setProperties(boxComposer, boxComposer, boxMeasurePolicy, setMeasurePolicy, boxComposer, boxDensity, setDensity,
                                boxComposer, boxLayoutDirection, setLayoutDirection, boxComposer, boxViewConfiguration, setViewConfiguration, boxComposer);
                        Integer boxChanged = 0;
                        ((ComposableLambdaImpl) (Object) boxMaterializer).invoke(boxUpdater, boxComposer, boxChanged);
                        boxComposer.startReplaceableGroup(2058660585);
                        // Forwards only innerTextField's own flag slot.
                        innerTextField.invoke(boxComposer, boxDirty & 0xe);
                        boxComposer.endReplaceableGroup();
                        // Closes the box node and its groups in reverse order of opening before
                        // the trailing content, so the trailing composable is emitted as the row's
                        // next child.
                        boxComposer.endNode();
                        boxComposer.endReplaceableGroup();
                        boxComposer.endReplaceableGroup();
                        // outerDirty >> 24 & 0xe moves trailing's flags from slot 0xe000000 down
                        // to 0xe, the first-parameter slot of the trailing lambda.
                        if (trailing != null) {
                            trailing.invoke(boxComposer, outerDirty >> 24 & 0xe);
                        }
                        LayoutGroups.endLayout(boxComposer);
                    }
                    return Unit.INSTANCE;
                }

                public DecorationBox() {
                    super(3);
                }
            }
            // The decoration goes in as a tracked composable lambda. The first flag int moves this
            // function's slots to BasicTextField's argument positions: value 0x70 >> 3 → 0xe,
            // onValueChange 0x1c00000 >> 18 → 0x70, modifier 0xe << 6 → 0x380, keyboardOptions
            // stays at 0x380000, singleLine 0x70000 << 9 → 0xe000000. 196608 (0x30000) marks the
            // decoration lambda's slot as static.
            BasicTextFieldKt.BasicTextField(value, onValueChange, currentModifier, false, false, null, currentKeyboardOptions, null, singleLine, 0, 0, null, null, null, cursorBrush,
                    (Function3) ComposableLambdaKt.composableLambda(startRestartGroup, -2143777643, true, new DecorationBox()), startRestartGroup,
                    dirty >> 3 & 0xe | dirty >> 18 & 0x70 | dirty << 6 & 0x380 | dirty & 0x380000 | dirty << 9 & 0xe000000, 196608,
                    16056);
        }
        // The restart lambda captures the resolved modifier, colour, shape, sizes, options and
        // trailing content. Because changed | 1 sets bit 0, which the 0xb6db6db mask includes, the
        // rerun never skips.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier recomposeModifier = currentModifier;
            long recomposeBorderColor = borderColor;
            Shape recomposeShape = currentShape;
            float recomposeBorderWidth = borderWidth;
            boolean recomposeSingleLine = singleLine;
            KeyboardOptions recomposeKeyboardOptions = currentKeyboardOptions;
            Function2 recomposeTrailing = currentTrailing;
            final class RecomposeTextField extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    TextFieldWrapper.TextField(recomposeModifier, value, recomposeBorderColor, recomposeShape, recomposeBorderWidth, recomposeSingleLine,
                            recomposeKeyboardOptions, onValueChange, recomposeTrailing, recomposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RecomposeTextField() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RecomposeTextField());
        }
    }
}
