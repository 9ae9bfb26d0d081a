package app.members2;

import app.common.e1_2;
import app.common.o0_2;

import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;
import androidx.compose.ui.platform.z1_2$a;

import app.parcel.t_2;

import c0.b1_2;
import c0.b5_2;

import app.ui.entity.ButtonEntity;

import f0.h_2$a_2$a;
import f0.o2_2;
import f0.p2_2;
import f0.w_2;
import f0.x0_2;
import f0.x1_2;
import f0.z1_2;

import i1.f_2$a_2$a;
import i1.h0_2;
import i1.v_2;

import i2.u_2;

import java.util.Objects;

import k1.g_2$a_2$a;
import k1.g_2$a_2$b;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;
import k1.y_2$a;

import s.m1_2;
import s.n1_2;
import s.x2_2;
import s.y2_2;

import theme.Fonts;

import v.e_2$j;
import v.u1_2;
import v.y0_2;

import text.font.g0_2;

/**
 * Three entry points: ConfirmationBox hosts optional content, IconTitleButtonCard passes it a
 * card, and HeaderRow builds a three-part column.
 */
public final class BannerComponentsKt {
   /**
    * Draws nothing when visible is false. In $changed and $dirty each parameter owns three bits,
    * in order: visible 14, showDivider 112, arrowPlacementLeft 896, onClick 7168, content 57344.
    * Bit n of $default marks parameter n as omitted.
    */
   public static final void ConfirmationBox(boolean visible, boolean showDivider, boolean arrowPlacementLeft, dg0.a_2<rf0.o_2> onClick, dg0.p_2<? super f0.h_2, ? super Integer, rf0.o_2> content, f0.h_2 $composer, int $changed, int $default) {
      eg0.j_2.g(content, "content");
      f0.h_2 $composer2 = $composer.r(-650910752);
      int $dirty = $changed;
      // An omitted parameter's slot gets all its bits set (6, 48, 384, 3072, 24576) and is never
      // compared. When the caller left a slot at zero, it gets the upper value (4) or the lower
      // (2) depending on the result of c() or changed().
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         $dirty |= $composer2.c(visible) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer2.c(showDivider) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 896) == 0) {
         $dirty |= $composer2.c(arrowPlacementLeft) ? 256 : 128;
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

      // 9362 is 2+16+128+1024+8192, the lower value in every slot. 46811 keeps bit 0 plus those
      // slot bits. The body is bypassed only when all five slots hold the lower value and u() also
      // returns true.
      if (($dirty & 46811) == 9362 && $composer2.u()) {
         $composer2.A();
      } else {
         // Defaults are applied only when the body runs. visible has no default assignment, so its
         // passed value is used even when ($default & 1) is set.
         if (($default & 2) != 0) {
            showDivider = true;
         }

         if (($default & 4) != 0) {
            arrowPlacementLeft = false;
         }

         if (($default & 8) != 0) {
            onClick = null;
         }

         f0.p_2$b traceInfo = f0.p_2.a_5;
         if (visible) {
            // showDivider fills both the first and second arguments, and the fourth is the inverse
            // of arrowPlacementLeft.
            g2.q_2 style = new g2.q_2(showDivider, showDivider, null, arrowPlacementLeft ^ true, false, 20, null);
            $composer2.e(1157296644);
            boolean onClickChanged = $composer2.changed(onClick);
            // The dismiss callback is rebuilt only when onClick changed or g() returned the marker
            // f0.h_2.a_2.b. Otherwise the stored instance is reused.
            Object it$iv$iv = $composer2.g();
            if (onClickChanged || it$iv$iv == f0.h_2.a_2.b) {
               dg0.a_2<rf0.o_2> clickAction = onClick;
               // Dismiss request: forwards to the optional click callback
               final class DismissRequest extends eg0.k_2 implements dg0.a_2 {
                  @Override
                  public final Object invoke() {
                     // A null onClick makes the dismiss callback a no-op.
                     dg0.a_2<rf0.o_2> action = clickAction;
                     if (action != null) {
                        action.invoke();
                     }

                     return rf0.o_2.a;
                  }

                  public DismissRequest() {
                     super(0);
                  }
               }
               it$iv$iv = new DismissRequest();
               $composer2.I(it$iv$iv);
            }

            $composer2.M();
            dg0.a_2 boxOnClick = (dg0.a_2) it$iv$iv;
            boolean fullSize = arrowPlacementLeft;
            int dirty = $dirty;
            final class DialogContent extends eg0.k_2 implements dg0.p_2 {
               @Override
               public final Object invoke(Object composerArg, Object changedArg) {
                  f0.h_2 composer = (f0.h_2) composerArg;
                  // The lambda follows the same bypass rule: its changed bits & 11 must equal 2
                  // and u() must return true.
                  if ((((Number) changedArg).intValue() & 11) == 2 && composer.u()) {
                     composer.A();
                  } else {
                     f0.p_2$b contentTraceInfo = f0.p_2.a_5;
                     q0.f_2.a_2 modifier = q0.f_2.a_2.x;
                     q0.f_2 outerModifier = u1_2.f(modifier, 1.0F);
                     Objects.requireNonNull(q0.a_2.a);
                     q0.b_2 alignment = q0.a_2.a_3.d;
                     boolean fill = fullSize;
                     dg0.p_2<? super f0.h_2, ? super Integer, rf0.o_2> body = content;
                     int changedFlags = dirty;
                     composer.e(733328855);
                     h0_2 outerPolicy = v.h_2.d(alignment, false, composer);
                     composer.e(-1323940314);
                     p2_2 localDensity = i1_2.e_4;
                     e2.c_2 density = (e2.c_2) composer.B(localDensity);
                     p2_2 localLayoutDirection = i1_2.k_3;
                     e2.m_2 layoutDirection = (e2.m_2) composer.B(localLayoutDirection);
                     p2_2 localViewConfiguration = i1_2.p_3;
                     d3_2 viewConfiguration = (d3_2) composer.B(localViewConfiguration);
                     Objects.requireNonNull(k1.g_2.g);
                     y_2$a constructor = k1.g_2.a_2.b_4;
                     dg0.q_2<z1_2<k1.g_2>, f0.h_2, Integer, rf0.o_2> outerUpdate = v_2.b(outerModifier);
                     // throw null raises a NullPointerException if the call before it returns.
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
                     g_2$a_2$c setMeasurePolicy = k1.g_2.a_2.e_4;
                     ti0.h0_2.P(composer, outerPolicy, setMeasurePolicy);
                     g_2$a_2$a setDensity = k1.g_2.a_2.d_4;
                     ti0.h0_2.P(composer, density, setDensity);
                     g_2$a_2$b setLayoutDirection = k1.g_2.a_2.f_4;
                     ti0.h0_2.P(composer, layoutDirection, setLayoutDirection);
                     g_2$a_2$e setViewConfiguration = k1.g_2.a_2.g;
                     z1_2 outerSkippable = androidx.activity.p_2.k(composer, viewConfiguration, setViewConfiguration, composer);
                     Integer zero$iv$iv = 0;
                     ((m0.b_2) (Object) outerUpdate).invoke(outerSkippable, composer, zero$iv$iv);
                     composer.e(2058660585);
                     // With arrowPlacementLeft false the inner modifier gets 0.9 instead of the
                     // outer 1.0.
                     q0.f_2 innerModifier = u1_2.f(modifier, fill ? 1.0F : 0.9F);
                     composer.e(733328855);
                     h0_2 innerPolicy = v.h_2.d(alignment, false, composer);
                     composer.e(-1323940314);
                     e2.c_2 innerDensity = (e2.c_2) composer.B(localDensity);
                     e2.m_2 innerLayoutDirection = (e2.m_2) composer.B(localLayoutDirection);
                     d3_2 innerViewConfiguration = (d3_2) composer.B(localViewConfiguration);
                     dg0.q_2<z1_2<k1.g_2>, f0.h_2, Integer, rf0.o_2> innerUpdate = v_2.b(innerModifier);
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

                     z1_2 innerSkippable = t_2.g(composer, composer, innerPolicy, setMeasurePolicy, composer, innerDensity, setDensity, composer, innerLayoutDirection, setLayoutDirection, composer, innerViewConfiguration, setViewConfiguration, composer);
                     Integer innerZero = 0;
                     ((m0.b_2) (Object) innerUpdate).invoke(innerSkippable, composer, innerZero);
                     composer.e(2058660585);
                     // content's slot (bits 13-15 of dirty) is shifted into the lambda's first
                     // slot. For example, 16384 >> 12 & 14 = 4, and 8192 gives 2.
                     body.invoke(composer, changedFlags >> 12 & 14);
                     composer.M();
                     composer.N();
                     composer.M();
                     composer.M();
                     composer.M();
                     composer.N();
                     composer.M();
                     composer.M();
                  }

                  return rf0.o_2.a;
               }

               public DialogContent() {
                  super(2);
               }
            }
            g2.b_2.a(boxOnClick, style, (dg0.p_2) m0.c_2.a($composer2, 294800530, new DialogContent()), $composer2, 384, 0);
         }
      }

      // Restart reruns with the same arguments, ($changed | 1) and the same $default, so omitted
      // parameters are reapplied. This is registered even when visible is false.
      x1_2 restartScope = $composer2.x();
      if (restartScope != null) {
         boolean $showDivider = showDivider;
         boolean $arrowPlacementLeft = arrowPlacementLeft;
         dg0.a_2 $onClick = onClick;
         final class RestartGroup extends eg0.k_2 implements dg0.p_2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               f0.h_2 composer = (f0.h_2) composerArg;
               ((Number) changedArg).intValue();
               BannerComponentsKt.ConfirmationBox(visible, $showDivider, $arrowPlacementLeft, $onClick, content, composer, $changed | 1, $default);
               return rf0.o_2.a;
            }

            public RestartGroup() {
               super(2);
            }
         }
         restartScope.a(new RestartGroup());
      }

   }

   /**
    * There is no changed-check bypass here; it always calls ConfirmationBox with
    * arrowPlacementLeft fixed false. When omitted, visible is true and showDivider is false.
    * subTitleText, buttonEntity, onClick and onClickSubTitle become null, and layoutDirection
    * becomes Rtl.
    */
   public static final void IconTitleButtonCard(boolean visible, boolean showDivider, y0.b_2 iconPainter, String titleText, String subTitleText, ButtonEntity blueButtonEntity, ButtonEntity buttonEntity, dg0.a_2<rf0.o_2> onClick, dg0.a_2<rf0.o_2> onClickSubTitle, e2.m_2 layoutDirection, f0.h_2 $composer, int $changed, int $default) {
      eg0.j_2.g(iconPainter, "iconPainter");
      eg0.j_2.g(titleText, "titleText");
      eg0.j_2.g(blueButtonEntity, "blueButtonEntity");
      f0.h_2 $composer2 = $composer.r(367651986);
      if (($default & 1) != 0) {
         visible = true;
      }

      if (($default & 2) != 0) {
         showDivider = false;
      }

      String subTitle = ($default & 16) != 0 ? null : subTitleText;
      ButtonEntity button = ($default & 64) != 0 ? null : buttonEntity;
      onClick = ($default & 128) != 0 ? null : onClick;
      dg0.a_2 onSubTitleClick = ($default & 256) != 0 ? null : onClickSubTitle;
      e2.m_2 direction = ($default & 512) != 0 ? e2.m_2.Rtl : layoutDirection;
      f0.p_2$b traceInfo = f0.p_2.a_5;
      // Provides the requested layout direction to the card content
      final class CardContent extends eg0.k_2 implements dg0.p_2 {
         @Override
         public final Object invoke(Object composerArg, Object changedArg) {
            f0.h_2 composer = (f0.h_2) composerArg;
            if ((((Number) changedArg).intValue() & 11) == 2 && composer.u()) {
               composer.A();
            } else {
               f0.p_2$b contentTraceInfo = f0.p_2.a_5;
               // direction is supplied under i1_2.k_3, the key this file reads as the layout
               // direction. The card content therefore sees Rtl unless a direction is passed.
               w_2.a(new f0.i1_2[]{i1_2.k_3.b(direction)},
                     (dg0.p_2) m0.c_2.a(composer, -1890345348, new IconTitleButtonCardContent(iconPainter, titleText, subTitle, blueButtonEntity, button, onSubTitleClick, $changed)), composer, 56);
            }

            return rf0.o_2.a;
         }

         public CardContent() {
            super(2);
         }
      }
      // visible and showDivider keep their slots (14, 112). 24960 = 384 + 24576 gives
      // arrowPlacementLeft and content the same bits as an omitted parameter. onClick's slot moves
      // from bits 22-24 down 12 to bits 10-12 (mask 7168). A $default of 0 means every argument is
      // passed.
      ConfirmationBox(visible, showDivider, false, onClick, (dg0.p_2) m0.c_2.a($composer2, 1778817468, new CardContent()), $composer2, $changed & 14 | 24960 | $changed & 112 | $changed >> 12 & 7168, 0);
      x1_2 restartScope = $composer2.x();
      if (restartScope != null) {
         boolean $visible = visible;
         boolean $showDivider = showDivider;
         dg0.a_2 $onClick = onClick;
         final class RestartGroup extends eg0.k_2 implements dg0.p_2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               f0.h_2 composer = (f0.h_2) composerArg;
               ((Number) changedArg).intValue();
               BannerComponentsKt.IconTitleButtonCard($visible, $showDivider, iconPainter, titleText, subTitle, blueButtonEntity, button, $onClick, onSubTitleClick, direction, composer, $changed | 1, $default);
               return rf0.o_2.a;
            }

            public RestartGroup() {
               super(2);
            }
         }
         restartScope.a(new RestartGroup());
      }

   }

   /**
    * The top part holds the optional close button and the icon. The middle part has weight 1.0 and
    * scrollState, and holds the title and optional subtitle. The bottom part holds ButtonGroup. A
    * null onClickSubTitle hides the close button and becomes its click action when present. A null
    * subTitleText hides the subtitle.
    */
   public static final void HeaderRow(y0.b_2 iconPainter, String titleText, String subTitleText, ButtonEntity blueButtonEntity, ButtonEntity buttonEntity, dg0.a_2<rf0.o_2> onClickSubTitle, f0.h_2 $composer, int $changed, int $default) {
      eg0.j_2.g(iconPainter, "iconPainter");
      eg0.j_2.g(titleText, "titleText");
      eg0.j_2.g(blueButtonEntity, "blueButtonEntity");
      f0.h_2 $composer2 = $composer.r(73392208);
      String subTitle;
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

      dg0.a_2 onClose = ($default & 32) != 0 ? null : onClickSubTitle;
      f0.p_2$b traceInfo = f0.p_2.a_5;
      float horizontalPadding = 20;
      e2.e_2.a_2 dpCompanion = e2.e_2.y;
      q0.f_2.a_2 modifier = q0.f_2.a_2.x;
      Objects.requireNonNull(v0.v_2.b);
      long backgroundColor = v0.v_2.d;
      q0.f_2 columnModifier = androidx.appcompat.widget.n_2.s(modifier, backgroundColor, ((z.g_2) null).a(8));
      Objects.requireNonNull(q0.a_2.a);
      q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.h;
      $composer2.e(-483455358);
      v.e_2 arrangement = v.e_2.a;
      e_2$j verticalArrangement = v.e_2.d;
      h0_2 columnPolicy = v.p_2.a(verticalArrangement, horizontalAlignment, $composer2);
      $composer2.e(-1323940314);
      p2_2 localDensity = i1_2.e_4;
      e2.c_2 density = (e2.c_2) $composer2.B(localDensity);
      p2_2 localLayoutDirection = i1_2.k_3;
      e2.m_2 layoutDirection = (e2.m_2) $composer2.B(localLayoutDirection);
      p2_2 localViewConfiguration = i1_2.p_3;
      d3_2 viewConfiguration = (d3_2) $composer2.B(localViewConfiguration);
      Objects.requireNonNull(k1.g_2.g);
      y_2$a constructor = k1.g_2.a_2.b_4;
      dg0.q_2<z1_2<k1.g_2>, f0.h_2, Integer, rf0.o_2> columnUpdate = v_2.b(columnModifier);
      if (!($composer2.w() instanceof f0.d_2)) {
         androidx.appcompat.widget.n_2.V();
         throw null;
      }

      $composer2.t();
      if ($composer2.n()) {
         $composer2.f(constructor);
      } else {
         $composer2.G();
      }

      $composer2.v();
      g_2$a_2$c setMeasurePolicy = k1.g_2.a_2.e_4;
      ti0.h0_2.P($composer2, columnPolicy, setMeasurePolicy);
      g_2$a_2$a setDensity = k1.g_2.a_2.d_4;
      ti0.h0_2.P($composer2, density, setDensity);
      g_2$a_2$b setLayoutDirection = k1.g_2.a_2.f_4;
      ti0.h0_2.P($composer2, layoutDirection, setLayoutDirection);
      g_2$a_2$e setViewConfiguration = k1.g_2.a_2.g;
      z1_2 columnSkippable = androidx.activity.p_2.k($composer2, viewConfiguration, setViewConfiguration, $composer2);
      Integer zero$iv$iv = 0;
      ((m0.b_2) (Object) columnUpdate).invoke(columnSkippable, $composer2, zero$iv$iv);
      $composer2.e(2058660585);
      y2_2 scrollState = x2_2.a($composer2);
      // bottomShadow from scrollState.g is used only for the footer below, while the header uses
      // scrollState.h. Both use radius 6: the header on the first two corner arguments, the footer
      // on the last two.
      o2_2 bottomShadow = androidx.appcompat.widget.n_2.s0(((Boolean) scrollState.g.getValue()).booleanValue(), $composer2);
      q0.f_2 headerModifier;
      if ((Boolean) androidx.appcompat.widget.n_2.s0(((Boolean) scrollState.h.getValue()).booleanValue(), $composer2).getValue()) {
         q0.f_2 shadowModifier = androidx.appcompat.widget.n_2.p(modifier, 0.0F, 0.0F, 10, 2, 39);
         float cornerRadius = 6;
         headerModifier = androidx.appcompat.widget.n_2.s(shadowModifier, backgroundColor, ((z.g_2) null).b(cornerRadius, cornerRadius, 0.0F, 0.0F, 12));
      } else {
         headerModifier = modifier;
      }

      q0.f_2 constraintModifier = u1_2.h(androidx.activity.q_2.b0(headerModifier, horizontalPadding, 0.0F, 2));
      $composer2.e(-270267587);
      $composer2.e(-3687241);
      // Each of these three objects is built only while g() returns the empty marker, and is then
      // passed to I(). Later passes reuse the first instances.
      Object cached = $composer2.g();
      h_2$a_2$a empty = f0.h_2.a_2.b;
      if (cached == empty) {
         cached = new u_2();
         $composer2.I(cached);
      }

      $composer2.M();
      u_2 reusedScrollState = (u_2) cached;
      $composer2.e(-3687241);
      cached = $composer2.g();
      if (cached == empty) {
         cached = new i2.l_2();
         $composer2.I(cached);
      }

      $composer2.M();
      i2.l_2 mConstraintsSet = (i2.l_2) cached;
      $composer2.e(-3687241);
      cached = $composer2.g();
      if (cached == empty) {
         cached = androidx.appcompat.widget.n_2.h0(Boolean.FALSE);
         $composer2.I(cached);
      }

      $composer2.M();
      rf0.i_2 measureResult = ti0.h0_2.J(mConstraintsSet, (x0_2) cached, reusedScrollState, $composer2);
      h0_2 constraintPolicy = (h0_2) measureResult.x;
      dg0.a_2 onHelpersChanged = (dg0.a_2) measureResult.y;
      final class MeasurerSemantics extends eg0.k_2 implements dg0.l_2 {
         @Override
         public final Object invoke(Object receiverArg) {
            o1.w_2 receiver = (o1.w_2) receiverArg;
            eg0.j_2.g(receiver, "$this$semantics");
            i2.w_2.a(receiver, reusedScrollState);
            return rf0.o_2.a;
         }

         public MeasurerSemantics() {
            super(1);
         }
      }
      q0.f_2 semanticsModifier = androidx.compose.material3.k_2.s0(constraintModifier, false, new MeasurerSemantics());
      // Header content: optional close button at the top start, icon below it
      final class ConstraintContent extends eg0.k_2 implements dg0.p_2 {
         @Override
         public final Object invoke(Object composerArg, Object changedArg) {
            f0.h_2 composer = (f0.h_2) composerArg;
            int flags = ((Number) changedArg).intValue() & 11;
            int notChanged = 2;
            if ((flags ^ 2) == 0 && composer.u()) {
               composer.A();
            } else {
               Objects.requireNonNull(mConstraintsSet);
               // d() runs at the start of every pass, before refs are fetched.
               mConstraintsSet.d();
               i2.l_2 constraintScope = mConstraintsSet;
               // scopeFlags is always 8. 8 & 14 is nonzero and 8 & 91 is 8, never 18, so this
               // branch is never bypassed and changed() is never called.
               int scopeFlags = 0 >> 3 & 112 | 8;
               if ((((scopeFlags & 14) == 0 ? scopeFlags | (composer.changed(constraintScope) ? 4 : notChanged) : scopeFlags) & 91) == 18 && composer.u()) {
                  composer.A();
               } else {
                  i2.l_2.b_2 refs = constraintScope.c();
                  i2.e_2 closeRef = refs.a();
                  i2.e_2 iconRef = refs.b();
                  composer.e(1447146135);
                  if (onClose != null) {
                     q0.f_2 closeModifier = constraintScope.a(q0.f_2.a_2.x, closeRef, ConstrainStartTop.INSTANCE);
                     float closeSize = 20;
                     e2.e_2.a_2 closeDpCompanion = e2.e_2.y;
                     // closeSize 20 feeds both the d0 argument and the l size.
                     q0.f_2 sizedCloseModifier = u1_2.l(androidx.activity.q_2.d0(closeModifier, 0.0F, closeSize, 0.0F, 0.0F, 13), closeSize);
                     composer.e(-492369756);
                     Object rememberedSource = composer.g();
                     Object interactionSource = rememberedSource == f0.h_2.a_2.b ? o0_2.w(composer) : rememberedSource;
                     composer.M();
                     u.l_2 closeInteractionSource = (u.l_2) interactionSource;
                     n1_2 indication = d0.q_2.a(0.0F, composer, 0, 7);
                     String clickLabel = androidx.compose.material3.k_2.z0(2132017167, composer);
                     Objects.requireNonNull(o1.g_2.b);
                     o1.g_2.a_2 roleCompanion = o1.g_2.b;
                     q0.f_2 clickableModifier = s.s_2.c(sizedCloseModifier, closeInteractionSource, indication, false, clickLabel, new o1.g_2(0), onClose, 4);
                     b1_2.a(n1.d_2.a(2131231197, composer), androidx.compose.material3.k_2.z0(2132017618, composer), clickableModifier,
                           0L, composer, 8, 8);
                  }

                  composer.M();
                  q0.f_2.a_2 iconBase = q0.f_2.a_2.x;
                  e2.e_2.a_2 iconDpCompanion = e2.e_2.y;
                  // The icon gets 30 in the same d0 position the close button uses for 20, and 48
                  // for u1_2.i.
                  q0.f_2 iconModifier = u1_2.i(constraintScope.a(androidx.activity.q_2.d0(iconBase, 0.0F, 30, 0.0F, 0.0F, 13), iconRef, ConstrainStartTopBottom.INSTANCE),
                        48);
                  Objects.requireNonNull(i1.f_2.a);
                  f_2$a_2$a contentScale = i1.f_2.a_2.c;
                  m1_2.a(iconPainter, null, iconModifier, null, contentScale, 0.0F, null, composer, 24632, 104);
               }

               Objects.requireNonNull(mConstraintsSet);
            }

            return rf0.o_2.a;
         }

         public ConstraintContent() {
            super(2);
         }
      }
      v_2.a(semanticsModifier, (dg0.p_2) m0.c_2.a($composer2, -819894182, new ConstraintContent()), constraintPolicy, $composer2, 48, 0);
      $composer2.M();
      q0.f_2 scrollModifier = x2_2.b(androidx.activity.q_2.b0(modifier, horizontalPadding, 0.0F, 2), scrollState);
      eg0.j_2.g(scrollModifier, "<this>");
      // The constant 1.0 always passes this check. The message states the rule that a weight must
      // be above zero.
      if ((1.0F > 0.0 ? 1 : 0) == 0) {
         String message = "invalid weight 1.0; must be greater than zero".toString();
         throw new IllegalArgumentException(message);
      }

      z1_2$a inspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
      z1_2$a weightInspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
      q0.f_2 weightModifier = scrollModifier.N(new y0_2(1.0F, false, weightInspectorInfo));
      h0_2 bodyPolicy = androidx.activity.p_2.l($composer2, -483455358, verticalArrangement, horizontalAlignment, $composer2, -1323940314);
      e2.c_2 bodyDensity = (e2.c_2) $composer2.B(localDensity);
      e2.m_2 bodyLayoutDirection = (e2.m_2) $composer2.B(localLayoutDirection);
      d3_2 bodyViewConfiguration = (d3_2) $composer2.B(localViewConfiguration);
      dg0.q_2<z1_2<k1.g_2>, f0.h_2, Integer, rf0.o_2> bodyUpdate = v_2.b(weightModifier);
      if (!($composer2.w() instanceof f0.d_2)) {
         androidx.appcompat.widget.n_2.V();
         throw null;
      }

      $composer2.t();
      if ($composer2.n()) {
         $composer2.f(constructor);
      } else {
         $composer2.G();
      }

      z1_2 bodySkippable = t_2.g($composer2, $composer2, bodyPolicy, setMeasurePolicy, $composer2, bodyDensity, setDensity, $composer2, bodyLayoutDirection, setLayoutDirection, $composer2, bodyViewConfiguration, setViewConfiguration, $composer2);
      Integer bodyZero = 0;
      ((m0.b_2) (Object) bodyUpdate).invoke(bodySkippable, $composer2, bodyZero);
      $composer2.e(2058660585);
      q0.f_2 titleModifier = androidx.activity.q_2.d0(modifier, 0.0F, horizontalPadding, 0.0F, 0.0F, 13);
      long titleSize = e1_2.B(18);
      v1.u_2 fontFamily = Fonts.fontFamily;
      Objects.requireNonNull(g0_2.y);
      g0_2 titleWeight = g0_2.F;
      Objects.requireNonNull(b2.h_2.b);
      int textAlign = b2.h_2.e;
      // $changed >> 3 & 14 moves titleText's slot (bits 4-6) into the first slot of b5_2.b.
      b5_2.b(titleText, titleModifier, n1.b_2.a(2131100370, $composer2), titleSize, null, titleWeight, fontFamily, 0L, null, new b2.h_2(textAlign), 0L, 0, false, 0,
            0, null, null, $composer2, $changed >> 3 & 14 | 1772592, 0, 130448);
      $composer2.e(-1649811344);
      if (subTitle != null) {
         q0.f_2 subTitleModifier = androidx.activity.q_2.d0(modifier, 0.0F, 4, 0.0F, 0.0F, 13);
         long subTitleSize = e1_2.B(16);
         // $changed >> 6 & 14 moves subTitleText's slot (bits 7-9) into the first slot the same
         // way.
         b5_2.b(subTitle, subTitleModifier, n1.b_2.a(2131099744, $composer2), subTitleSize, null, null, fontFamily, 0L, null, new b2.h_2(textAlign), 0L, 0, false, 0,
               0, null, null, $composer2, $changed >> 6 & 14 | 1575984, 0, 130480);
      }

      $composer2.M();
      $composer2.M();
      $composer2.N();
      $composer2.M();
      $composer2.M();
      q0.f_2 footerModifier;
      if ((Boolean) bottomShadow.getValue()) {
         q0.f_2 footerShadowModifier = androidx.appcompat.widget.n_2.p(modifier, 0.0F, 0.0F, 10, 2, 39);
         float footerCornerRadius = 6;
         footerModifier = androidx.appcompat.widget.n_2.s(footerShadowModifier, backgroundColor, ((z.g_2) null).b(0.0F, 0.0F, footerCornerRadius, footerCornerRadius, 3));
      } else {
         footerModifier = modifier;
      }

      q0.f_2 paddedFooterModifier = androidx.activity.q_2.b0(footerModifier, horizontalPadding, 0.0F, 2);
      float verticalPadding = 30;
      // The last value is 12 when a second button exists and 30 otherwise.
      q0.f_2 buttonsModifier = androidx.activity.q_2.d0(paddedFooterModifier, 0.0F, verticalPadding, 0.0F, button != null ? 12 : verticalPadding, 5);
      int shiftedChanged = $changed >> 6;
      // From $changed >> 6, & 112 keeps blueButtonEntity's slot (bits 10-12 to 4-6). & 896 keeps
      // buttonEntity's slot (bits 13-15 to 7-9).
      ButtonsKt.ButtonGroup(buttonsModifier, blueButtonEntity, button, $composer2, shiftedChanged & 112 | shiftedChanged & 896, 0);
      $composer2.M();
      $composer2.N();
      $composer2.M();
      $composer2.M();
      x1_2 restartScope = $composer2.x();
      if (restartScope != null) {
         final class RestartGroup extends eg0.k_2 implements dg0.p_2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               f0.h_2 composer = (f0.h_2) composerArg;
               ((Number) changedArg).intValue();
               // subTitle, button and onClose already hold their defaults, and the same $default
               // reapplies them.
               BannerComponentsKt.HeaderRow(iconPainter, titleText, subTitle, blueButtonEntity, button, onClose, composer, $changed | 1, $default);
               return rf0.o_2.a;
            }

            public RestartGroup() {
               super(2);
            }
         }
         restartScope.a(new RestartGroup());
      }

   }
}
