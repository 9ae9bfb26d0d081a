/*
 * Builds a dialog-based banner card in Jetpack Compose. ConfirmationBox shows content inside a
 * Dialog only while visible is true. IconTitleButtonCard wraps its content in ConfirmationBox
 * under a chosen layout direction. HeaderRow lays out a white rounded column with an optional
 * close button and an icon on top, a scrollable title and subtitle in the middle, and a button
 * group at the bottom. Every function takes the Composer plus two int masks: $changed holds a
 * three-bit slot per parameter saying whether the caller saw it change, and $default has one bit
 * per omitted parameter that must be filled with its default.
 */
package app.members2;

import app.common.FragmentKt;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.functions.Function1;

import app.parcel.LayoutNodes;
import app.ui.shadow.DrawBehindShadow;

import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;

import app.ui.entity.ButtonEntity;

import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.constraintlayout.compose.Measurer;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import app.menu3.BottomNavItems;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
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
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ripple.RippleKt;
import androidx.compose.ui.semantics.Role;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static composable functions with no instance state; data reaches the nested layouts
 * only through parameters and values captured by the local lambda classes.
 */
public final class BannerComponentsKt {
   /**
    * Shows content centred in a Dialog when visible is true and emits nothing otherwise.
    * Dismissing the dialog calls onClick when it is non-null. showDivider drives both dismissal
    * flags of DialogProperties. arrowPlacementLeft both turns off the platform default width and
    * lets the inner box fill the whole window instead of 90 percent of it.
    */
   public static final void ConfirmationBox(boolean visible, boolean showDivider, boolean arrowPlacementLeft, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit> content, Composer $composer, int $changed, int $default) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
      Composer $composer2 = $composer.startRestartGroup(-650910752);
      int $dirty = $changed;
      // Each parameter owns three bits of $dirty, starting at bit 1: visible in 14, showDivider in
      // 112, arrowPlacementLeft in 896, onClick in 7168 and content in 57344. An omitted parameter
      // gets 6 in its slot. Otherwise the slot is filled from Composer.changed only when the
      // caller left it empty: 4 for changed, 2 for unchanged. visible has no default value
      // substituted below, so its $default bit only sets the flags.
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty |= $composer2.changed(visible) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer2.changed(showDivider) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 896) == 0) {
         $dirty |= $composer2.changed(arrowPlacementLeft) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 7168) == 0) {
         $dirty |= $composer2.changed(onClick) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 57344) == 0) {
         $dirty |= $composer2.changed(content) ? 16384 : 8192;
      }

      // The mask keeps bit 0 and the low and high bit of each slot, and 9362 is the result when
      // every slot holds 2 or 6 and bit 0 is clear. Example: with every argument unchanged, $dirty
      // is 2+16+128+1024+8192 = 9362 and the call is skipped. If onClick changed, its slot holds
      // 2048 instead of 1024, the masked value loses 1024, and the body runs.
      if (($dirty & 46811) == 9362 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         // Defaults are written only after the skip test, so a skipped call never needs them:
         // showDivider becomes true, arrowPlacementLeft false and onClick null.
         if (($default & 2) != 0) {
            showDivider = true;
         }

         if (($default & 4) != 0) {
            arrowPlacementLeft = false;
         }

         if (($default & 8) != 0) {
            onClick = null;
         }

         Object traceInfo = ComposerKt.isTraceInProgress();
         if (visible) {
            // The DialogProperties arguments are, in order: dismiss on back press, dismiss on
            // outside click, secure flag policy, use platform default width, and decor fits system
            // windows. Example: showDivider false with arrowPlacementLeft false gives a dialog
            // that ignores back presses and outside taps but keeps the platform default width.
            androidx.compose.ui.window.DialogProperties style = new androidx.compose.ui.window.DialogProperties(showDivider, showDivider, androidx.compose.ui.window.SecureFlagPolicy.Inherit, arrowPlacementLeft ^ true, true);
            $composer2.startReplaceableGroup(1157296644);
            boolean onClickChanged = $composer2.changed(onClick);
            // The dismiss callback is rebuilt only when onClick changed or g() returned the marker
            // Composer.Companion.getEmpty(). Otherwise the stored instance is reused.
            Object it$iv$iv = $composer2.rememberedValue();
            if (onClickChanged || it$iv$iv == Composer.Companion.getEmpty()) {
               kotlin.jvm.functions.Function0<kotlin.Unit> clickAction = onClick;
               // Dismiss request: forwards to the optional click callback
               final class DismissRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                  @Override
                  public final Object invoke() {
                     // A null callback makes the dismiss request a no-op; the properties above
                     // decide whether back presses or outside taps raise the request at all.
                     kotlin.jvm.functions.Function0<kotlin.Unit> action = clickAction;
                     if (action != null) {
                        action.invoke();
                     }

                     return kotlin.Unit.INSTANCE;
                  }

                  public DismissRequest() {
                     super(0);
                  }
               }
               // Storing the new instance in the slot lets the next composition reuse it. Without
               // updateRememberedValue, the check above would find the empty marker again and
               // rebuild on every pass.
               it$iv$iv = new DismissRequest();
               $composer2.updateRememberedValue(it$iv$iv);
            }

            $composer2.endReplaceableGroup();
            kotlin.jvm.functions.Function0 boxOnClick = (kotlin.jvm.functions.Function0) it$iv$iv;
            // Copies are taken for the local class below to capture. fullSize is
            // arrowPlacementLeft under another name, and dirty keeps the content slot for the call
            // near the end of the lambda.
            boolean fullSize = arrowPlacementLeft;
            int dirty = $dirty;
            final class DialogContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
               @Override
               public final Object invoke(Object composerArg, Object changedArg) {
                  Composer composer = (Composer) composerArg;
                  // 11 keeps bit 0 and the low and high bits of the first slot. A result of 2
                  // means the Dialog passed its content as unchanged and not forced, so the whole
                  // box tree can be skipped.
                  if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
                     composer.skipToGroupEnd();
                  } else {
                     Object contentTraceInfo = ComposerKt.isTraceInProgress();
                     Modifier.Companion modifier = Modifier.Companion;
                     // The outer box fills the dialog window and centres the inner box using the
                     // shared center alignment.
                     Modifier outerModifier = SizeKt.fillMaxSize(modifier, 1.0F);
                     Objects.requireNonNull(Alignment.Companion);
                     BiasAlignment alignment = ((BiasAlignment) Alignment.Companion.getCenter());
                     boolean fill = fullSize;
                     kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit> body = content;
                     int changedFlags = dirty;
                     composer.startReplaceableGroup(733328855);
                     MeasurePolicy outerPolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
                     composer.startReplaceableGroup(-1323940314);
                     // Density, layout direction and view configuration are read from the
                     // composition, so the new node gets the values in force at this point of the
                     // tree.
                     ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                     Density density = (Density) composer.consume(localDensity);
                     ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
                     LayoutDirection layoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
                     ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
                     ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
                     Objects.requireNonNull(ComposeUiNode.Companion);
                     Function0 constructor = ComposeUiNode.Companion.getConstructor();
                     kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> outerUpdate = LayoutKt.materializerOf(outerModifier);
                     // Nodes may only be emitted when the composer's applier is an Applier;
                     // otherwise invalidApplier is called.
                     if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                     }

                     // On first composition getInserting is true and a fresh node is created with
                     // the ComposeUiNode constructor; on later passes the existing node is reused
                     // in place. This branch must stay between startReusableNode and the matching
                     // endNode.
                     composer.startReusableNode();
                     if (composer.getInserting()) {
                        composer.createNode(constructor);
                     } else {
                        composer.useNode();
                     }

                     composer.disableReusing();
                     Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                     // Each Updaters.set call pushes one value into the node through its setter,
                     // in the order measure policy, density, layout direction, view configuration.
                     // The same setters are reused for the inner box.
                     compose.Updaters.set(composer, outerPolicy, setMeasurePolicy);
                     Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
                     compose.Updaters.set(composer, density, setDensity);
                     Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
                     compose.Updaters.set(composer, layoutDirection, setLayoutDirection);
                     Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
                     SkippableUpdater outerSkippable = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer);
                     // The materializer applies outerModifier to the node. It is called with
                     // changed flags 0, so it makes its own decision about what changed.
                     Integer zero$iv$iv = 0;
                     ((ComposableLambdaImpl) (Object) outerUpdate).invoke(outerSkippable, composer, zero$iv$iv);
                     composer.startReplaceableGroup(2058660585);
                     // Example: arrowPlacementLeft false gives 0.9, so the inner box takes 90
                     // percent of the window's width and height around its centre. true gives 1.0,
                     // and the inner box fills the window.
                     Modifier innerModifier = SizeKt.fillMaxSize(modifier, fill ? 1.0F : 0.9F);
                     composer.startReplaceableGroup(733328855);
                     MeasurePolicy innerPolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
                     composer.startReplaceableGroup(-1323940314);
                     Density innerDensity = (Density) composer.consume(localDensity);
                     LayoutDirection innerLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
                     ViewConfiguration innerViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
                     kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> innerUpdate = LayoutKt.materializerOf(innerModifier);
                     if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                     }

                     composer.startReusableNode();
                     if (composer.getInserting()) {
                        composer.createNode(constructor);
                     } else {
                        composer.useNode();
                     }

                     // The inner node receives the same four setters as the outer one, paired with
                     // the values read for the inner box.
                     SkippableUpdater innerSkippable = LayoutNodes.setProperties(composer, composer, innerPolicy, setMeasurePolicy, composer, innerDensity, setDensity, composer, innerLayoutDirection, setLayoutDirection, composer, innerViewConfiguration, setViewConfiguration, composer);
                     Integer innerZero = 0;
                     ((ComposableLambdaImpl) (Object) innerUpdate).invoke(innerSkippable, composer, innerZero);
                     composer.startReplaceableGroup(2058660585);
                     // content's slot sits in bits 13 to 15 of dirty. Shifting right by 12 and
                     // masking with 14 moves it to bits 1 to 3, the first slot of the call.
                     // Example: an unchanged content holds 8192 there, which becomes 2.
                     body.invoke(composer, changedFlags >> 12 & 14);
                     // Closing order mirrors the openings: inner content group, inner node, the
                     // inner box's two groups, outer content group, outer node, then the outer
                     // box's two groups. Reordering or dropping any of these would break the
                     // composer's group structure.
                     composer.endReplaceableGroup();
                     composer.endNode();
                     composer.endReplaceableGroup();
                     composer.endReplaceableGroup();
                     composer.endReplaceableGroup();
                     composer.endNode();
                     composer.endReplaceableGroup();
                     composer.endReplaceableGroup();
                  }

                  return kotlin.Unit.INSTANCE;
               }

               public DialogContent() {
                  super(2);
               }
            }
            // The dialog receives the remembered dismiss callback, the properties built above, and
            // the box tree wrapped as a composable lambda under a fixed key.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(boxOnClick, style, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda($composer2, 294800530, true, new DialogContent()), $composer2, 384, 0);
         }
      }

      // This runs whether or not the dialog was shown. When the composer returns a scope, the
      // lambda below calls ConfirmationBox again with the same arguments.
      ScopeUpdateScope restartScope = $composer2.endRestartGroup();
      if (restartScope != null) {
         boolean $showDivider = showDivider;
         boolean $arrowPlacementLeft = arrowPlacementLeft;
         kotlin.jvm.functions.Function0 $onClick = onClick;
         final class RestartGroup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               Composer composer = (Composer) composerArg;
               ((Number) changedArg).intValue();
               // Passing $changed | 1 sets bit 0, which the skip mask at the top includes, so the
               // re-run never takes the skip branch. The original $default is passed, so omitted
               // parameters are defaulted again.
               BannerComponentsKt.ConfirmationBox(visible, $showDivider, $arrowPlacementLeft, $onClick, content, composer, $changed | 1, $default);
               return kotlin.Unit.INSTANCE;
            }

            public RestartGroup() {
               super(2);
            }
         }
         restartScope.updateScope(new RestartGroup());
      }

   }

   /**
    * Shows the icon, title and buttons card inside ConfirmationBox. Unlike ConfirmationBox it has
    * no skip check, so each call builds the card again. onClick serves only as the dialog's
    * dismiss callback and is not passed into the card content.
    */
   public static final void IconTitleButtonCard(boolean visible, boolean showDivider, Painter iconPainter, String titleText, String subTitleText, ButtonEntity blueButtonEntity, ButtonEntity buttonEntity, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, kotlin.jvm.functions.Function0<kotlin.Unit> onClickSubTitle, LayoutDirection layoutDirection, Composer $composer, int $changed, int $default) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconPainter, "iconPainter");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleText, "titleText");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blueButtonEntity, "blueButtonEntity");
      Composer $composer2 = $composer.startRestartGroup(367651986);
      // $default bits map to parameters by position: 1 visible, 2 showDivider, 16 subTitleText, 64
      // buttonEntity, 128 onClick, 256 onClickSubTitle, 512 layoutDirection. With all of them set,
      // the dialog is visible, is not dismissed by back press or outside tap, and has no subtitle,
      // no second button, no callbacks and a right-to-left layout.
      if (($default & 1) != 0) {
         visible = true;
      }

      if (($default & 2) != 0) {
         showDivider = false;
      }

      // Resolved defaults are kept in new locals so the restart lambda below passes the already
      // resolved values.
      String subTitle = ($default & 16) != 0 ? null : subTitleText;
      ButtonEntity button = ($default & 64) != 0 ? null : buttonEntity;
      onClick = ($default & 128) != 0 ? null : onClick;
      kotlin.jvm.functions.Function0 onSubTitleClick = ($default & 256) != 0 ? null : onClickSubTitle;
      LayoutDirection direction = ($default & 512) != 0 ? LayoutDirection.Rtl : layoutDirection;
      Object traceInfo = ComposerKt.isTraceInProgress();
      // Provides the requested layout direction to the card content
      final class CardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
         @Override
         public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            // Skips the card when the dialog content lambda is passed unchanged and not forced.
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Object contentTraceInfo = ComposerKt.isTraceInProgress();
               // direction is supplied under CompositionLocalsKt.getLocalLayoutDirection(), the key this file reads as the layout
               // direction. The card content therefore sees Rtl unless a direction is passed.
               CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{CompositionLocalsKt.getLocalLayoutDirection().provides(direction)},
                     (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, -1890345348, true, new IconTitleButtonCardContent(iconPainter, titleText, subTitle, blueButtonEntity, button, onSubTitleClick, $changed)), composer, 56);
            }

            return kotlin.Unit.INSTANCE;
         }

         public CardContent() {
            super(2);
         }
      }
      // visible and showDivider keep their own slots. 24960 is 384 plus 24576, the same 6 values
      // ConfirmationBox writes for a defaulted arrowPlacementLeft and content. $changed >> 12 &
      // 7168 moves onClick's slot from bits 22 to 24 here to bits 10 to 12 there.
      // arrowPlacementLeft false means platform default width and a 90 percent inner box.
      ConfirmationBox(visible, showDivider, false, onClick, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda($composer2, 1778817468, true, new CardContent()), $composer2, $changed & 14 | 24960 | $changed & 112 | $changed >> 12 & 7168, 0);
      ScopeUpdateScope restartScope = $composer2.endRestartGroup();
      if (restartScope != null) {
         boolean $visible = visible;
         boolean $showDivider = showDivider;
         kotlin.jvm.functions.Function0 $onClick = onClick;
         final class RestartGroup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               Composer composer = (Composer) composerArg;
               ((Number) changedArg).intValue();
               // Re-runs with the resolved values and $changed | 1. The original $default is
               // passed, so defaulted parameters resolve again to the same values.
               BannerComponentsKt.IconTitleButtonCard($visible, $showDivider, iconPainter, titleText, subTitle, blueButtonEntity, button, $onClick, onSubTitleClick, direction, composer, $changed | 1, $default);
               return kotlin.Unit.INSTANCE;
            }

            public RestartGroup() {
               super(2);
            }
         }
         restartScope.updateScope(new RestartGroup());
      }

   }

   /**
    * Lays out the card body as one column: a header with an optional close button and an icon, a
    * scrollable middle with the title and optional subtitle, and a footer ButtonGroup. The middle
    * takes the remaining height through a weight of 1, while header and footer gain a shadow when
    * the middle can scroll past them. There is no skip check, so each call rebuilds the whole
    * layout.
    */
   public static final void HeaderRow(Painter iconPainter, String titleText, String subTitleText, ButtonEntity blueButtonEntity, ButtonEntity buttonEntity, kotlin.jvm.functions.Function0<kotlin.Unit> onClickSubTitle, Composer $composer, int $changed, int $default) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconPainter, "iconPainter");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleText, "titleText");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blueButtonEntity, "blueButtonEntity");
      Composer $composer2 = $composer.startRestartGroup(73392208);
      String subTitle;
      // $default bits here are 4 for subTitleText, 16 for buttonEntity and 32 for onClickSubTitle,
      // each defaulting to null. The three required parameters are null-checked above.
      if (($default & 4) != 0) {
         subTitle = null;
      } else {
         subTitle = subTitleText;
      }

      ButtonEntity button;
      if (($default & 16) != 0) {
         button = null;
      } else {
         button = buttonEntity;
      }

      // The subtitle callback becomes the close button's click action, and the close button
      // appears only when it is non-null.
      kotlin.jvm.functions.Function0 onClose = ($default & 32) != 0 ? null : onClickSubTitle;
      Object traceInfo = ComposerKt.isTraceInProgress();
      // The value 20 is reused for the padding of header, middle and footer, for the close
      // button's size and offset, and for the title's offset.
      float horizontalPadding = 20;
      Dp.Companion dpCompanion = Dp.Companion;
      Modifier.Companion modifier = Modifier.Companion;
      Objects.requireNonNull(Color.Companion);
      long backgroundColor = compose.ValueClassCalls.WHITE;
      // The whole column gets a white background with corners rounded by 8. The same white is
      // reused behind the header and footer shadows.
      Modifier columnModifier = compose.ValueClassCalls.background(modifier, backgroundColor, RoundedCornerShapeKt.RoundedCornerShape(8));
      Objects.requireNonNull(Alignment.Companion);
      // Children are centred horizontally and stacked from the top.
      BiasAlignment.Horizontal horizontalAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
      $composer2.startReplaceableGroup(-483455358);
      Arrangement arrangement = Arrangement.INSTANCE;
      Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer2, 0);
      $composer2.startReplaceableGroup(-1323940314);
      ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
      Density density = (Density) $composer2.consume(localDensity);
      ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
      LayoutDirection layoutDirection = (LayoutDirection) $composer2.consume(localLayoutDirection);
      ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
      ViewConfiguration viewConfiguration = (ViewConfiguration) $composer2.consume(localViewConfiguration);
      Objects.requireNonNull(ComposeUiNode.Companion);
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> columnUpdate = LayoutKt.materializerOf(columnModifier);
      if (!($composer2.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
         throw null;
      }

      $composer2.startReusableNode();
      if ($composer2.getInserting()) {
         $composer2.createNode(constructor);
      } else {
         $composer2.useNode();
      }

      $composer2.disableReusing();
      Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
      compose.Updaters.set($composer2, columnPolicy, setMeasurePolicy);
      Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
      compose.Updaters.set($composer2, density, setDensity);
      Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
      compose.Updaters.set($composer2, layoutDirection, setLayoutDirection);
      Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
      SkippableUpdater columnSkippable = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration($composer2, viewConfiguration, setViewConfiguration, $composer2);
      Integer zero$iv$iv = 0;
      ((ComposableLambdaImpl) (Object) columnUpdate).invoke(columnSkippable, $composer2, zero$iv$iv);
      $composer2.startReplaceableGroup(2058660585);
      // One ScrollState is created here and attached to the middle column further down. Header and
      // footer read its scroll limits before that column is emitted, so all three follow the same
      // scroll position.
      ScrollState scrollState = ScrollKt.rememberScrollState(0,$composer2, 0, 1);
      // bottomShadow from scrollState.getCanScrollForward() is used only for the footer below, while the header uses
      // scrollState.getCanScrollBackward(). Both use radius 6: the header on the first two corner arguments, the footer
      // on the last two.
      State bottomShadow = androidx.appcompat.widget.n_2.s0(scrollState.getCanScrollForward(), $composer2);
      Modifier headerModifier;
      // Example: at the top of the list canScrollBackward is false and the header keeps the plain
      // modifier. Once the middle has been scrolled down by any amount it turns true, and the
      // header gets the shadow and a white background rounded on its first two corners.
      if ((Boolean) androidx.appcompat.widget.n_2.s0(scrollState.getCanScrollBackward(), $composer2).getValue()) {
         Modifier shadowModifier = DrawBehindShadow.shadow(modifier, 0.0F, 0.0F, 10, 2, 39);
         float cornerRadius = 6;
         headerModifier = compose.ValueClassCalls.background(shadowModifier, backgroundColor, compose.ValueClassCalls.roundedCornerShape(cornerRadius, cornerRadius, 0.0F, 0.0F, 12));
      } else {
         headerModifier = modifier;
      }

      // The header is padded by 20 in the horizontalPadding position and stretched to the full
      // width.
      Modifier constraintModifier = SizeKt.fillMaxWidth(compose.ValueClassCalls.padding(headerModifier, horizontalPadding, 0.0F, 2), 1.0F);
      $composer2.startReplaceableGroup(-270267587);
      $composer2.startReplaceableGroup(-3687241);
      // Three objects are remembered in separate groups under the same key: the Measurer, the
      // ConstraintLayoutScope and a Boolean state starting at false. Each is created only when its
      // slot holds the empty marker, so later passes reuse the same instances.
      Object cached = $composer2.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (cached == empty) {
         cached = new Measurer();
         $composer2.updateRememberedValue(cached);
      }

      $composer2.endReplaceableGroup();
      Measurer reusedScrollState = (Measurer) cached;
      $composer2.startReplaceableGroup(-3687241);
      cached = $composer2.rememberedValue();
      if (cached == empty) {
         cached = new ConstraintLayoutScope();
         $composer2.updateRememberedValue(cached);
      }

      $composer2.endReplaceableGroup();
      ConstraintLayoutScope mConstraintsSet = (ConstraintLayoutScope) cached;
      $composer2.startReplaceableGroup(-3687241);
      cached = $composer2.rememberedValue();
      if (cached == empty) {
         // The Boolean state uses structural equality, so writing an equal value does not notify
         // its readers.
         cached = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
         $composer2.updateRememberedValue(cached);
      }

      $composer2.endReplaceableGroup();
      // The helper takes the scope, the remembered state and the Measurer, and returns a pair
      // whose first element becomes the header's measure policy.
      kotlin.Pair measureResult = ti0.h0_2.J(mConstraintsSet, (MutableState) cached, reusedScrollState, $composer2);
      MeasurePolicy constraintPolicy = (MeasurePolicy) measureResult.getFirst();
      kotlin.jvm.functions.Function0 onHelpersChanged = (kotlin.jvm.functions.Function0) measureResult.getSecond();
      // Attaches the Measurer as the design info provider in the semantics of the header layout.
      final class MeasurerSemantics extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         @Override
         public final Object invoke(Object receiverArg) {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
            androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider(receiver, reusedScrollState);
            return kotlin.Unit.INSTANCE;
         }

         public MeasurerSemantics() {
            super(1);
         }
      }
      Modifier semanticsModifier = SemanticsModifierKt.semantics(constraintModifier, false, new MeasurerSemantics());
      // Header content: optional close button at the top start, icon below it
      final class ConstraintContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
         @Override
         public final Object invoke(Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int flags = ((Number) changedArg).intValue() & 11;
            int notChanged = 2;
            if ((flags ^ 2) == 0 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Objects.requireNonNull(mConstraintsSet);
               // reset clears the scope before createRefs, so each pass hands out references from
               // the start instead of adding to the previous set.
               mConstraintsSet.reset();
               ConstraintLayoutScope constraintScope = mConstraintsSet;
               // scopeFlags evaluates to 8. Since 8 & 14 is not 0, composer.changed is not
               // consulted, and 8 & 91 is 8, not 18, so this inner skip test fails and the
               // constraints are rebuilt on every run of the lambda.
               int scopeFlags = 0 >> 3 & 112 | 8;
               if ((((scopeFlags & 14) == 0 ? scopeFlags | (composer.changed(constraintScope) ? 4 : notChanged) : scopeFlags) & 91) == 18 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  // The first reference is for the close button, the second for the icon.
                  ConstraintLayoutScope.ConstrainedLayoutReferences refs = constraintScope.createRefs();
                  ConstrainedLayoutReference closeRef = refs.component1();
                  ConstrainedLayoutReference iconRef = refs.component2();
                  // Wrapping the conditional close button in a group keeps the slot layout stable
                  // whether the button is present or not.
                  composer.startReplaceableGroup(1447146135);
                  // The close button is pinned to the parent's start and top, sized 20 with an
                  // offset of 20, and clickable with a ripple and a click label; tapping it calls
                  // onClose.
                  if (onClose != null) {
                     Modifier closeModifier = constraintScope.constrainAs(Modifier.Companion, closeRef, ConstrainStartTop.INSTANCE);
                     float closeSize = 20;
                     Dp.Companion closeDpCompanion = Dp.Companion;
                     Modifier sizedCloseModifier = compose.ValueClassCalls.size(compose.ValueClassCalls.padding(closeModifier, 0.0F, closeSize, 0.0F, 0.0F, 13), closeSize);
                     composer.startReplaceableGroup(-492369756);
                     Object rememberedSource = composer.rememberedValue();
                     // A stored interaction source is used when the slot holds one; otherwise
                     // FragmentKt.createInteractionSource supplies it.
                     Object interactionSource = rememberedSource == Composer.Companion.getEmpty() ? FragmentKt.createInteractionSource(composer) : rememberedSource;
                     composer.endReplaceableGroup();
                     MutableInteractionSource closeInteractionSource = (MutableInteractionSource) interactionSource;
                     Indication indication = compose.ValueClassCalls.rememberRipple(0.0F, composer, 0, 7);
                     String clickLabel = StringResources_androidKt.stringResource(2132017167, composer, 0);
                     Objects.requireNonNull(Role.Companion);
                     Role.Companion roleCompanion = Role.Companion;
                     Modifier clickableModifier = compose.ValueClassCalls.clickableIndicated(sizedCloseModifier, closeInteractionSource, indication, false, clickLabel, compose.ValueClassCalls.role(0), onClose, 4);
                     compose.ValueClassCalls.icon(PainterResources_androidKt.painterResource(2131231197, composer, 0), StringResources_androidKt.stringResource(2132017618, composer, 0), clickableModifier,
                           0L, composer, 8, 8);
                  }

                  composer.endReplaceableGroup();
                  Modifier.Companion iconBase = Modifier.Companion;
                  Dp.Companion iconDpCompanion = Dp.Companion;
                  // The icon gets 30 in the same d0 position the close button uses for 20, and 48
                  // for SizeKt.i.
                  Modifier iconModifier = compose.ValueClassCalls.height(constraintScope.constrainAs(compose.ValueClassCalls.padding(iconBase, 0.0F, 30, 0.0F, 0.0F, 13), iconRef, ConstrainStartTopBottom.INSTANCE),
                        48);
                  Objects.requireNonNull(ContentScale.Companion);
                  ContentScale contentScale = ContentScale.Companion.getCrop();
                  // The icon image has no content description and is cropped to fill its box.
                  ImageKt.Image(iconPainter, null, iconModifier, null, contentScale, 0.0F, null, composer, 24632, 104);
               }

               Objects.requireNonNull(mConstraintsSet);
            }

            return kotlin.Unit.INSTANCE;
         }

         public ConstraintContent() {
            super(2);
         }
      }
      // The header is measured by the policy returned from the helper, while the content lambda
      // builds the constraints and the children in the same pass.
      LayoutKt.MultiMeasureLayout(semanticsModifier, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda($composer2, -819894182, true, new ConstraintContent()), constraintPolicy, $composer2, 48, 0);
      $composer2.endReplaceableGroup();
      // The middle column gets the same padding of 20 and the shared ScrollState with scrolling
      // enabled, and is then given a weight of 1 so it fills the height the header and footer
      // leave.
      Modifier scrollModifier = ScrollKt.verticalScroll(compose.ValueClassCalls.padding(modifier, horizontalPadding, 0.0F, 2), scrollState, true, null, false);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollModifier, "<this>");
      // Weights must be greater than zero, otherwise IllegalArgumentException is thrown; the
      // constant 1.0 passes.
      if ((1.0F > 0.0 ? 1 : 0) == 0) {
         String message = "invalid weight 1.0; must be greater than zero".toString();
         throw new IllegalArgumentException(message);
      }

      Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
      Function1 weightInspectorInfo = InspectableValueKt.getNoInspectorInfo();
      // With fill false, the weighted middle may take up to its share of height without being
      // stretched to fill it.
      Modifier weightModifier = scrollModifier.then(new LayoutWeightElement(1.0F, false));
      // startColumn receives the same two group keys the outer column opened inline, and the two
      // endReplaceableGroup calls after this column's endNode close them.
      MeasurePolicy bodyPolicy = compose.ComposeGroups.startColumn($composer2, -483455358, verticalArrangement, horizontalAlignment, $composer2, -1323940314);
      Density bodyDensity = (Density) $composer2.consume(localDensity);
      LayoutDirection bodyLayoutDirection = (LayoutDirection) $composer2.consume(localLayoutDirection);
      ViewConfiguration bodyViewConfiguration = (ViewConfiguration) $composer2.consume(localViewConfiguration);
      kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> bodyUpdate = LayoutKt.materializerOf(weightModifier);
      if (!($composer2.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
         throw null;
      }

      $composer2.startReusableNode();
      if ($composer2.getInserting()) {
         $composer2.createNode(constructor);
      } else {
         $composer2.useNode();
      }

      SkippableUpdater bodySkippable = LayoutNodes.setProperties($composer2, $composer2, bodyPolicy, setMeasurePolicy, $composer2, bodyDensity, setDensity, $composer2, bodyLayoutDirection, setLayoutDirection, $composer2, bodyViewConfiguration, setViewConfiguration, $composer2);
      Integer bodyZero = 0;
      ((ComposableLambdaImpl) (Object) bodyUpdate).invoke(bodySkippable, $composer2, bodyZero);
      $composer2.startReplaceableGroup(2058660585);
      // The title is offset by 20 in the same padding position the close button uses, and drawn at
      // 18 sp, medium weight, centred, in the font family from BottomNavItems.items.
      Modifier titleModifier = compose.ValueClassCalls.padding(modifier, 0.0F, horizontalPadding, 0.0F, 0.0F, 13);
      long titleSize = TextUnitKt.getSp(18);
      FontFamily fontFamily = BottomNavItems.items;
      Objects.requireNonNull(FontWeight.Companion);
      FontWeight titleWeight = FontWeight.Companion.getMedium();
      Objects.requireNonNull(TextAlign.Companion);
      int textAlign = compose.ValueClassCalls.ALIGN_CENTER;
      // $changed >> 3 & 14 moves titleText's slot (bits 4-6) into the first slot of TextKt.b.
      compose.ValueClassCalls.text(titleText, titleModifier, ColorResources_androidKt.colorResource(2131100370, $composer2, 0), titleSize, null, titleWeight, fontFamily, 0L, null, compose.ValueClassCalls.textAlign(textAlign), 0L, 0, false, 0,
            0, null, null, $composer2, $changed >> 3 & 14 | 1772592, 0, 130448);
      // The subtitle sits in its own group so that whether it is shown does not shift later slots.
      $composer2.startReplaceableGroup(-1649811344);
      if (subTitle != null) {
         Modifier subTitleModifier = compose.ValueClassCalls.padding(modifier, 0.0F, 4, 0.0F, 0.0F, 13);
         long subTitleSize = TextUnitKt.getSp(16);
         // The subtitle uses 16 sp, an offset of 4, and the same font family and centring as the
         // title. $changed >> 6 & 14 moves subTitleText's slot from bits 7 to 9 into the text
         // call's first slot.
         compose.ValueClassCalls.text(subTitle, subTitleModifier, ColorResources_androidKt.colorResource(2131099744, $composer2, 0), subTitleSize, null, null, fontFamily, 0L, null, compose.ValueClassCalls.textAlign(textAlign), 0L, 0, false, 0,
               0, null, null, $composer2, $changed >> 6 & 14 | 1575984, 0, 130480);
      }

      $composer2.endReplaceableGroup();
      $composer2.endReplaceableGroup();
      $composer2.endNode();
      $composer2.endReplaceableGroup();
      $composer2.endReplaceableGroup();
      Modifier footerModifier;
      // Example: while the middle content extends below the visible area, canScrollForward is true
      // and the footer gets the shadow with white rounded on its last two corners. At the bottom
      // of the list the plain modifier is used.
      if ((Boolean) bottomShadow.getValue()) {
         Modifier footerShadowModifier = DrawBehindShadow.shadow(modifier, 0.0F, 0.0F, 10, 2, 39);
         float footerCornerRadius = 6;
         footerModifier = compose.ValueClassCalls.background(footerShadowModifier, backgroundColor, compose.ValueClassCalls.roundedCornerShape(0.0F, 0.0F, footerCornerRadius, footerCornerRadius, 3));
      } else {
         footerModifier = modifier;
      }

      Modifier paddedFooterModifier = compose.ValueClassCalls.padding(footerModifier, horizontalPadding, 0.0F, 2);
      float verticalPadding = 30;
      // The buttons get 30 in the second padding position and, in the fourth, 12 when a second
      // button exists or 30 when only the blue button is shown. Example: buttonEntity null gives
      // 30 and 30.
      Modifier buttonsModifier = compose.ValueClassCalls.padding(paddedFooterModifier, 0.0F, verticalPadding, 0.0F, button != null ? 12 : verticalPadding, 5);
      int shiftedChanged = $changed >> 6;
      // $changed >> 6 moves blueButtonEntity's slot from bits 10 to 12 down to bits 4 to 6, and
      // buttonEntity's from bits 13 to 15 down to bits 7 to 9, the second and third slots of
      // ButtonGroup. The 112 and 896 masks keep just those two slots.
      ButtonsKt.ButtonGroup(buttonsModifier, blueButtonEntity, button, $composer2, shiftedChanged & 112 | shiftedChanged & 896, 0);
      // Closes the outer column's content group, its node and its two opening groups, in reverse
      // order of opening.
      $composer2.endReplaceableGroup();
      $composer2.endNode();
      $composer2.endReplaceableGroup();
      $composer2.endReplaceableGroup();
      ScopeUpdateScope restartScope = $composer2.endRestartGroup();
      if (restartScope != null) {
         final class RestartGroup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               Composer composer = (Composer) composerArg;
               ((Number) changedArg).intValue();
               // Passes the already defaulted subtitle, button and close callback with the
               // original $default and $changed | 1, so the re-run repeats this layout with the
               // same values.
               BannerComponentsKt.HeaderRow(iconPainter, titleText, subTitle, blueButtonEntity, button, onClose, composer, $changed | 1, $default);
               return kotlin.Unit.INSTANCE;
            }

            public RestartGroup() {
               super(2);
            }
         }
         restartScope.updateScope(new RestartGroup());
      }

   }
}
