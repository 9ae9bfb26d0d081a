/*
 * Renders a doctor's details with Jetpack Compose from a Doctor value and forwards taps into a
 * MutableSharedFlow of ContactAction. Content builds an outer column whose first child is a
 * weighted, vertically scrolling column of sections and whose second child is the button group. In
 * the schedule, ItemRow draws each weekday's short name and then AvailableBetweenRow, ClosedRow or
 * MessageText, picked by the class of that day's availability. Tap handlers launch coroutines on
 * one scope that Content remembers across passes. Each composable registers a restart lambda that
 * calls it again with changed | 1.
 */
package app.doctordetails;

import app.common.StringBuilders;
import app.common.LayoutGroups;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.text.style.TextDecoration;

import app.parcel.LayoutNodes;

import app.ui.entity.ButtonEntity;

import app.members2.ButtonsKt;

import androidx.compose.material.TextKt;

import com.renletix.obnetec.R;
import compose.ComposeGroups;
import kotlin.jvm.functions.Function1;

import app.doctordetails.model.Doctor;
import app.doctordetails.model.ContactAction;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.SkippableUpdater;

import app.menu3.BottomNavItems;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import java.util.Iterator;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.text.font.FontFamily;

import app.validation3.EmailValidator;

import kotlinx.coroutines.flow.MutableSharedFlow;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.DividerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.shadow.DrawBehindShadow;

/**
 * Doctor details screen. Every section below the header is optional and depends on a nullable
 * field of Doctor. The button group is emitted after the scrolling column, outside it.
 */
public final class StatusScreen {

    /**
     * Renders uiState. Click handlers never use eventFlow directly: each builds a new effect
     * object holding eventFlow and hands it, with scope, to kotlinx.coroutines.BuildersKt.d. This function has no early
     * skip test, so every pass rebuilds the whole tree.
     */
    public static final void Content(
        final Doctor uiState,
        final MutableSharedFlow<ContactAction> eventFlow,
        Composer composer,
        final int changed
    ) {
        // The restart group opened here is closed by composer.endRestartGroup() at the end of the
        // method. Every group or node started in between must be ended in reverse order, because
        // the integer keys and the nesting are how the composer matches this pass against the
        // stored slots. An early return anywhere in between would leave groups open.
        composer = composer.startRestartGroup(1435307408);
        // Remembered coroutine scope used by the click handlers
        Object remembered = compose.ComposeGroups.startRemember(composer, 773894976, -492369756);
        // Kept in a local because the primary-link remember below compares its slot against the
        // same sentinel.
        Object empty = Composer.Companion.getEmpty();
        // On the first pass the slot still holds the empty sentinel, so a new composition
        // coroutine scope with EmptyCoroutineContext is created and stored through
        // ComposeGroups.rememberScopeCanceller. On later passes the stored holder comes back
        // unchanged, so click lambdas built in any pass launch into the same scope.
        Object scopeHolder = remembered == empty ? ComposeGroups.rememberScopeCanceller(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,composer), composer) : remembered;
        composer.endReplaceableGroup();
        // Read once per pass and captured by the primary-link, contact and button click lambdas
        // built below.
        final CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
        // This is the second of two endReplaceableGroup calls following the two keys handed to
        // startRemember. Both must come before the outer column's group at -483455358 starts.
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion modifier = Modifier.Companion;
        // The top arrangement and start alignment are reused by the scrolling column and by the
        // specialty, clinic and contact list columns, which pass the same values to startColumn.
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        BiasAlignment.Horizontal columnAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getStart());
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, columnAlignment, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // These three CompositionLocal keys stay in locals and are consumed again for each nested
        // column down to the contact list. Every consumed value is pushed onto the node being
        // built, so a change in density, layout direction or view configuration reaches each node.
        ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
        Density density = (Density) composer.consume(localDensity);
        ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
        ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
        // The same constructor is passed to createNode for the scrolling, header, text, specialty,
        // clinic and contact list columns. Rows, the card and the days get their own constructor
        // locals.
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // The function returned here is invoked with the updater once the node exists, applying
        // this modifier chain to the node whether it was just created or reused.
        kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(modifier);
        // Emission needs composer.getApplier() to be an Applier. If the call before it returns, throw null
        // still ends the branch with a NullPointerException, so the code below never runs with any
        // other kind.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // getInserting() is true when this pass adds new content, so a fresh node is built from
        // the constructor. Otherwise useNode() steps onto the node left by the previous pass, and
        // the property updates below apply to it.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // Each call receives a value and the ComposeUiNode setter for it. The last step, through
        // ComposeNodeHelpers.setViewConfiguration, also yields the SkippableUpdater that the
        // materialized modifier is invoked with.
        compose.Updaters.set(composer, columnPolicy, setMeasurePolicy);
        Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
        compose.Updaters.set(composer, density, setDensity);
        Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
        compose.Updaters.set(composer, layoutDirection, setLayoutDirection);
        Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
        SkippableUpdater updater = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer);
        ((ComposableLambdaImpl) (Object) content).invoke(updater, composer, 0);
        // Content group of the outer column. The scrolling column with every section is composed
        // inside it first, then the button group.
        composer.startReplaceableGroup(2058660585);


        // rememberScrollState keeps the scroll offset across recompositions, starting at 0. true
        // enables scrolling, null leaves the default fling behaviour, and false keeps the normal,
        // not reversed, direction.
        Modifier scrollModifier = ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0,composer, 0, 1), true, null, false);

        if (!(1.0f > 0.0f)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
        }

        Function1 noInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        // LayoutWeightElement(1.0F, true) lets the scrolling column take the height left over once
        // the unweighted button group is measured. With fill true it takes all of that share, so
        // the buttons sit at the bottom however short the sections are.
        Modifier weighted = scrollModifier.then(new LayoutWeightElement(1.0F, true));
        // smallPadding 20 and largePadding 30, together with textSpacing 10 below, are the
        // vertical gaps used between sections. The scrolling column itself gets 30, 20, 30, 30 in
        // argument order.
        float smallPadding = 20;
        float largePadding = 30;
        Modifier padded = compose.ValueClassCalls.padding(weighted, largePadding, smallPadding, largePadding, largePadding);
        // startColumn is given the same two group keys the hand-written outer column used at its
        // opening, plus the top arrangement and start alignment, and it returns the measure policy
        // for this column.
        MeasurePolicy columnPolicy2 = compose.ComposeGroups.startColumn(composer, -483455358, top, columnAlignment, composer, -1323940314);
        Density density2 = (Density) composer.consume(localDensity);
        LayoutDirection layoutDirection2 = (LayoutDirection) composer.consume(localLayoutDirection);
        ViewConfiguration viewConfiguration2 = (ViewConfiguration) composer.consume(localViewConfiguration);
        kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content2 = LayoutKt.materializerOf(padded);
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
        // Receives the same four values and setters that the explicit Updaters.set sequence above
        // applies. The updater it yields is what the padded, weighted, scrolling modifier is
        // materialized with.
        SkippableUpdater updater2 = LayoutNodes.setProperties(composer, composer, columnPolicy2, setMeasurePolicy, composer, density2, setDensity, composer,
                layoutDirection2, setLayoutDirection, composer, viewConfiguration2, setViewConfiguration, composer);
        ((ComposableLambdaImpl) (Object) content2).invoke(updater2, composer, 0);
        composer.startReplaceableGroup(2058660585);

        // Header: avatar, name and subtitle
        Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
        BiasAlignment.Horizontal innerAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
        MeasurePolicy columnPolicy3 = compose.ComposeGroups.startColumn(composer, -483455358, top, innerAlignment, composer, -1323940314);
        Density density3 = (Density) composer.consume(localDensity);
        LayoutDirection layoutDirection3 = (LayoutDirection) composer.consume(localLayoutDirection);
        ViewConfiguration viewConfiguration3 = (ViewConfiguration) composer.consume(localViewConfiguration);
        kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content3 = LayoutKt.materializerOf(fillWidth);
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
        SkippableUpdater updater3 = LayoutNodes.setProperties(composer, composer, columnPolicy3, setMeasurePolicy, composer, density3, setDensity, composer,
                layoutDirection3, setLayoutDirection, composer, viewConfiguration3, setViewConfiguration, composer);
        ((ComposableLambdaImpl) (Object) content3).invoke(updater3, composer, 0);
        composer.startReplaceableGroup(2058660585);
        // The avatar is a 40 size box with 22.5 of top padding. The chain draws a davy_grey
        // circle, pads by 1, draws a white circle, and then pads by 7 before the image, which
        // leaves a grey edge around a white disc.
        Modifier avatarSize = compose.ValueClassCalls.size(compose.ValueClassCalls.padding(modifier, 0.0F, (float) 22.5, 0.0F, 0.0F, 13), 40);
        long avatarBackground = ColorResources_androidKt.colorResource(R.color.davy_grey, composer, 0);
        RoundedCornerShape avatarShape = RoundedCornerShapeKt.getCircleShape();
        Modifier avatarModifier = compose.ValueClassCalls.padding(compose.ValueClassCalls.background(compose.ValueClassCalls.padding(
                compose.ValueClassCalls.background(avatarSize, avatarBackground, avatarShape), 1),
                ColorResources_androidKt.colorResource(R.color.white, composer, 0), avatarShape), 7);
        // Uses ic_status_screen when uiState.gender.isMale() is true and ic_status_screen_2
        // otherwise. The null content description leaves the image out of what accessibility
        // services read.
        ImageKt.Image(PainterResources_androidKt.painterResource(uiState.gender.isMale() ? R.drawable.ic_status_screen : R.drawable.ic_status_screen_2, composer, 0), null, avatarModifier, null, null,
                0.0F, null, composer, 56, 120);
        // The block sets nothing itself, but the true flag merges the name and the optional
        // subtitle into one accessibility node, so they are read out together.
        Modifier mergedText = SemanticsModifierKt.semantics(modifier, true, EmptySemanticsA.INSTANCE);
        MeasurePolicy columnPolicy4 = compose.ComposeGroups.startColumn(composer, -483455358, top, innerAlignment, composer, -1323940314);
        Density density4 = (Density) composer.consume(localDensity);
        LayoutDirection layoutDirection4 = (LayoutDirection) composer.consume(localLayoutDirection);
        ViewConfiguration viewConfiguration4 = (ViewConfiguration) composer.consume(localViewConfiguration);
        kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content4 = LayoutKt.materializerOf(mergedText);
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
        SkippableUpdater updater4 = LayoutNodes.setProperties(composer, composer, columnPolicy4, setMeasurePolicy, composer, density4, setDensity, composer,
                layoutDirection4, setLayoutDirection, composer, viewConfiguration4, setViewConfiguration, composer);
        ((ComposableLambdaImpl) (Object) content4).invoke(updater4, composer, 0);
        composer.startReplaceableGroup(2058660585);
        // textSpacing is the 10 gap above the name, above each section's value text and between
        // the schedule title and the day list. It is also the shadow's third argument and the
        // button group's bottom padding.
        float textSpacing = 10;
        Modifier namePadding = compose.ValueClassCalls.padding(modifier, 0.0F, textSpacing, 0.0F, 0.0F, 13);
        String name = uiState.name;
        // Every text on this screen, in all five composables, uses the FontFamily held in
        // BottomNavItems.items.
        FontFamily fontFamily = BottomNavItems.items;
        FontWeight strongWeight = FontWeight.Companion.getMedium();
        // The name is yale_blue at 18 sp with medium weight. strongWeight is reused for the
        // specialty, clinic and contact section titles.
        compose.ValueClassCalls.text(name, namePadding, ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0), TextUnitKt.getSp(18), null, strongWeight, fontFamily, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);
        // The optional subtitle sits in its own replaceable group, so its presence or absence
        // between passes does not shift the slots of the content that follows.
        composer.startReplaceableGroup(-1625877626);
        // Only null is filtered. An empty subtitle still goes through TextKt.b with its 5 padding.
        if (uiState.title != null) {
            Modifier subtitlePadding = compose.ValueClassCalls.padding(modifier, 0.0F, 5, 0.0F, 0.0F, 13);
            String subtitle = uiState.title;
            FontWeight regularWeight = FontWeight.Companion.getNormal();
            compose.ValueClassCalls.text(subtitle, subtitlePadding, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer, 0), TextUnitKt.getSp(16), null, regularWeight,
                    fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);
        }
        composer.endReplaceableGroup();
        // Closing order: the text column's content group, then its node, then its two opening
        // groups. The header column stays open, so the primary-doctor link below lands inside it
        // and is centred.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-209990099);
        // isPrimary also picks the button strings at the bottom. A PrimaryDoctor gets this link,
        // while any other Doctor gets no link here.
        boolean isPrimary = uiState instanceof Doctor.PrimaryDoctor;
        if (isPrimary) {
            // clickLabel names the click action for accessibility. genderText is both the visible
            // underlined text and the second half of the content description, and
            // descriptionPrefix starts that description.
            final String clickLabel = StringResources_androidKt.stringResource(R.string.a11y_general_action_change, composer, 0);
            // Picks change_associated_doctor_male when uiState.gender.isMale() is true, otherwise
            // change_associated_doctor_female.
            final String genderText = StringResources_androidKt.stringResource(uiState.gender.isMale() ? R.string.change_associated_doctor_male : R.string.change_associated_doctor_female, composer, 0);
            final String descriptionPrefix = StringResources_androidKt.stringResource(R.string.search_doctor_screen_link_description, composer, 0);
            Modifier genderPadding = compose.ValueClassCalls.padding(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13);
            composer.startReplaceableGroup(1618982084);
            // The bitwise | makes all three composer.changed calls run on every pass. Each call
            // records its key, so a short-circuiting || would skip recording the later keys and
            // shift what they are compared with on the next pass.
            boolean inputsChanged = composer.changed(clickLabel) | composer.changed(descriptionPrefix)
                    | composer.changed(genderText);
            Object semantics = composer.rememberedValue();
            // The value from composer.rememberedValue() is reused unless a string changed or the marker is still
            // empty. A reused block keeps the strings it captured when it was built.
            if (inputsChanged || semantics == empty) {
                final class PrimaryDoctorSemantics extends kotlin.jvm.internal.Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object receiver) {
                        // The block sets the role first, then the click label with a null action,
                        // then the spoken text descriptionPrefix + " " + genderText. For example,
                        // a prefix "Link" and a text "Change doctor" are read as "Link Change
                        // doctor".
                        SemanticsPropertyReceiver properties = (SemanticsPropertyReceiver) receiver;
                        compose.ValueClassCalls.setRole(properties, 0);
                        SemanticsPropertiesKt.onClick(properties, clickLabel, null);
                        SemanticsPropertiesKt.setContentDescription(properties, descriptionPrefix + " " + genderText);
                        return Unit.INSTANCE;
                    }

                    public PrimaryDoctorSemantics() {
                        super(1);
                    }
                }
                semantics = new PrimaryDoctorSemantics();
                composer.updateRememberedValue(semantics);
            }
            composer.endReplaceableGroup();
            // false keeps the link as its own accessibility node instead of merging children into
            // it. Its properties come from the remembered block above.
            Modifier semanticsModifier = SemanticsModifierKt.semantics(genderPadding, false, (Function1) semantics);
            final class PrimaryDoctorClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public final Object invoke() {
                    // The click returns once the coroutine is launched on the remembered scope.
                    // Unlike the contact and button effects, DoctorDetailsEffect is given only
                    // eventFlow, with no doctor or contact.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DoctorDetailsEffect(eventFlow, null));
                    return Unit.INSTANCE;
                }

                public PrimaryDoctorClick() {
                    super(0);
                }
            }
            Modifier clickable = compose.ValueClassCalls.clickable(semanticsModifier, false, null, new PrimaryDoctorClick(), 7);
            FontWeight regularWeight = FontWeight.Companion.getNormal();
            long textSize = TextUnitKt.getSp(14);
            TextDecoration decoration = TextDecoration.Companion.getUnderline();
            long textColor = ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0);
            // The link is drawn at 14 sp, normal weight, underlined and in yale_blue. The modifier
            // chain built above gives it padding, semantics and the click.
            compose.ValueClassCalls.text(genderText, clickable, textColor, textSize, null, regularWeight, fontFamily, 0L, decoration, null, 0L,
                    0, false, 0, 0, null, null, composer, 102435840, 0, 130704);
        }
        composer.endReplaceableGroup();
        // These four calls close the header column's content group, its node and its two opening
        // groups. The sections that follow are children of the scrolling column.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Each optional section sits in its own replaceable group with a distinct key, so a
        // section appearing or disappearing between passes does not misalign the slots of the
        // sections after it.
        composer.startReplaceableGroup(-209988229);
        // Only null hides this block. An empty specialty string still shows the title and an empty
        // value line.
        if (uiState.specialty != null) {
            // Merging through EmptySemanticsD makes the specialty title and value one
            // accessibility node.
            Modifier infoModifier = SemanticsModifierKt.semantics(modifier, true, EmptySemanticsD.INSTANCE);
            MeasurePolicy infoPolicy = compose.ComposeGroups.startColumn(composer, -483455358, top, columnAlignment, composer, -1323940314);
            Density infoDensity = (Density) composer.consume(localDensity);
            LayoutDirection infoLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration infoViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> infoContent = LayoutKt.materializerOf(infoModifier);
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
            SkippableUpdater infoUpdater = LayoutNodes.setProperties(composer, composer, infoPolicy, setMeasurePolicy, composer, infoDensity, setDensity,
                    composer, infoLayoutDirection, setLayoutDirection, composer, infoViewConfiguration,
                    setViewConfiguration, composer);
            ((ComposableLambdaImpl) (Object) infoContent).invoke(infoUpdater, composer, 0);
            composer.startReplaceableGroup(2058660585);
            Modifier titlePadding = compose.ValueClassCalls.padding(modifier, 0.0F, largePadding, 0.0F, 0.0F, 13);
            // The title is the status_screen_text_2 string with 30 above it, at 16 sp in
            // strongWeight. The value below is davy_grey, normal weight, with 10 above it.
            compose.ValueClassCalls.text(StringResources_androidKt.stringResource(R.string.status_screen_text_2, composer, 0), titlePadding, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer, 0), TextUnitKt.getSp(16), null,
                    strongWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0,
                    130960);
            Modifier valuePadding = compose.ValueClassCalls.padding(modifier, 0.0F, textSpacing, 0.0F, 0.0F, 13);
            String info = uiState.specialty;
            FontWeight regularWeight = FontWeight.Companion.getNormal();
            compose.ValueClassCalls.text(info, valuePadding, ColorResources_androidKt.colorResource(R.color.davy_grey, composer, 0), TextUnitKt.getSp(16), null, regularWeight, fontFamily,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);
            // Must follow the value text so that both texts stay inside the specialty column and
            // the column is finished before the clinic group starts.
            LayoutGroups.endLayout(composer);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-209987010);
        // Note and contacts each start with the DividerKt.a element that is also drawn between days;
        // info has none.
        if (uiState.clinic != null) {
            // The divider gets 20 of top padding and otherwise default arguments, so it sits 20
            // below the previous section. The title comes another 20 below the divider, and the
            // clinic text 10 below the title.
            compose.ValueClassCalls.divider(compose.ValueClassCalls.padding(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13), 0L, 0.0F, 0.0F,
                    composer, 6, 14);
            // Merging through EmptySemanticsE makes the address title and the clinic text one
            // accessibility node.
            Modifier noteModifier = SemanticsModifierKt.semantics(modifier, true, EmptySemanticsE.INSTANCE);
            MeasurePolicy notePolicy = compose.ComposeGroups.startColumn(composer, -483455358, top, columnAlignment, composer, -1323940314);
            Density noteDensity = (Density) composer.consume(localDensity);
            LayoutDirection noteLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration noteViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> noteContent = LayoutKt.materializerOf(noteModifier);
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
            SkippableUpdater noteUpdater = LayoutNodes.setProperties(composer, composer, notePolicy, setMeasurePolicy, composer, noteDensity, setDensity,
                    composer, noteLayoutDirection, setLayoutDirection, composer, noteViewConfiguration,
                    setViewConfiguration, composer);
            ((ComposableLambdaImpl) (Object) noteContent).invoke(noteUpdater, composer, 0);
            composer.startReplaceableGroup(2058660585);
            Modifier titlePadding = compose.ValueClassCalls.padding(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13);
            compose.ValueClassCalls.text(StringResources_androidKt.stringResource(R.string.address, composer, 0), titlePadding, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer, 0), TextUnitKt.getSp(16), null,
                    strongWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0,
                    130960);
            Modifier valuePadding = compose.ValueClassCalls.padding(modifier, 0.0F, textSpacing, 0.0F, 0.0F, 13);
            String note = uiState.clinic;
            FontWeight regularWeight = FontWeight.Companion.getNormal();
            compose.ValueClassCalls.text(note, valuePadding, ColorResources_androidKt.colorResource(R.color.davy_grey, composer, 0), TextUnitKt.getSp(16), null, regularWeight, fontFamily,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);
            LayoutGroups.endLayout(composer);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-209985748);
        // Contact rows
        if (uiState.contacts != null) {
            // The prefix is the same search_doctor_screen_link_description string the primary link
            // uses. Both action labels are resolved once and shared by every row.
            final String contactDescriptionPrefix = StringResources_androidKt.stringResource(R.string.search_doctor_screen_link_description, composer, 0);
            String otherActionLabel = StringResources_androidKt.stringResource(R.string.a11y_general_action_call, composer, 0);
            String emailActionLabel = StringResources_androidKt.stringResource(R.string.a11y_general_action_email, composer, 0);
            compose.ValueClassCalls.divider(compose.ValueClassCalls.padding(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13), 0L, 0.0F, 0.0F,
                    composer, 6, 14);
            // The title sits 20 below the divider. The list column and then each row each add 8 on
            // top, so the first row sits 16 below the title.
            Modifier titlePadding = compose.ValueClassCalls.padding(modifier, 0.0F, smallPadding, 0.0F, 0.0F, 13);
            compose.ValueClassCalls.text(StringResources_androidKt.stringResource(R.string.doctor_details_contact_title, composer, 0), titlePadding, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer, 0), TextUnitKt.getSp(16), null,
                    strongWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0,
                    130960);
            float rowSpacing = 8;
            Modifier listPadding = compose.ValueClassCalls.padding(modifier, 0.0F, rowSpacing, 0.0F, 0.0F, 13);
            MeasurePolicy listPolicy = compose.ComposeGroups.startColumn(composer, -483455358, top, columnAlignment, composer, -1323940314);
            Density listDensity = (Density) composer.consume(localDensity);
            LayoutDirection listLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration listViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> listContent = LayoutKt.materializerOf(listPadding);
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
            SkippableUpdater listUpdater = LayoutNodes.setProperties(composer, composer, listPolicy, setMeasurePolicy, composer, listDensity, setDensity,
                    composer, listLayoutDirection, setLayoutDirection, composer, listViewConfiguration,
                    setViewConfiguration, composer);
            ((ComposableLambdaImpl) (Object) listContent).invoke(listUpdater, composer, 0);
            composer.startReplaceableGroup(2058660585);
            // Rows follow the iteration order of uiState.contacts. An empty collection still shows
            // the divider and the title, followed by an empty list column.
            Iterator<Doctor.Contact> iterator = uiState.contacts.iterator();
            while (iterator.hasNext()) {
                final Doctor.Contact contact = iterator.next();
                // Uses the email action label when isValid accepts contact.number and the call
                // label otherwise. A number string that passes EmailValidator is therefore
                // announced as an email action.
                final String actionLabel = isValid(contact.number) ? emailActionLabel : otherActionLabel;
                Modifier.Companion rowModifier = Modifier.Companion;
                Modifier rowPadding = compose.ValueClassCalls.padding(rowModifier, 0.0F, rowSpacing, 0.0F, 0.0F, 13);
                // Each contact gets its own Row node with start arrangement, top alignment and 8
                // of top padding. Its CompositionLocals are read afresh inside the loop instead of
                // reusing the locals above.
                composer.startReplaceableGroup(693286680);
                Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowStart, Alignment.Companion.getTop(), composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density rowDensity = composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection rowLayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration rowViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.materializerOf(rowPadding);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                compose.Updaters.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                compose.Updaters.set(composer, rowDensity, ComposeUiNode.Companion.getSetDensity());
                compose.Updaters.set(composer, rowLayoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                SkippableUpdater rowUpdater = compose.ComposeNodeHelpers.setViewConfiguration(composer, rowViewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
                ((ComposableLambdaImpl) (Object) rowContent).invoke(rowUpdater, composer, 0);
                composer.startReplaceableGroup(2058660585);
                // The label is built by StringBuilders.close from contact.title and ':', and drawn
                // in davy_grey at 16 sp with no modifier.
                String label = StringBuilders.close(new StringBuilder(), contact.title, ':');
                FontFamily contactFontFamily = BottomNavItems.items;
                FontWeight contactWeight = FontWeight.Companion.getNormal();
                compose.ValueClassCalls.text(label, null, ColorResources_androidKt.colorResource(R.color.davy_grey, composer, 0), TextUnitKt.getSp(16), null, contactWeight, contactFontFamily,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
                // Puts 8 between the label and the number, as start padding on the number.
                Modifier valuePadding = compose.ValueClassCalls.padding(rowModifier, rowSpacing, 0.0F, 0.0F, 0.0F, 14);
                composer.startReplaceableGroup(1618982084);
                // The keys are the prefix, the contact object itself and the chosen label. As at
                // the primary link, | keeps all three changed calls recorded, and a contact that
                // does not equal the one compared in this slot last pass rebuilds the block.
                boolean inputsChanged = composer.changed(contactDescriptionPrefix) | composer.changed(contact)
                        | composer.changed(actionLabel);
                Object semantics = composer.rememberedValue();
                if (inputsChanged || semantics == Composer.Companion.getEmpty()) {
                    final class ContactSemantics extends kotlin.jvm.internal.Lambda implements Function1 {
                        @Override
                        public final Object invoke(Object receiver) {
                            SemanticsPropertyReceiver properties = (SemanticsPropertyReceiver) receiver;
                            // The spoken text uses contact.number, not contact.title.
                            SemanticsPropertiesKt.setContentDescription(properties, contactDescriptionPrefix + " " + contact.number);
                            // The click label is the email or call label chosen above. Unlike the
                            // primary link, no role is set here.
                            SemanticsPropertiesKt.onClick(properties, actionLabel, null);
                            return Unit.INSTANCE;
                        }

                        public ContactSemantics() {
                            super(1);
                        }
                    }
                    semantics = new ContactSemantics();
                    composer.updateRememberedValue(semantics);
                }
                composer.endReplaceableGroup();
                // false keeps each number as its own accessibility node inside the row.
                Modifier semanticsModifier = SemanticsModifierKt.semantics(valuePadding, false, (Function1) semantics);
                final class ContactClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    @Override
                    public final Object invoke() {
                        // contact is a final local declared fresh on each iteration, so each row's
                        // lambda launches a ContactClickEffect with that row's own contact, not
                        // the last one in the loop.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContactClickEffect(eventFlow, contact, null));
                        return Unit.INSTANCE;
                    }

                    public ContactClick() {
                        super(0);
                    }
                }
                Modifier clickable = compose.ValueClassCalls.clickable(semanticsModifier, false, null, new ContactClick(), 7);
                // The number is drawn in yale_blue like the other tappable text, and the modifier
                // chain gives it padding, semantics and the click.
                compose.ValueClassCalls.text(contact.number, clickable, ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0), TextUnitKt.getSp(16), null, contactWeight,
                        contactFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0,
                        130960);
                // Must stay inside the loop so each contact row is finished before the next row's
                // group 693286680 starts.
                LayoutGroups.endLayout(composer);
            }
            // Placed after the loop so every row stays inside the list column.
            LayoutGroups.endLayout(composer);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-1142751710);
        // Weekly schedule card
        if (uiState.availability != null) {
            Modifier.Companion scheduleModifier = Modifier.Companion;
            // The card sits 30 below the previous section. DrawBehindShadow.shadow comes first in
            // the chain, then a white background with corner size 4, then 15 of inner padding
            // around the title and the days.
            Modifier schedulePadding = compose.ValueClassCalls.padding(scheduleModifier, 0.0F, largePadding, 0.0F, 0.0F, 13);
            float cardSize = 4;
            Modifier cardModifier = compose.ValueClassCalls.padding(compose.ValueClassCalls.background(DrawBehindShadow.shadow(
                    schedulePadding, 0.0F, cardSize, textSpacing, 2, 35), ColorResources_androidKt.colorResource(R.color.white, composer, 0),
                    compose.ValueClassCalls.roundedCornerShape(cardSize)), 15);
            composer.startReplaceableGroup(-483455358);
            Arrangement.Vertical scheduleTop = Arrangement.INSTANCE.getTop();
            BiasAlignment.Horizontal scheduleAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getStart());
            // The card column is opened by hand with its own CompositionLocal key locals and
            // setter locals. The days column reuses them, while each day reads its locals again.
            MeasurePolicy schedulePolicy = ColumnKt.columnMeasurePolicy(scheduleTop, scheduleAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            ProvidableCompositionLocal scheduleLocalDensity = CompositionLocalsKt.getLocalDensity();
            Density scheduleDensity = (Density) composer.consume(scheduleLocalDensity);
            ProvidableCompositionLocal scheduleLocalLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection scheduleLayoutDirection = (LayoutDirection) composer.consume(scheduleLocalLayoutDirection);
            ProvidableCompositionLocal scheduleLocalViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration scheduleViewConfiguration = (ViewConfiguration) composer.consume(scheduleLocalViewConfiguration);
            Function0 scheduleConstructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> scheduleContent = LayoutKt.materializerOf(cardModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(scheduleConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Function2 scheduleSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            compose.Updaters.set(composer, schedulePolicy, scheduleSetMeasurePolicy);
            Function2 scheduleSetDensity = ComposeUiNode.Companion.getSetDensity();
            compose.Updaters.set(composer, scheduleDensity, scheduleSetDensity);
            Function2 scheduleSetLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            compose.Updaters.set(composer, scheduleLayoutDirection, scheduleSetLayoutDirection);
            Function2 scheduleSetViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            SkippableUpdater scheduleUpdater = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(composer, scheduleViewConfiguration,
                    scheduleSetViewConfiguration, composer);
            ((ComposableLambdaImpl) (Object) scheduleContent).invoke(scheduleUpdater, composer, 0);
            composer.startReplaceableGroup(2058660585);
            String scheduleTitle = StringResources_androidKt.stringResource(R.string.doctor_details_visit_hours_title, composer, 0);
            FontFamily scheduleFontFamily = BottomNavItems.items;
            FontWeight scheduleWeight = FontWeight.Companion.getMedium();
            // The title is doctor_details_visit_hours_title at 16 sp, medium weight, with no
            // modifier, so it starts at the card's inner padding.
            compose.ValueClassCalls.text(scheduleTitle, null, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer, 0), TextUnitKt.getSp(16), null, scheduleWeight,
                    scheduleFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
            // The day list starts 10 below the title.
            Modifier daysPadding = compose.ValueClassCalls.padding(scheduleModifier, 0.0F, textSpacing, 0.0F, 0.0F, 13);
            MeasurePolicy daysPolicy = compose.ComposeGroups.startColumn(composer, -483455358, scheduleTop, scheduleAlignment, composer,
                    -1323940314);
            Density daysDensity = (Density) composer.consume(scheduleLocalDensity);
            LayoutDirection daysLayoutDirection = (LayoutDirection) composer.consume(scheduleLocalLayoutDirection);
            ViewConfiguration daysViewConfiguration = (ViewConfiguration) composer.consume(scheduleLocalViewConfiguration);
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> daysContent = LayoutKt.materializerOf(daysPadding);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(scheduleConstructor);
            } else {
                composer.useNode();
            }
            SkippableUpdater daysUpdater = LayoutNodes.setProperties(composer, composer, daysPolicy, scheduleSetMeasurePolicy, composer, daysDensity,
                    scheduleSetDensity, composer, daysLayoutDirection, scheduleSetLayoutDirection, composer,
                    daysViewConfiguration, scheduleSetViewConfiguration, composer);
            ((ComposableLambdaImpl) (Object) daysContent).invoke(daysUpdater, composer, 0);
            composer.startReplaceableGroup(2058660585);
            // Every Weekday value is listed in declaration order, whether or not
            // uiState.availability holds an entry for it.
            Doctor.Weekday[] weekdays = Doctor.Weekday.values();
            int index = 0;
            for (Doctor.Weekday weekday : weekdays) {
                // nextIndex is taken first and assigned at the end of the body, so index is 0 for
                // the first day and weekdays.length - 1 for the last one, which the padding and
                // divider tests below rely on.
                int nextIndex = index + 1;
                Modifier.Companion dayModifier = Modifier.Companion;
                // Each day is its own merged accessibility node through EmptySemanticsH, so the
                // day name and its hours or message are read together.
                Modifier daySemantics = SemanticsModifierKt.semantics(dayModifier, true, EmptySemanticsH.INSTANCE);
                composer.startReplaceableGroup(-483455358);
                Arrangement.Vertical dayTop = Arrangement.INSTANCE.getTop();
                MeasurePolicy dayPolicy = ColumnKt.columnMeasurePolicy(dayTop, ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density dayDensity = composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection dayLayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration dayViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 dayConstructor = ComposeUiNode.Companion.getConstructor();
                kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> dayContent = LayoutKt.materializerOf(daySemantics);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(dayConstructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                compose.Updaters.set(composer, dayPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                compose.Updaters.set(composer, dayDensity, ComposeUiNode.Companion.getSetDensity());
                compose.Updaters.set(composer, dayLayoutDirection, nodeCompanion.getSetLayoutDirection());
                compose.Updaters.set(composer, dayViewConfiguration, nodeCompanion.getSetViewConfiguration());
                // Unlike the other hand-built nodes, this one turns reusing back on after its
                // properties are set, and it gets its updater from
                // compose.ValueClassCalls.skippableUpdater.
                composer.enableReusing();
                SkippableUpdater dayUpdater = compose.ValueClassCalls.skippableUpdater(composer);
                ((ComposableLambdaImpl) (Object) dayContent).invoke(dayUpdater, composer, 0);
                composer.startReplaceableGroup(2058660585);
                // ItemRow gets this weekday, the entry that uiState.getAvailability() holds for
                // it, and padding of 20, 30 and a last value. The last value is 20 except on the
                // final day, where it is 0. With seven weekdays, indices 0 to 5 get 20 and a
                // divider, and index 6 gets 0 and none.
                ItemRow(compose.ValueClassCalls.padding(dayModifier, 0.0F, smallPadding, largePadding,
                        index < weekdays.length - 1 ? smallPadding : 0, 1), weekday,
                        uiState.getAvailability().get(weekday), composer, 0, 0);
                // Divider between days, not after the last one
                if (index < weekdays.length - 1) {
                    compose.ValueClassCalls.divider(null, 0L, 0.0F, 0.0F, composer, 0, 15);
                }
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                index = nextIndex;
            }
            // Closes the days column's content group, its node and its two opening groups, then
            // the same four for the card column, in that order.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // Closes the schedule group, then the scrolling column's content group, its node and its
        // two opening groups. The button group below is then a child of the outer column.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();

        // For a PrimaryDoctor, the group shows status_screen_button_title and
        // button_action_summon. Any other Doctor gets
        // doctor_details_change_association_button_text with a11y_general_action_change, the same
        // string the primary link uses as its click label.
        final String buttonTitle = StringResources_androidKt.stringResource(isPrimary ? R.string.status_screen_button_title : R.string.doctor_details_change_association_button_text, composer, 0);
        final String buttonText = StringResources_androidKt.stringResource(isPrimary ? R.string.button_action_summon : R.string.a11y_general_action_change, composer, 0);
        Modifier.Companion buttonModifier = Modifier.Companion;
        float buttonPadding = 24;
        // Gives the button group 24 on both sides and 10 at the bottom.
        Modifier buttonPaddingModifier = compose.ValueClassCalls.padding(buttonModifier, buttonPadding, 0.0F, buttonPadding,
                textSpacing, 2);
        final class ButtonClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                // uiState is captured from this pass. Since Content rebuilds the handler on every
                // pass, a tap sends the Doctor that the screen last drew.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DoctorDetailsEventEffect(eventFlow, uiState, null));
                return Unit.INSTANCE;
            }

            public ButtonClick() {
                super(0);
            }
        }
        ButtonClick onClick = new ButtonClick();
        // blueButtonGroup receives the title, the text and the handler bundled in one
        // ButtonEntity.
        ButtonsKt.blueButtonGroup(buttonPaddingModifier, new ButtonEntity(buttonTitle, buttonText, onClick), null,
                composer, 6, 4);
        // Must come after the button group so that the group stays inside the outer column.
        LayoutGroups.endLayout(composer);

        // Nothing is registered when composer.endRestartGroup() returns null. Otherwise ContentRestart calls
        // Content again with the same uiState and eventFlow and changed | 1.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class ContentRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    Composer restartComposer = (Composer) first;
                    Content(uiState, eventFlow, restartComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public ContentRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new ContentRestart());
        }
    }

    /**
     * Draws one schedule line as a Row: the short weekday name from weekday's ordinal, then the
     * hours, the closed line or the fallback message, chosen by availability's class. changed
     * carries the caller's state per argument in three-bit slots: 0xe for modifier, 0x70 for
     * weekday, 0x380 for availability. Bits 1, 2 and 4 of defaultMask mark arguments left at their
     * default. Only modifier gets a replacement value, Modifier.Companion.
     */
    public static final void ItemRow(
        Modifier modifier,
        final Doctor.Weekday weekday,
        final Doctor.Availability availability,
        Composer composer,
        final int changed,
        final int defaultMask
    ) {
        int dirty = changed;
        composer = composer.startRestartGroup(77943350);
        int defaultModifier = defaultMask & 1;
        Modifier rowModifier;
        // When defaultMask bit 1 is set, the slot becomes 6 and the modifier is swapped for
        // Modifier.Companion before use. If not, and the caller left slot 0xe empty,
        // composer.changed(modifier) fills it with 4 when the modifier changed or 2 when it is the
        // same.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            rowModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            rowModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            rowModifier = modifier;
        }
        // The same scheme holds for the other two arguments: 16 or 32 for weekday, 128 or 256 for
        // availability, and fixed 0x30 or 0x180 when their defaultMask bit is set.
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(weekday) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changed(availability) ? 256 : 128;
        }
        // 0x2db keeps bit 0 and the low and high bit of each slot, and 146 is 2 + 16 + 128. So the
        // row is skipped only when no argument changed, bit 0 is clear and the composer is
        // skipping. For example, changed 0 with all three unchanged gives 146 and skips. A new
        // availability makes that slot 256, the masked value drops to 18, and the row is drawn. A
        // default modifier's 6 masks to 2 and counts as unchanged.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                rowModifier = Modifier.Companion;
            }
            int modifierDirty = dirty & 0xe;
            composer.startReplaceableGroup(693286680);
            // Start arrangement with top alignment lines the day name and the hours block up at
            // their top edges.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // The padding Content passes in is applied to this row's node.
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(rowModifier);
            // With modifierDirty 2, (2 << 3 & 0x70) is 16 and 16 << 9 is 0x2000, which the 0x1c00
            // mask clears. So contentChanged is 6, and contentArgument, 6 >> 3 & 0x70, is 0.
            int contentChanged = (modifierDirty << 3 & 0x70) << 9 & 0x1c00 | 6;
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
            composer.disableReusing();
            compose.Updaters.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            compose.Updaters.set(composer, density, ComposeUiNode.Companion.getSetDensity());
            compose.Updaters.set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
            Integer contentArgument = contentChanged >> 3 & 0x70;
            ((ComposableLambdaImpl) (Object) content).invoke(updater, composer, contentArgument);
            composer.startReplaceableGroup(2058660585);
            // With modifierDirty 2, shifting right by 6 gives 0, so the tested value is 6 & 0x51 =
            // 0. That is not 16, so the row contents are composed.
            if (((modifierDirty >> 6 & 0x70 | 6) & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                Modifier.Companion labelModifier = Modifier.Companion;
                // Gives the day name 30 of end padding, the gap between it and the hours.
                Modifier labelPadding = compose.ValueClassCalls.padding(labelModifier, 0.0F, 0.0F, 30, 0.0F, 11);
                composer.startReplaceableGroup(683982376);
                final int dayNameResource;
                // Ordinals 0 to 6 map to Sunday through Saturday, so Weekday's constants must be
                // declared in that order for the labels to match. Any other ordinal throws
                // NoWhenBranchMatchedException.
                switch (weekday.ordinal()) {
                    case 0:
                        dayNameResource = R.string.day_sunday_short;
                        break;
                    case 1:
                        dayNameResource = R.string.day_monday_short;
                        break;
                    case 2:
                        dayNameResource = R.string.day_tuesday_short;
                        break;
                    case 3:
                        dayNameResource = R.string.day_wednesday_short;
                        break;
                    case 4:
                        dayNameResource = R.string.day_thursday_short;
                        break;
                    case 5:
                        dayNameResource = R.string.day_friday_short;
                        break;
                    case 6:
                        dayNameResource = R.string.day_saturday_short;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                final String dayName = StringResources_androidKt.stringResource(dayNameResource, composer, 0);
                composer.endReplaceableGroup();

                FontFamily fontFamily = BottomNavItems.items;
                FontWeight weight = FontWeight.Companion.getMedium();
                compose.ValueClassCalls.text(dayName, labelPadding, ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0), TextUnitKt.getSp(16), null, weight, fontFamily, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 1772592, 0, 130960);

                // AvailableBetween draws its hour ranges and Closed draws the closed line.
                // Anything else, including a null entry, since instanceof is false for null, falls
                // to MessageText. Each branch has its own group key, so a change of class between
                // passes replaces the content instead of matching it against the old branch.
                if (availability instanceof Doctor.Availability.AvailableBetween) {
                    composer.startReplaceableGroup(1926242290);
                    // AvailableBetweenRow reads changed only when building its restart call.
                    AvailableBetweenRow((Doctor.Availability.AvailableBetween) availability, composer, 8);
                    composer.endReplaceableGroup();
                } else if (availability instanceof Doctor.Availability.Closed) {
                    composer.startReplaceableGroup(1926242407);
                    // Passing 0 lets ClosedRow skip while the composer is skipping.
                    ClosedRow(composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(1926242453);
                    MessageText(composer, 0);
                    composer.endReplaceableGroup();
                }
            }

            LayoutGroups.endLayout(composer);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Captures rowModifier as it stands at the end of the call, which is
            // Modifier.Companion when defaultMask bit 1 was set and the body ran. defaultMask is
            // passed again unchanged.
            final Modifier restartModifier = rowModifier;
            final class ItemRowRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    Composer restartComposer = (Composer) first;
                    // changed | 1 sets bit 0, which the 0x2db mask keeps, so the skip test fails
                    // on the restarted call and the row is drawn again.
                    ItemRow(restartModifier, weekday, availability, restartComposer, changed | 1, defaultMask);
                    return Unit.INSTANCE;
                }

                public ItemRowRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new ItemRowRestart());
        }
    }

    /**
     * Draws a Row with the 20-size ic_status_screen_painter image, 10 of end padding and tinted in
     * show_comment_input_click_context_compat, followed by status_screen_closed_text in the same
     * colour at 16 sp, medium weight. It takes no data, so changed is its only skip input. ItemRow
     * passes 0, which allows skipping, while the restart passes changed | 1, which is never 0 and
     * forces a redraw.
     */
    public static final void ClosedRow(Composer composer, final int changed) {
        composer = composer.startRestartGroup(1922405733);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(693286680);

            Modifier.Companion modifier = Modifier.Companion;


            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());

            Function0 constructor = ComposeUiNode.Companion.getConstructor();

            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(modifier);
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
            composer.disableReusing();

            compose.Updaters.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            compose.Updaters.set(composer, density, ComposeUiNode.Companion.getSetDensity());
            compose.Updaters.set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
            ((ComposableLambdaImpl) (Object) content).invoke(updater, composer, 0);
            composer.startReplaceableGroup(2058660585);

            Modifier iconModifier = compose.ValueClassCalls.size(compose.ValueClassCalls.padding(modifier, 0.0F, 0.0F, 10, 0.0F, 11), 20);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_status_screen_painter, composer, 0), null, iconModifier, null, null, 0.0F,
                    compose.ValueClassCalls.tint(ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer, 0)), composer, 440, 56);

            final String closedText = StringResources_androidKt.stringResource(R.string.status_screen_closed_text, composer, 0);
            FontFamily fontFamily = BottomNavItems.items;
            FontWeight weight = FontWeight.Companion.getMedium();
            compose.ValueClassCalls.text(closedText, null, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer, 0), TextUnitKt.getSp(16), null, weight, fontFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);

            LayoutGroups.endLayout(composer);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class ClosedRowRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    ClosedRow((Composer) first, changed | 1);
                    return Unit.INSTANCE;
                }

                public ClosedRowRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new ClosedRowRestart());
        }
    }

    /**
     * One line per entry of hours.hours, in list order; an empty list gives an empty column.
     * There is no skip test, so every call rebuilds the lines.
     */
    public static final void AvailableBetweenRow(
        final Doctor.Availability.AvailableBetween hours,
        Composer composer,
        final int changed
    ) {
        composer = composer.startRestartGroup(-1178689288);
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion modifier = Modifier.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0 constructor = ComposeUiNode.Companion.getConstructor();

        kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(modifier);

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
        composer.disableReusing();
        compose.Updaters.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        compose.Updaters.set(composer, density, ComposeUiNode.Companion.getSetDensity());
        compose.Updaters.set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
        SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);

        ((ComposableLambdaImpl) (Object) content).invoke(updater, composer, 0);

        composer.startReplaceableGroup(2058660585);

        // Lines follow the order of hours.hours, and index only decides the top gap.
        Iterator<Doctor.Availability.AvailableBetween.Hours> iterator = hours.hours.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final Doctor.Availability.AvailableBetween.Hours range = iterator.next();
            final int nextIndex = index + 1;

            // index turns negative only after wrapping past Integer.MAX_VALUE entries.
            // throwIndexOverflow then throws, and the throw null ends the branch if it ever
            // returns.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // The accessibility text is associated_doctor_time_to formatted with range.end as the
            // first argument and range.start as the second. The visible text below puts start
            // first.
            final String description = StringResources_androidKt.stringResource(R.string.associated_doctor_time_to, new Object[]{range.end, range.start}, composer, 0);

            Modifier.Companion rangeModifier = Modifier.Companion;
            // The first line has no top gap and each later line gets 8. Three ranges therefore sit
            // at 0, 8 and 8 above their text.
            float topPadding = index > 0 ? (float) 8 : 0;
            final Modifier padding = compose.ValueClassCalls.padding(rangeModifier, 0.0F, topPadding, 0.0F, 0.0F, 13);
            composer.startReplaceableGroup(1157296644);

            final boolean descriptionChanged = composer.changed(description);
            Object semantics = composer.rememberedValue();

            // Each line's block is remembered and keyed only by description. A changed description
            // rebuilds it, otherwise the block from the last pass is reused.
            if (descriptionChanged || semantics == Composer.Companion.getEmpty()) {
                final class RangeSemantics extends kotlin.jvm.internal.Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object receiver) {
                        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, description);
                        return Unit.INSTANCE;
                    }

                    public RangeSemantics() {
                        super(1);
                    }
                }
                semantics = new RangeSemantics();
                composer.updateRememberedValue(semantics);
            }
            composer.endReplaceableGroup();

            // false keeps each range as its own node under the day's merged EmptySemanticsH
            // column, so the range descriptions are read along with the day name.
            final Modifier semanticsModifier = SemanticsModifierKt.semantics(padding, false, (Function1) semantics);
            // If start prints as 08:00 and end as 12:00, the line reads 08:00 - 12:00.
            final String text = range.start + " - " + range.end;

            FontFamily fontFamily = BottomNavItems.items;
            FontWeight weight = FontWeight.Companion.getMedium();
            compose.ValueClassCalls.text(text, semanticsModifier, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer, 0), TextUnitKt.getSp(16), null, weight, fontFamily, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130960);
            index = nextIndex;
        }
        LayoutGroups.endLayout(composer);
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class AvailableBetweenRowRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    Composer restartComposer = (Composer) first;
                    AvailableBetweenRow(hours, restartComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public AvailableBetweenRowRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new AvailableBetweenRowRestart());
        }
    }

    /**
     * Shows status_screen_text in davy_grey at 14 sp, normal weight, with no modifier. ItemRow
     * uses it for any availability that is neither AvailableBetween nor Closed. As in ClosedRow,
     * changed 0 allows skipping, and the restart's changed | 1 forces a redraw.
     */
    public static final void MessageText(Composer composer, final int changed) {
        composer = composer.startRestartGroup(1670093870);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final String message = StringResources_androidKt.stringResource(R.string.status_screen_text, composer, 0);
            FontFamily fontFamily = BottomNavItems.items;
            FontWeight weight = FontWeight.Companion.getNormal();

            compose.ValueClassCalls.text(message, null, ColorResources_androidKt.colorResource(R.color.davy_grey, composer, 0), TextUnitKt.getSp(14), null, weight, fontFamily, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class MessageTextRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    MessageText((Composer) first, changed | 1);
                    return Unit.INSTANCE;
                }

                public MessageTextRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new MessageTextRestart());
        }
    }

    /**
     * Creates a new EmailValidator on each call and returns its validate result for the given
     * string. Content calls it with each contact's number to choose between the email and call
     * action labels.
     */
    public static final boolean isValid(String email) {
        return new EmailValidator().validate(email);
    }
}
