/*
 * Builds Jetpack Compose pieces for a list of answers and an options bar below it. showAnswers
 * walks the answer list in order and emits one control per answer. An answer tagged "phone_number"
 * gets titleButton, an answer with a null or empty icon gets AnswerCardKt.answerCard, and any
 * other answer gets answerItem. Each control gets a cached callback that reports the answer's
 * zero-based index. optionsBar shows either emptyState, whose tap reports DoctorEvent.BackClicked,
 * or infoMessage, followed by a link that reports DoctorEvent.RefreshClicked through the same
 * handler. Every function opens a restart group on the passed Composer, emits its layout nodes
 * (skipping them when its checks allow), closes the group and, when the runtime returns a scope,
 * registers a lambda that calls the function again with the same arguments.
 */
package app.answers;

import androidx.compose.ui.unit.TextUnitType;
import app.common.LayoutGroups;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.parcel.LayoutNodes;

import androidx.compose.material.TextKt;

import com.renletix.obnetec.R;
import components.AnswerCardKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.galmelio.ContentItem;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import androidx.compose.foundation.ImageKt;

import kotlin.collections.CollectionsKt;

import app.menu3.BottomNavItems;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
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
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static composable functions. Each takes the caller's Composer and an int of change
 * bits after its own arguments. Functions with optional arguments also take a default mask in
 * which bit 1<<n marks argument n as omitted: 1 for the first, 2 for the second, 4 for the third.
 */
public final class AnswerComponentsKt {
    /**
     * Emits a column holding one clickable control per answer, in list order. A tap calls
     * onAnswerClick with the zero-based position of that answer in answers, not with the answer
     * object. When the handler is omitted or null, every tap is a no-op. An empty list yields an
     * empty column.
     */
    public static final void showAnswers(Modifier modifier, List<ContentItem.Answer> answers,
            Function1<? super Integer, Unit> onAnswerClick, Composer parentComposer, int changedFlags, int defaultFlags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answers, "answers");
        // Opens the restart group that is closed by endRestartGroup at the end of this method.
        // Every replaceable group and node opened in between must be closed in reverse order, or
        // the composer's slot table falls out of step.
        Composer composer = parentComposer.startRestartGroup(1184629272);
        Modifier columnModifier;
        // Bit 1 of defaultFlags marks modifier as omitted. The empty Modifier.Companion is then
        // used, so the column carries no size, padding or background of its own.
        if ((defaultFlags & 1) != 0) {
            columnModifier = Modifier.Companion;
        } else {
            columnModifier = modifier;
        }
        Function1 clickHandler;
        // Bit 4 of defaultFlags marks the third argument, the click handler, as omitted. It then
        // becomes null, and each click lambda below checks for null before calling it.
        if ((defaultFlags & 4) != 0) {
            clickHandler = null;
        } else {
            clickHandler = onAnswerClick;
        }
        Object composerMarker = ComposerKt.isTraceInProgress();
        // Keeps only the change bits of the first argument slot (mask 0xe, bits 1 to 3). These are
        // the bits the modifier's change state occupies.
        int ownFlags = changedFlags & 0xe;
        composer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Objects.requireNonNull(Alignment.Companion);
        // Children stack from the top and align to the start edge. Because Alignment.Start follows
        // the layout direction read below, the start edge is the right side in a right-to-left
        // locale.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from the composition locals in
        // scope. The node therefore follows whatever the enclosing tree provides rather than fixed
        // values.
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Objects.requireNonNull(ComposeUiNode.Companion);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(columnModifier);
        // Worked through with the largest possible ownFlags of 0xe: 0xe<<3 is 0x70, masking keeps
        // 0x70, 0x70<<9 is 0xE000, and 0xE000 & 0x1c00 is 0. columnFlags therefore comes out as 6,
        // and the materializer flags derived from it are 6>>3 & 0x70, which is 0.
        int columnFlags = (ownFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        // The layout node can only be attached through an Applier. invalidApplier reports the
        // mismatch, and throw null keeps this branch from ever falling through to node creation.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On first composition getInserting is true, so a fresh layout node is built from
        // ComposeUiNode's constructor. On a recomposition the node already at this position is
        // reused instead.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        // The measure policy, density, layout direction and view configuration are pushed onto the
        // node after it is created or reused. Only then is the modifier materialized onto it.
        compose.Updaters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        compose.Updaters.set(composer, density, ComposeUiNode.Companion.getSetDensity());
        compose.Updaters.set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
        SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
        // Passes the flags derived above to the modifier materializer. By the trace above, this
        // value is 0.
        Integer materializerFlags = columnFlags >> 3 & 0x70;
        ((ComposableLambdaImpl) (Object) materializer).invoke(updater, composer, materializerFlags);
        // All per-answer children are emitted inside this content group, and the group is closed
        // together with the column after the loop.
        composer.startReplaceableGroup(2058660585);
        if (((ownFlags >> 6 & 0x70 | 6) & 0x51) != 16 || !composer.getSkipping()) {
            // The index is kept by hand next to the iterator, so each callback can capture the
            // answer's position.
            Iterator<ContentItem.Answer> iterator = answers.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index only goes negative if it wraps past Integer.MAX_VALUE. Kotlin's
                // throwIndexOverflow then throws instead of handing out a negative position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ContentItem.Answer answer = (ContentItem.Answer) item;
                Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                // Spacing between answers: the first item has no top padding and each later item
                // gets 20. The last item also gets a bottom padding of 20. For three answers this
                // gives (top, bottom) of (0,0), (20,0) and (20,20). A single answer is both first
                // and last, so it gets (0,20).
                float topPadding = index == 0 ? (float) 0 : 20;
                Dp.Companion dpCompanion = Dp.Companion;
                int size = answers.size();
                // noIcon starts at 1 (no icon) and is cleared to 0 only for a non-null, non-empty
                // icon string.
                int noIcon = 1;
                Modifier itemModifier = compose.ValueClassCalls.padding(fillModifier, 0.0F, topPadding, 0.0F,
                        index == size - 1 ? (float) 20 : 0, 5);
                // Phone answers get a plain button, answers without an icon a card, the rest an icon button
                if (kotlin.jvm.internal.Intrinsics.areEqual(answer.tag, "phone_number")) {
                    // Intrinsics.areEqual tolerates a null tag, which simply falls through to the
                    // other branches. titleButton takes no modifier, so the spacing computed in
                    // itemModifier is not applied to phone answers. Each of the three branches has
                    // its own group key, so an answer that changes branch replaces its group
                    // contents rather than reusing mismatched slots.
                    composer.startReplaceableGroup(2036680990);
                    String title = answer.text;
                    Integer key = index;
                    composer.startReplaceableGroup(511388516);
                    // Both keys are checked with composer.changed before they are combined with a
                    // non-short-circuit |. Each changed call reads its own slot, and with || the
                    // second call could be skipped, which would shift every later slot read.
                    boolean handlerChanged = composer.changed(clickHandler);
                    boolean shouldUpdate = composer.changed(key) | handlerChanged;
                    Object callback = composer.rememberedValue();
                    // The callback is built once and cached in the composer. It is replaced only
                    // on a key or handler change, or when the stored slot holds the Composer.Companion.getEmpty()
                    // marker.
                    if (shouldUpdate || callback == Composer.Companion.getEmpty()) {
                        Function1 handler = clickHandler;
                        // handler and position are copied into locals so the local class captures
                        // this pass's values. For the third answer in the list, position is 2, and
                        // that value is what the handler receives on a tap.
                        int position = index;
                        final class PhoneAnswerClick extends Lambda implements kotlin.jvm.functions.Function0 {
                            @Override
                            public final Object invoke() {
                                Function1<Integer, Unit> listener = handler;
                                // A null handler is allowed here and makes the tap do nothing. The
                                // lambda still returns Unit, as Function0 requires.
                                if (listener != null) {
                                    listener.invoke(position);
                                }
                                return Unit.INSTANCE;
                            }

                            public PhoneAnswerClick() {
                                super(0);
                            }
                        }
                        callback = new PhoneAnswerClick();
                        composer.updateRememberedValue(callback);
                    }
                    composer.endReplaceableGroup();
                    // Change bits of 0 tell titleButton to compare title and callback itself
                    // through composer.changed.
                    titleButton(title, (kotlin.jvm.functions.Function0) callback, composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    String icon = answer.icon;
                    // An icon that is null or empty keeps noIcon at 1, which routes the answer to
                    // the card. Any non-empty icon string, recognised or not, routes it to
                    // answerItem.
                    if (icon != null && icon.length() != 0) {
                        noIcon = 0;
                    }
                    // Answers without an icon go to the card, which receives itemModifier and
                    // therefore the list spacing.
                    if (noIcon != 0) {
                        composer.startReplaceableGroup(2036681161);
                        String title = answer.text;
                        String subtitle = answer.subText;
                        Integer key = index;
                        composer.startReplaceableGroup(511388516);
                        boolean handlerChanged = composer.changed(clickHandler);
                        boolean shouldUpdate = composer.changed(key) | handlerChanged;
                        Object callback = composer.rememberedValue();
                        // The same caching rule as the phone branch applies, keyed on the index
                        // and the handler. The callback built here is a separate slot from the
                        // phone branch's, because it sits under a different group key.
                        if (shouldUpdate || callback == Composer.Companion.getEmpty()) {
                            Function1 handler = clickHandler;
                            int position = index;
                            final class TextAnswerClick extends Lambda implements kotlin.jvm.functions.Function0 {
                                @Override
                                public final Object invoke() {
                                    Function1<Integer, Unit> listener = handler;
                                    if (listener != null) {
                                        listener.invoke(position);
                                    }
                                    return Unit.INSTANCE;
                                }

                                public TextAnswerClick() {
                                    super(0);
                                }
                            }
                            callback = new TextAnswerClick();
                            composer.updateRememberedValue(callback);
                        }
                        composer.endReplaceableGroup();
                        // Passes the answer's text and subText unchanged, together with the cached
                        // callback. The trailing zeros give the card no change bits and no omitted
                        // arguments.
                        AnswerCardKt.answerCard(itemModifier, title, subtitle, (kotlin.jvm.functions.Function0) callback, composer, 0, 0);
                        composer.endReplaceableGroup();
                    } else {
                        // Group for answers with a non-empty icon, which are drawn by answerItem.
                        composer.startReplaceableGroup(2036681439);
                        Integer key = index;
                        composer.startReplaceableGroup(511388516);
                        boolean handlerChanged = composer.changed(clickHandler);
                        boolean shouldUpdate = composer.changed(key) | handlerChanged;
                        Object callback = composer.rememberedValue();
                        if (shouldUpdate || callback == Composer.Companion.getEmpty()) {
                            Function1 handler = clickHandler;
                            int position = index;
                            final class ChoiceAnswerClick extends Lambda implements kotlin.jvm.functions.Function0 {
                                @Override
                                public final Object invoke() {
                                    Function1<Integer, Unit> listener = handler;
                                    if (listener != null) {
                                        listener.invoke(position);
                                    }
                                    return Unit.INSTANCE;
                                }

                                public ChoiceAnswerClick() {
                                    super(0);
                                }
                            }
                            // The new callback is stored in the slot it was read from, so later
                            // recompositions with the same index and handler get back this same
                            // instance.
                            callback = new ChoiceAnswerClick();
                            composer.updateRememberedValue(callback);
                        }
                        composer.endReplaceableGroup();
                        // Only answers with a non-empty icon reach answerItem, although answerItem
                        // itself draws the icon only when content.icon resolves through AnswerIconsKt.iconRes.
                        answerItem(itemModifier, answer, (kotlin.jvm.functions.Function0) callback, composer, 64, 0);
                        // Closes the icon-answer branch group opened under key 2036681439.
                        composer.endReplaceableGroup();
                    }
                }
                // The index is advanced only after the branch has run, so every callback created
                // for this answer captured its own position.
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Closes the column. It stands in for the closing calls made by hand for the box in
        // optionsBar: the content group, the node and the two layout groups.
        LayoutGroups.endLayout(composer);
        Object endMarker = ComposerKt.isTraceInProgress();
        // endRestartGroup returns a scope only when the runtime may need to recompose this group
        // by itself. In that case the lambda registered below redraws it without the parent.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved modifier and handler, while answers is
            // captured directly. defaultFlags is handed back unchanged, so omitted arguments
            // resolve to the same defaults again.
            Modifier restartModifier = columnModifier;
            Function1 restartHandler = clickHandler;
            final class ShowAnswersRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) flagsArg).intValue();
                    // Calls showAnswers again with bit 0 of changedFlags set. The restart flags
                    // argument is read and dropped.
                    AnswerComponentsKt.showAnswers(restartModifier, answers, restartHandler, restartComposer,
                            changedFlags | 1, defaultFlags);
                    return Unit.INSTANCE;
                }

                public ShowAnswersRestart() {
                    super(2);
                }
            }
            scope.updateScope(new ShowAnswersRestart());
        }
    }

    /**
     * Emits a full-width white button whose row shows a fixed icon followed by the centered title
     * in 14 sp text. onClick is passed straight to the Button, so a tap runs it with no arguments.
     */
    public static final void titleButton(String title, kotlin.jvm.functions.Function0<Unit> onClick, Composer parentComposer, int changedFlags) {
        int flags = changedFlags;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer = parentComposer.startRestartGroup(1241769466);
        // Sets the title's change bits only when the caller left them open (slot 0xe is 0): 4 if
        // the title differs from the remembered one, 2 if it is the same. The onClick slot below
        // works the same way with 32 and 16.
        if ((changedFlags & 0xe) == 0) {
            flags = (composer.changed(title) ? 4 : 2) | changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            flags |= composer.changed(onClick) ? 32 : 16;
        }
        // 0x5b keeps bit 0, both title bits and both onClick bits. With an unchanged title (2) and
        // an unchanged onClick (16), flags is 18 and the group is skipped if the composer allows
        // it. A changed title gives 4 + 16 = 20, which masks to 16, so the button is recomposed.
        if ((flags & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composerMarker = ComposerKt.isTraceInProgress();
            Modifier buttonModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Only the background color is set here, to the white color resource. The helper's
            // trailing arguments leave the other button colors at their defaults.
            ButtonColors colors = compose.ValueClassCalls.buttonColors(ColorResources_androidKt.colorResource(R.color.white, composer, 0), composer, 32768, 14);
            float padding = 10;
            Dp.Companion dpCompanion = Dp.Companion;
            // The content padding is 10 on every side between the button edge and its row.
            PaddingValues contentPadding = compose.ValueClassCalls.paddingValues(padding);
            // Rounded corners with a corner value of 6.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(6);
            // Copies the flags so the content lambda can pass the title's change bits on to the
            // Text call.
            int titleFlags = flags;
            // Button content. Button calls it with a RowScope receiver, its own Composer and
            // change flags, and this content builds a further row inside.
            final class TitleButtonContent extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer innerComposer = (Composer) composerArg;
                    int innerFlags = ((Number) flagsArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    // 0x51 keeps bit 0 and bits 4 and 6. Exactly 16 means the RowScope is marked
                    // unchanged and nothing is forced, so the content can be skipped when the
                    // composer allows it.
                    if ((innerFlags & 0x51) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        Object innerMarker = ComposerKt.isTraceInProgress();
                        Objects.requireNonNull(Alignment.Companion);
                        BiasAlignment.Vertical verticalAlignment = ((BiasAlignment.Vertical) Alignment.Companion.getCenterVertically());
                        String text = title;
                        int textFlags = titleFlags;
                        innerComposer.startReplaceableGroup(693286680);
                        Modifier.Companion companion = Modifier.Companion;
                        Arrangement arrangement = Arrangement.INSTANCE;
                        // The row packs the icon and title from the start edge and centers them
                        // vertically.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        Density density = innerComposer.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection layoutDirection = innerComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration viewConfiguration = innerComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        Objects.requireNonNull(ComposeUiNode.Companion);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // The companion modifier is materialized, so the inner row adds no
                        // modifiers of its own.
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(companion);
                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(nodeFactory);
                        } else {
                            innerComposer.useNode();
                        }
                        innerComposer.disableReusing();
                        compose.Updaters.set(innerComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        compose.Updaters.set(innerComposer, density, ComposeUiNode.Companion.getSetDensity());
                        compose.Updaters.set(innerComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                        SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(innerComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(),
                                innerComposer);
                        Integer materializerFlags = 0;
                        ((ComposableLambdaImpl) (Object) materializer).invoke(updater, innerComposer, materializerFlags);
                        innerComposer.startReplaceableGroup(2058660585);
                        Dp.Companion innerDpCompanion = Dp.Companion;
                        // The icon is 20 in size, and the 10 in the end slot of padding separates
                        // it from the title. Change bits 70 with no omitted arguments keep
                        // answerIcon from taking its skip path.
                        AnswerComponentsKt.answerIcon(
                                compose.ValueClassCalls.size(compose.ValueClassCalls.padding(companion, 0.0F, 0.0F, 10, 0.0F, 11), 20),
                                PainterResources_androidKt.painterResource(R.drawable.ic_answer_components_painter, innerComposer, 0), innerComposer, 70, 0);
                        // BottomNavItems.items is used as the font family here and in every other
                        // text style in this class.
                        FontFamily fontFamily = BottomNavItems.items;
                        Objects.requireNonNull(FontWeight.Companion);
                        FontWeight fontWeight = FontWeight.Companion.getNormal();
                        long fontSize = TextUnitKt.getSp(14);
                        long textColor = ColorResources_androidKt.colorResource(R.color.yale_blue, innerComposer, 0);
                        Objects.requireNonNull(TextAlign.Companion);
                        int textAlign = compose.ValueClassCalls.ALIGN_CENTER;
                        // Only the first argument (the title) and the style at position 16 are
                        // given, and the mask 65534 leaves positions 1 to 15 at their defaults.
                        // textFlags & 0xe forwards the title's change bits, since the title is the
                        // first argument of both calls.
                        compose.ValueClassCalls.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                compose.ValueClassCalls.textStyle(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null,
                                        null, 0L, null, null, compose.ValueClassCalls.textAlign(textAlign), null, 0L, null, null, null, null,
                                        null, 4177880),
                                innerComposer, textFlags & 0xe, 0, 65534);
                        LayoutGroups.endLayout(innerComposer);
                    }
                    return Unit.INSTANCE;
                }

                public TitleButtonContent() {
                    super(3);
                }
            }
            // flags >> 3 & 0xe moves onClick's change bits from bits 4–5 into Button's first slot,
            // so an unchanged onClick (16) becomes 2. The default mask 76 leaves enabled,
            // interactionSource and border at their Button defaults, while shape, colors and
            // contentPadding are passed in.
            ButtonKt.Button(onClick, buttonModifier, false, null, null, shape, null, colors, contentPadding,
                    (Function3) ComposableLambdaKt.composableLambda(composer, 641897482, true, new TitleButtonContent()), composer,
                    flags >> 3 & 0xe | 0x36006030, 76);
        }
        // The restart lambda is registered only when the runtime asks for it.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class TitleButtonRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) flagsArg).intValue();
                    // Reinvokes titleButton with the same title and onClick and with bit 0 of
                    // changedFlags set.
                    AnswerComponentsKt.titleButton(title, onClick, restartComposer, changedFlags | 1);
                    return Unit.INSTANCE;
                }

                public TitleButtonRestart() {
                    super(2);
                }
            }
            scope.updateScope(new TitleButtonRestart());
        }
    }

    /**
     * optionsBar stacks a box, padded 20, with either the back button (showButton true) or the
     * info message, and below it a refresh link. Both clicks go through the same handler with
     * different DoctorEvent values.
     */
    public static final void optionsBar(Modifier modifier, boolean showButton, Function1<? super DoctorEvent, Unit> onAction,
            Composer parentComposer, int changedFlags, int defaultFlags) {
        // flags collects per-argument change bits in three-bit slots: 0xe for modifier, 0x70 for
        // showButton and 0x380 for onAction.
        int flags = changedFlags;
        Composer composer = parentComposer.startRestartGroup(-1270484816);
        // An omitted argument puts 6 in its slot, and the skip mask reduces 6 to 2, the
        // "unchanged" value. An omitted modifier is therefore never a reason to recompose.
        int modifierDefault = defaultFlags & 1;
        Modifier barModifier;
        if (modifierDefault != 0) {
            flags = changedFlags | 6;
            barModifier = modifier;
        } else if ((changedFlags & 0xe) == 0) {
            barModifier = modifier;
            flags = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            barModifier = modifier;
        }
        int showButtonDefault = defaultFlags & 2;
        if (showButtonDefault != 0) {
            // For an omitted showButton, 0x30 masks down to 16, its "unchanged" value.
            flags |= 0x30;
        } else if ((changedFlags & 0x70) == 0) {
            flags |= composer.changed(showButton) ? 32 : 16;
        }
        int actionDefault = defaultFlags & 4;
        Function1 actionHandler;
        if (actionDefault != 0) {
            // For an omitted onAction, 0x180 masks down to 128, its "unchanged" value.
            flags |= 0x180;
            actionHandler = onAction;
        } else if ((changedFlags & 0x380) == 0) {
            actionHandler = onAction;
            flags |= composer.changed(onAction) ? 256 : 128;
        } else {
            actionHandler = onAction;
        }
        // 146 is 2 + 16 + 128, meaning all three arguments are unchanged and nothing is forced, so
        // the whole bar is skipped when the composer allows it. A call with every argument omitted
        // reaches 146 through the defaults above.
        if ((flags & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are substituted only on the composing path: the empty modifier, showButton
            // true and a null handler. The restart lambda passes defaultFlags again, so the same
            // substitutions happen on every restart.
            if (modifierDefault != 0) {
                barModifier = Modifier.Companion;
            }
            if (showButtonDefault != 0) {
                showButton = true;
            }
            if (actionDefault != 0) {
                actionHandler = null;
            }
            Object composerMarker = ComposerKt.isTraceInProgress();
            Objects.requireNonNull(Alignment.Companion);
            // The outer column centers the box and the link horizontally.
            BiasAlignment.Horizontal horizontalAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion companion = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The composition locals are kept in variables so the inner box can read them again
            // without looking them up a second time.
            ProvidableCompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composer.consume(densityLocal);
            ProvidableCompositionLocal layoutDirectionLocal = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
            ProvidableCompositionLocal viewConfigurationLocal = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(viewConfigurationLocal);
            Objects.requireNonNull(ComposeUiNode.Companion);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer = LayoutKt.materializerOf(companion);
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
            composer.disableReusing();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            compose.Updaters.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            compose.Updaters.set(composer, density, setDensity);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            compose.Updaters.set(composer, layoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            SkippableUpdater columnUpdater = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer);
            Integer columnFlags = 0;
            ((ComposableLambdaImpl) (Object) columnMaterializer).invoke(columnUpdater, composer, columnFlags);
            composer.startReplaceableGroup(2058660585);
            Dp.Companion dpCompanion = Dp.Companion;
            // barModifier is applied to the box, not the column, so the caller's modifier shapes
            // only the top area. The 20 is passed in the top slot.
            Modifier boxModifier = compose.ValueClassCalls.padding(barModifier, 0.0F, 20, 0.0F, 0.0F, 13);
            BiasAlignment boxAlignment = ((BiasAlignment) Alignment.Companion.getCenter());
            composer.startReplaceableGroup(733328855);
            // The box centers its child, and false leaves child minimum constraints unpropagated.
            // The policy is remembered, so the same instance is reused while the alignment stays
            // the same.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density boxDensity = (Density) composer.consume(densityLocal);
            LayoutDirection boxLayoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
            ViewConfiguration boxViewConfiguration = (ViewConfiguration) composer.consume(viewConfigurationLocal);
            // The box materializes the padded modifier built from barModifier.
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = LayoutKt.materializerOf(boxModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // The box node is built from the same ComposeUiNode constructor as the column.
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Receives the box's measure policy, density, layout direction and view configuration,
            // each next to the setter the column used for it, and returns the updater for the
            // materializer.
            SkippableUpdater boxUpdater = LayoutNodes.setProperties(composer, composer, boxPolicy, setMeasurePolicy, composer, boxDensity, setDensity,
                    composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration,
                    setViewConfiguration, composer);
            Integer boxFlags = 0;
            ((ComposableLambdaImpl) (Object) boxMaterializer).invoke(boxUpdater, composer, boxFlags);
            composer.startReplaceableGroup(2058660585);
            // The two branches use distinct group keys, so flipping showButton swaps the box
            // content cleanly.
            if (showButton) {
                composer.startReplaceableGroup(-1551476680);
                // This single-key remember group is keyed only on the handler, because BackClicked
                // carries no position.
                composer.startReplaceableGroup(1157296644);
                boolean handlerChanged = composer.changed(actionHandler);
                Object callback = composer.rememberedValue();
                if (handlerChanged || callback == Composer.Companion.getEmpty()) {
                    Function1 handler = actionHandler;
                    final class BackClick extends Lambda implements kotlin.jvm.functions.Function0 {
                        @Override
                        public final Object invoke() {
                            Function1<DoctorEvent, Unit> listener = handler;
                            if (listener != null) {
                                listener.invoke(DoctorEvent.BackClicked.INSTANCE);
                            }
                            return Unit.INSTANCE;
                        }

                        public BackClick() {
                            super(0);
                        }
                    }
                    callback = new BackClick();
                    composer.updateRememberedValue(callback);
                }
                composer.endReplaceableGroup();
                // Change bits of 0 make emptyState compare the cached callback with
                // composer.changed itself.
                emptyState((kotlin.jvm.functions.Function0) callback, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1551476580);
                // infoMessage takes no arguments, so 0 here lets it skip whenever the composer is
                // skipping.
                infoMessage(composer, 0);
                composer.endReplaceableGroup();
            }
            // The box is closed by hand in reverse order of opening: the content group, the node,
            // group -1323940314 and then box group 733328855.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The refresh callback has its own remembered slot, keyed on the handler. Because it
            // sits outside the box, it is read on both branches.
            composer.startReplaceableGroup(1157296644);
            boolean handlerChanged = composer.changed(actionHandler);
            Object callback = composer.rememberedValue();
            if (handlerChanged || callback == Composer.Companion.getEmpty()) {
                Function1 handler = actionHandler;
                // The refresh tap goes through the same handler as the back tap, with
                // DoctorEvent.RefreshClicked.
                final class RefreshClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    @Override
                    public final Object invoke() {
                        Function1<DoctorEvent, Unit> listener = handler;
                        if (listener != null) {
                            listener.invoke(DoctorEvent.RefreshClicked.INSTANCE);
                        }
                        return Unit.INSTANCE;
                    }

                    public RefreshClick() {
                        super(0);
                    }
                }
                callback = new RefreshClick();
                composer.updateRememberedValue(callback);
            }
            composer.endReplaceableGroup();
            // The link label is a fixed literal rather than a string resource. The default mask 1
            // leaves LinkText's first argument at its default, with null passed in its place.
            LinkComposablesKt.LinkText(null, "לשעות פעילות הצ׳ט", (kotlin.jvm.functions.Function0) callback, composer, 48, 1);
            LayoutGroups.endLayout(composer);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the values resolved on this pass. On the skip path these
            // are the arguments exactly as passed.
            Modifier restartModifier = barModifier;
            boolean restartShowButton = showButton;
            Function1 restartHandler = actionHandler;
            final class OptionsBarRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) flagsArg).intValue();
                    // Calls optionsBar again with the original defaultFlags and with bit 0 of
                    // changedFlags set.
                    AnswerComponentsKt.optionsBar(restartModifier, restartShowButton, restartHandler, restartComposer,
                            changedFlags | 1, defaultFlags);
                    return Unit.INSTANCE;
                }

                public OptionsBarRestart() {
                    super(2);
                }
            }
            scope.updateScope(new OptionsBarRestart());
        }
    }

    /**
     * Emits a horizontally centered column holding the fallback icon above a 16 sp text from a
     * string resource.
     */
    public static final void infoMessage(Composer parentComposer, int changedFlags) {
        Composer composer = parentComposer.startRestartGroup(1070207404);
        // infoMessage has no arguments of its own, so any nonzero changedFlags, including bit 0
        // from a restart, forces recomposition.
        if (changedFlags == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composerMarker = ComposerKt.isTraceInProgress();
            Objects.requireNonNull(Alignment.Companion);
            BiasAlignment.Horizontal horizontalAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion companion = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Objects.requireNonNull(ComposeUiNode.Companion);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(companion);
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
            composer.disableReusing();
            compose.Updaters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            compose.Updaters.set(composer, density, ComposeUiNode.Companion.getSetDensity());
            compose.Updaters.set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
            Integer materializerFlags = 0;
            ((ComposableLambdaImpl) (Object) materializer).invoke(updater, composer, materializerFlags);
            composer.startReplaceableGroup(2058660585);
            Dp.Companion dpCompanion = Dp.Companion;
            // Passing null with default mask 2 makes answerIcon treat the painter as omitted and
            // load its fallback drawable. The 10 in the bottom slot spaces the icon from the text.
            // Change bits 6 plus the painter's 0x10 give 22, which masks to 18, so answerIcon may
            // skip.
            answerIcon(compose.ValueClassCalls.padding(companion, 0.0F, 0.0F, 0.0F, 10, 7), null, composer, 6, 2);
            // The message comes from a string resource, so it follows the device locale.
            String message = StringResources_androidKt.stringResource(R.string.answer_components_text_2, composer, 0);
            FontFamily fontFamily = BottomNavItems.items;
            Objects.requireNonNull(FontWeight.Companion);
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            long fontSize = TextUnitKt.getSp(16);
            // The color comes from a color resource, with 16 sp normal-weight text in the shared
            // font family.
            compose.ValueClassCalls.text(message, null, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer, 0), fontSize, null, fontWeight, fontFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
            LayoutGroups.endLayout(composer);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class InfoMessageRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) flagsArg).intValue();
                    AnswerComponentsKt.infoMessage(restartComposer, changedFlags | 1);
                    return Unit.INSTANCE;
                }

                public InfoMessageRestart() {
                    super(2);
                }
            }
            scope.updateScope(new InfoMessageRestart());
        }
    }

    /**
     * Emits a button whose row is filled with a horizontal gradient between two color resources.
     * The row shows the fallback icon and a white, right-aligned, 16 sp text, and a tap runs
     * onClick.
     */
    public static final void emptyState(kotlin.jvm.functions.Function0<Unit> onClick, Composer parentComposer, int changedFlags) {
        int flags = changedFlags;
        Composer composer = parentComposer.startRestartGroup(-1465135897);
        // onClick gets 4 when it differs from the remembered value and 2 when it is the same, and
        // only when the caller left its slot open.
        if ((changedFlags & 0xe) == 0) {
            flags = (composer.changed(onClick) ? 4 : 2) | changedFlags;
        }
        // 0xb keeps bit 0 and onClick's bits 1 and 3. An unchanged onClick gives 2, and the button
        // is skipped if the composer allows it.
        if ((flags & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composerMarker = ComposerKt.isTraceInProgress();
            Brush.Companion brushCompanion = Brush.Companion;
            Color[] gradientColors = new Color[2];
            // The gradient runs from answer_components_start_color to yale_blue in the order of
            // this array.
            long startColor = ColorResources_androidKt.colorResource(R.color.answer_components_start_color, composer, 0);
            gradientColors[0] = compose.ValueClassCalls.color(startColor);
            long endColor = ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0);
            gradientColors[1] = compose.ValueClassCalls.color(endColor);
            // The brush is built here and captured by the content lambda, which draws it as the
            // row background.
            Brush brush = compose.ValueClassCalls.horizontalGradient(CollectionsKt.listOf(gradientColors));
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            Objects.requireNonNull(Color.Companion);
            // The button's own background is transparent, so the visible fill is the row's
            // gradient and the rectangular button shape does not show.
            ButtonColors colors = compose.ValueClassCalls.buttonColors(compose.ValueClassCalls.TRANSPARENT, composer, 32774, 14);
            Dp.Companion dpCompanion = Dp.Companion;
            // Button content: a padded row with a circle-clipped gradient background.
            final class EmptyStateContent extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer innerComposer = (Composer) composerArg;
                    int innerFlags = ((Number) flagsArg).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    if ((innerFlags & 0x51) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        Object innerMarker = ComposerKt.isTraceInProgress();
                        Modifier.Companion companion = Modifier.Companion;
                        // The gradient is drawn in the circle shape at full alpha (1.0).
                        Modifier backgroundModifier = BackgroundKt.background(companion, brush, RoundedCornerShapeKt.getCircleShape(), 1.0F);
                        float padding = 10;
                        Dp.Companion innerDpCompanion = Dp.Companion;
                        // The padding is applied after the background, so the 10 on every side
                        // sits inside the gradient.
                        Modifier rowModifier = compose.ValueClassCalls.padding(backgroundModifier, padding);
                        Objects.requireNonNull(Alignment.Companion);
                        BiasAlignment.Vertical verticalAlignment = ((BiasAlignment.Vertical) Alignment.Companion.getCenterVertically());
                        innerComposer.startReplaceableGroup(693286680);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        Density density = innerComposer.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection layoutDirection = innerComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration viewConfiguration = innerComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        Objects.requireNonNull(ComposeUiNode.Companion);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(rowModifier);
                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(nodeFactory);
                        } else {
                            innerComposer.useNode();
                        }
                        innerComposer.disableReusing();
                        compose.Updaters.set(innerComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        compose.Updaters.set(innerComposer, density, ComposeUiNode.Companion.getSetDensity());
                        compose.Updaters.set(innerComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                        SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(innerComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(),
                                innerComposer);
                        Integer materializerFlags = 0;
                        ((ComposableLambdaImpl) (Object) materializer).invoke(updater, innerComposer, materializerFlags);
                        innerComposer.startReplaceableGroup(2058660585);
                        // Default mask 2 makes the icon the fallback drawable. The 10 in the end
                        // slot separates it from the text.
                        AnswerComponentsKt.answerIcon(compose.ValueClassCalls.padding(companion, 0.0F, 0.0F, padding, 0.0F, 11),
                                null, innerComposer, 6, 2);
                        // The text also gets 10 in the end slot, which keeps it off the row's
                        // trailing edge.
                        Modifier textModifier = compose.ValueClassCalls.padding(companion, 0.0F, 0.0F, padding, 0.0F, 11);
                        String text = StringResources_androidKt.stringResource(R.string.answer_components_text, innerComposer, 0);
                        FontFamily fontFamily = BottomNavItems.items;
                        Objects.requireNonNull(FontWeight.Companion);
                        FontWeight fontWeight = FontWeight.Companion.getMedium();
                        Objects.requireNonNull(TextUnitType.Companion);
                        long letterSpacing = TextUnitKt.getSp(0.0F);
                        long fontSize = TextUnitKt.getSp(16);
                        long textColor = ColorResources_androidKt.colorResource(R.color.white, innerComposer, 0);
                        Objects.requireNonNull(TextAlign.Companion);
                        // TextAlign.Right aligns to the physical right even in a left-to-right
                        // layout, unlike Start or End.
                        int textAlignValue = compose.ValueClassCalls.ALIGN_RIGHT;
                        TextAlign textAlign = compose.ValueClassCalls.textAlign(textAlignValue);
                        compose.ValueClassCalls.text(text, textModifier, textColor, fontSize, null, fontWeight, fontFamily, letterSpacing,
                                null, textAlign, 0L, 0, false, 0, 0, null, null, innerComposer, 1772592, 0, 130320);
                        LayoutGroups.endLayout(innerComposer);
                    }
                    return Unit.INSTANCE;
                }

                public EmptyStateContent() {
                    super(3);
                }
            }
            // flags & 0xe passes onClick's change bits through unchanged, because onClick is the
            // first argument of both functions. The default mask 78 leaves Button's modifier,
            // enabled, interactionSource and border at their defaults.
            ButtonKt.Button(onClick, null, false, null, null, RoundedCornerShapeKt.RoundedCornerShape(0), null, colors, compose.ValueClassCalls.paddingValues(0.0F, 0.0F, 3),
                    (Function3) ComposableLambdaKt.composableLambda(composer, -15465737, true, new EmptyStateContent()), composer,
                    flags & 0xe | 0x36006000, 78);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class EmptyStateRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) flagsArg).intValue();
                    // Reruns emptyState with the same onClick and with bit 0 of changedFlags set.
                    AnswerComponentsKt.emptyState(onClick, restartComposer, changedFlags | 1);
                    return Unit.INSTANCE;
                }

                public EmptyStateRestart() {
                    super(2);
                }
            }
            scope.updateScope(new EmptyStateRestart());
        }
    }

    /**
     * Draws painter as an Image with no content description. When the caller omits painter, it
     * loads a bundled fallback drawable.
     */
    public static final void answerIcon(Modifier modifier, Painter painter, Composer parentComposer, int changedFlags,
            int defaultFlags) {
        Composer composer = parentComposer.startRestartGroup(-94413197);
        int flags;
        // Default bit 1 only marks the modifier slot as static (6). The modifier value itself is
        // not replaced, and every call in this class passes one.
        if ((defaultFlags & 1) != 0) {
            flags = changedFlags | 6;
        } else if ((changedFlags & 0xe) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // For an omitted painter, bit 0x10 marks its slot as unchanged, since the fallback is a
        // fixed resource.
        int painterDefault = defaultFlags & 2;
        if (painterDefault != 0) {
            flags |= 0x10;
        }
        // Skipping is possible only when painter was omitted. From infoMessage, 6 | 0x10 gives 22,
        // which masks to 18, so the icon can skip. A passed painter, as from titleButton, always
        // redraws.
        if (painterDefault == 2 && (flags & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the evaluation of default arguments, so the
            // runtime can tell whether those defaults must be recomputed on restart.
            composer.startDefaults();
            // On a restart call bit 0 of changedFlags is set, and when composer.getDefaultsInvalid() is false the
            // painter argument is kept as passed. The restart lambda hands back the painter that
            // was already resolved, so the fallback icon is not looked up again. The painter slot
            // bits are still cleared so that no stale marker reaches ImageKt.a.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (painterDefault != 0) {
                    flags &= ~0x70;
                }
            } else if (painterDefault != 0) {
                // Falls back to the default icon when no painter is given
                painter = PainterResources_androidKt.painterResource(R.drawable.ic_answer_components_painter_2, composer, 0);
                flags &= ~0x70;
            }
            composer.endDefaults();
            Object composerMarker = ComposerKt.isTraceInProgress();
            // flags << 6 & 0x380 moves the modifier bits into Image's third slot, and 0x38 marks
            // painter and description as static. From flags 6 this gives 0x180 | 0x38 = 0x1B8.
            ImageKt.Image(painter, null, modifier, null, null, 0.0F, null, composer, flags << 6 & 0x380 | 0x38, 120);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the painter as it stands after default resolution.
            Painter restartPainter = painter;
            final class AnswerIconRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) flagsArg).intValue();
                    AnswerComponentsKt.answerIcon(modifier, restartPainter, restartComposer, changedFlags | 1,
                            defaultFlags);
                    return Unit.INSTANCE;
                }

                public AnswerIconRestart() {
                    super(2);
                }
            }
            scope.updateScope(new AnswerIconRestart());
        }
    }

    /**
     * Emits a full-width white button with a 1-wide border and rounded corners. Inside, a centered
     * column shows an optional icon, the answer's text in 18 sp medium, and its subText in 16 sp
     * normal when that is non-empty. There is no skip check, so every call rebuilds the styles and
     * the button.
     */
    public static final void answerItem(Modifier modifier, ContentItem.Answer answer, kotlin.jvm.functions.Function0<Unit> onClick,
            Composer parentComposer, int changedFlags, int defaultFlags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answer, "answer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer = parentComposer.startRestartGroup(-68820042);
        Modifier itemModifier;
        // Bit 1 marks modifier as omitted, and the empty modifier is used instead.
        if ((defaultFlags & 1) != 0) {
            itemModifier = Modifier.Companion;
        } else {
            itemModifier = modifier;
        }
        Object composerMarker = ComposerKt.isTraceInProgress();
        // The same color resource drives both text styles and the border, so all three stay in one
        // shade.
        long textColor = ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0);
        FontFamily fontFamily = BottomNavItems.items;
        Objects.requireNonNull(FontWeight.Companion);
        FontWeight titleWeight = FontWeight.Companion.getMedium();
        Objects.requireNonNull(TextAlign.Companion);
        int textAlign = compose.ValueClassCalls.ALIGN_CENTER;
        // The title uses 18 sp medium weight, centered, in the shared font family.
        long titleSize = TextUnitKt.getSp(18);
        TextStyle titleStyle = compose.ValueClassCalls.textStyle(textColor, titleSize, titleWeight, null, null, fontFamily, null, 0L, null, null,
                null, 0L, null, null, compose.ValueClassCalls.textAlign(textAlign), null, 0L, null, null, null, null, null, 4177880);
        FontWeight subtitleWeight = FontWeight.Companion.getNormal();
        long subtitleSize = TextUnitKt.getSp(16);
        // The subtitle style matches the title except for 16 sp and normal weight.
        TextStyle subtitleStyle = compose.ValueClassCalls.textStyle(textColor, subtitleSize, subtitleWeight, null, null, fontFamily, null, 0L, null,
                null, null, 0L, null, null, compose.ValueClassCalls.textAlign(textAlign), null, 0L, null, null, null, null, null, 4177880);
        // The caller's modifier comes first, and fillMaxWidth is added after it.
        Modifier buttonModifier = SizeKt.fillMaxWidth(itemModifier, 1.0F);
        // Only the background color is set, to white.
        ButtonColors colors = compose.ValueClassCalls.buttonColors(ColorResources_androidKt.colorResource(R.color.white, composer, 0), composer, 32768, 14);
        Dp.Companion dpCompanion = Dp.Companion;
        // Button content: a centered column of icon, title and subtitle, read from locals captured
        // at call time.
        final class AnswerItemContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
                RowScope rowScope = (RowScope) scopeArg;
                Composer innerComposer = (Composer) composerArg;
                int innerFlags = ((Number) flagsArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Exactly 16 after masking with 0x51 means the RowScope is unchanged and nothing
                // is forced, so the column can be skipped.
                if ((innerFlags & 0x51) == 16 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    Object innerMarker = ComposerKt.isTraceInProgress();
                    Objects.requireNonNull(Alignment.Companion);
                    BiasAlignment.Horizontal horizontalAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
                    // Locals pin the answer and both styles for the duration of this pass.
                    ContentItem.Answer content = answer;
                    TextStyle contentTitleStyle = titleStyle;
                    TextStyle contentSubtitleStyle = subtitleStyle;
                    innerComposer.startReplaceableGroup(-483455358);
                    Modifier.Companion companion = Modifier.Companion;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, innerComposer, 0);
                    innerComposer.startReplaceableGroup(-1323940314);
                    Density density = innerComposer.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection layoutDirection = innerComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ViewConfiguration viewConfiguration = innerComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                    Objects.requireNonNull(ComposeUiNode.Companion);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(companion);
                    if (!(innerComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(nodeFactory);
                    } else {
                        innerComposer.useNode();
                    }
                    innerComposer.disableReusing();
                    compose.Updaters.set(innerComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    compose.Updaters.set(innerComposer, density, ComposeUiNode.Companion.getSetDensity());
                    compose.Updaters.set(innerComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                    SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(innerComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(),
                            innerComposer);
                    Integer materializerFlags = 0;
                    ((ComposableLambdaImpl) (Object) materializer).invoke(updater, innerComposer, materializerFlags);
                    innerComposer.startReplaceableGroup(2058660585);
                    // The icon sits in its own group, so an icon appearing or vanishing between
                    // passes does not shift the slots of the title and subtitle.
                    innerComposer.startReplaceableGroup(551432013);
                    // iconRes runs a second time below, and that result is passed through kotlin.jvm.internal.Intrinsics.checkNotNull
                    // before use.
                    if (AnswerIconsKt.iconRes(content.icon) != null) {
                        Dp.Companion innerDpCompanion = Dp.Companion;
                        // The 10 in the bottom slot separates the icon from the title.
                        Modifier iconModifier = compose.ValueClassCalls.padding(companion, 0.0F, 0.0F, 0.0F, 10, 7);
                        Integer iconRes = AnswerIconsKt.iconRes(content.icon);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(iconRes);
                        // Change bits 440 are 0x1B8, the same value answerIcon builds from
                        // modifier bits 6.
                        ImageKt.Image(PainterResources_androidKt.painterResource(iconRes, innerComposer, 0), null, iconModifier, null, null, 0.0F, null,
                                innerComposer, 440, 120);
                    }
                    innerComposer.endReplaceableGroup();
                    // The title is always drawn, even when content.text is empty. Its style is
                    // given at position 16, and mask 65534 leaves everything else at its default.
                    compose.ValueClassCalls.text(content.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            contentTitleStyle, innerComposer, 0, 0, 65534);
                    String subtitle = content.subText;
                    // The subtitle appears only for a non-null, non-empty subText, with 4 in the
                    // top slot below the title. Mask 65532 also keeps the modifier, passed second.
                    if (subtitle != null && subtitle.length() > 0) {
                        Dp.Companion innerDpCompanion = Dp.Companion;
                        Modifier subtitleModifier = compose.ValueClassCalls.padding(companion, 0.0F, 4, 0.0F, 0.0F, 13);
                        compose.ValueClassCalls.text(content.subText, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, contentSubtitleStyle, innerComposer, 48, 0, 65532);
                    }
                    LayoutGroups.endLayout(innerComposer);
                }
                return Unit.INSTANCE;
            }

            public AnswerItemContent() {
                super(3);
            }
        }
        // changedFlags >> 6 & 0xe moves onClick's bits from the third slot into Button's first.
        // From showAnswers' 64 this gives 1 & 0xe = 0, so Button compares onClick itself. Mask 28
        // leaves enabled, interactionSource and elevation at their defaults, and 24 and 20 set the
        // content padding.
        ButtonKt.Button(onClick, buttonModifier, false, null, null, RoundedCornerShapeKt.RoundedCornerShape(6), compose.ValueClassCalls.borderStroke(1, compose.ValueClassCalls.solidColor(textColor)),
                colors, compose.ValueClassCalls.paddingValues(24, 20), (Function3) ComposableLambdaKt.composableLambda(composer, -734586970, true, new AnswerItemContent()),
                composer, changedFlags >> 6 & 0xe | 0x36000000, 28);
        // A restart scope exists only when the runtime may recompose this group by itself.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = itemModifier;
            final class AnswerItemRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) flagsArg).intValue();
                    // Calls answerItem again with the resolved modifier, the same answer and
                    // onClick, and bit 0 of changedFlags set.
                    AnswerComponentsKt.answerItem(restartModifier, answer, onClick, restartComposer, changedFlags | 1,
                            defaultFlags);
                    return Unit.INSTANCE;
                }

                public AnswerItemRestart() {
                    super(2);
                }
            }
            scope.updateScope(new AnswerItemRestart());
        }
    }
}
