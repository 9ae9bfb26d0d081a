/*
 * Builds a doctor search form in Compose with two groups of fields: a name field, and a speciality
 * picker with a location field. Each group is enabled only while the other is empty, and its title
 * color and shadow animate to match. Every tap launches an effect object on the screen's coroutine
 * scope that gets the shared event flow; the same flow is collected here, and an empty result
 * moves focus to a notice and announces it. The speciality picker opens a modal bottom sheet
 * listing `doctorSpecialityList`, and a picked index is sent back through an effect together with
 * the sheet state.
 */
package app.detail

import app.ui.shadow.DrawBehindShadow
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bottomsheet.BottomSheetPicker
import app.ui.entity.ButtonEntity
import com.renletix.obnetec.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.menu3.BottomNavItems
import app.doctorsearch3.DoctorSearch
import app.doctorsearch3.DoctorSelection
import app.members2.ButtonsKt

/**
 * Reads the current color of an animated color state.
 */
fun animatedColorValue(state: State<Color>): Color {
    return state.value
}

@Composable
fun animateIconColor(enabled: Boolean): State<Color> {
    // An enabled field's title animates toward yale blue and a disabled one toward davy grey; the
    // color resource is resolved on each recomposition.
    val targetValue = colorResource(if (enabled) R.color.yale_blue else R.color.davy_grey)
    val spec = tween<Color>(300)
    // The 300 ms tween runs from the current color whenever `enabled` flips, so a flip during a
    // running animation continues from the color already reached.
    return animateColorAsState(targetValue, spec)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchDoctorScreen(
    state: DoctorSelection.DoctorSelectionState,
    events: MutableSharedFlow<DoctorSearch>
) {
    // Jobs launched from click handlers run in this composition-bound scope and are cancelled when
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The picker sheet starts hidden and is shown or hidden only by the effects that receive
    // `sheetState`.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val interactionSource = remember { MutableInteractionSource() }
    // This requester is attached to the notice text further down, which is composed only while
    // `state.isExpanded` is false.
    val focusRequester = remember { FocusRequester() }
    val accessibilityHelper = LocalView.current
    val notice = stringResource(R.string.search_doctor_screen_notice)
    // The spoken message is the error announcement string, a space, then the notice text, so
    // screen readers hear both in one announcement.
    val announcement = stringResource(R.string.error_announcement) + " " + notice
    val nameFieldDescription = stringResource(R.string.search_doctor_screen_name_field_description)
    val optionFieldDescription = stringResource(R.string.search_doctor_screen_option_field_description)
    val locationFieldDescription = stringResource(R.string.search_doctor_screen_location_field_description)
    val buttonDescription = stringResource(R.string.a11y_general_action_search)
    val clickLabel = stringResource(R.string.a11y_general_action_choose)
    val linkDescription = stringResource(R.string.search_doctor_screen_link_description)
    val linkText = stringResource(R.string.search_doctor_screen_link_text)

    // Keyed on `Unit`, the collection starts once for the screen's lifetime and is not restarted
    // when `state` changes; it ends when the composable leaves composition.
    LaunchedEffect(
        key1 = Unit,
        block = {
            events.collect {
                // Only `EmptyResult` is acted on; other result states and all other events pass
                // through this collector unchanged.
                when (it) {
                    is DoctorSearch.ResultState -> if (it is DoctorSearch.ResultState.EmptyResult) {
                        // Moves focus to the notice and announces that nothing was found
                        coroutineScope.launch {
                            focusRequester.requestFocus()
                            // Emitting a focus interaction into the shared source lets the
                            // focusable notice show its focused indication alongside the real
                            // focus request.
                            interactionSource.emit(FocusInteraction.Focus())
                            accessibilityHelper.announceForAccessibility(announcement)
                        }
                    }
                }
            }
        }
    )

    // The outer column stacks the weighted scrolling form above the fixed button group on a plain
    // white background.
    Column(Modifier.background(Color.White, RectangleShape)) {
        // weight(1f) gives the scrolling form all height the button leaves, so the button group stays
        // below it and does not scroll.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 30.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                Modifier
                    .padding(top = 30.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.search_doctor_screen_text_7),
                    color = colorResource(R.color.show_comment_input_click_context_compat),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BottomNavItems.items
                )
                Text(
                    stringResource(R.string.search_doctor_screen_text_6),
                    Modifier.padding(top = 2.dp),
                    color = colorResource(R.color.davy_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items,
                    textAlign = TextAlign.Center
                )
                // The red notice is shown only in the collapsed state, and it is the target of the
                // focus request made for empty results.
                if (!state.isExpanded) {
                    Text(
                        stringResource(R.string.search_doctor_screen_notice),
                        Modifier
                            .padding(top = 1.dp)
                            .focusRequester(focusRequester)
                            .focusable(interactionSource = interactionSource),
                        color = colorResource(R.color.lava),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = BottomNavItems.items,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The shadow strength follows `isSpecialityEmpty`, so this card dims to the lower
            // alpha while a speciality group is filled in.
            Column(
                DrawBehindShadow.shadow(
                    Modifier.padding(top = if (state.isExpanded) 30.dp else 8.dp),
                    animateIconAlpha(state.isSpecialityEmpty).value,
                    6f,
                    10f,
                    2f,
                    0
                )
                    .background(Color.White, RoundedCornerShape(6.dp))
                    .padding(20.dp, 20.dp, 20.dp, 30.dp)
            ) {
                // The title color comes from the same flag that enables the name field, so the
                // label greys out together with the field.
                Text(
                    stringResource(R.string.search_doctor_screen_text_5),
                    color = animateIconColor(state.isSpecialityEmpty).value,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items
                )
                // Clear and click go to different effects, and each effect gets the event flow so
                // the effect itself decides what to emit.
                labeledTextField(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth()
                        .semantics {
                            contentDescription = nameFieldDescription
                            onClick(label = clickLabel, action = null)
                        },
                    text = state.getDoctorName(),
                    enabled = state.isSpecialityEmpty,
                    iconRes = R.drawable.ic_search_doctor_screen,
                    onClearClick = { coroutineScope.launch { SearchByNameEffect(events).run() } },
                    onClick = { coroutineScope.launch { SearchByNameClearEffect(events).run() } }
                )
            }

            // The underlined link launches an effect instead of navigating directly; its semantics
            // give screen readers the link description followed by the visible text.
            Text(
                linkText,
                Modifier
                    .padding(top = 20.dp)
                    .clickable { coroutineScope.launch { ClearSearchEffect(events).run() } }
                    .semantics {
                        onClick(label = clickLabel, action = null)
                        // The description joins the link description and the visible text with a
                        // space, so screen readers hear both.
                        contentDescription = linkDescription + " " + linkText
                    },
                color = colorResource(R.color.yale_blue),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BottomNavItems.items,
                textDecoration = TextDecoration.Underline
            )

            // Two dividers with equal weight split the leftover row width, which keeps the label
            // centered between them.
            Row(
                Modifier.padding(top = 30.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Divider(Modifier.weight(1f), color = colorResource(R.color.pale_aqua))
                Text(
                    stringResource(R.string.search_doctor_screen_text),
                    Modifier.padding(horizontal = 10.dp),
                    color = colorResource(R.color.davy_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items
                )
                Divider(Modifier.weight(1f), color = colorResource(R.color.pale_aqua))
            }

            // The second card depends on `isDoctorNameEmpty`, the opposite group's flag, so only
            // one card has the stronger shadow while the other group holds input.
            Column(
                DrawBehindShadow.shadow(
                    Modifier.padding(vertical = 30.dp),
                    animateIconAlpha(state.isDoctorNameEmpty).value,
                    6f,
                    10f,
                    2f,
                    0
                )
                    .background(Color.White, RoundedCornerShape(6.dp))
                    .padding(20.dp, 20.dp, 20.dp, 30.dp)
            ) {
                // One animation state feeds both titles in this card, so the speciality and
                // location labels always change color together.
                val titleColor = animateIconColor(state.isDoctorNameEmpty)
                Text(
                    stringResource(R.string.search_doctor_screen_text_4),
                    color = animatedColorValue(titleColor),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items
                )
                labeledTextField(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth()
                        .semantics {
                            contentDescription = optionFieldDescription
                            onClick(label = clickLabel, action = null)
                        },
                    text = if (state.getSelectedIndex() != -1) state.doctorSpecialityList[state.getSelectedIndex()] else "",
                    enabled = state.isDoctorNameEmpty,
                    iconRes = R.drawable.ic_search_doctor_screen_painter,
                    onClearClick = { coroutineScope.launch { SearchByFieldEffect(events).run() } },
                    // Opens the options sheet
                    onClick = {
                        // On a MutableSharedFlow with no free buffer, emit suspends until
                        // collectors take the event, so the sheet opens only after the field's
                        // query is handed over.
                        coroutineScope.launch { SearchByFieldDelayEffect(events, sheetState).run() }
                    }
                )
                // The second title reads the shared state directly, which gives the same result as
                // the helper above.
                Text(
                    stringResource(R.string.search_doctor_screen_text_3),
                    Modifier.padding(top = 30.dp),
                    color = titleColor.value,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BottomNavItems.items
                )
                // The location field uses `getSpeciality()` as its text and shares the card's
                // enabled flag with the picker field.
                labeledTextField(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth()
                        .semantics {
                            contentDescription = locationFieldDescription
                            onClick(label = clickLabel, action = null)
                        },
                    text = state.getSpeciality(),
                    enabled = state.isDoctorNameEmpty,
                    iconRes = R.drawable.ic_search_doctor_screen,
                    onClearClick = { coroutineScope.launch { SearchByCityEffect(events).run() } },
                    onClick = { coroutineScope.launch { SearchByCityClearEffect(events).run() } }
                )
            }
        }

        // The reset button stays below the scrolling form and launches `ResetSearchEffect` on the
        // shared event flow.
        ButtonsKt.blueButtonGroup(
            Modifier.padding(start = 24.dp, end = 24.dp, bottom = 10.dp),
            ButtonEntity(stringResource(R.string.search_doctor_screen_text_8), buttonDescription) {
                coroutineScope.launch { ResetSearchEffect(events).run() }
            },
            null,
            currentComposer,
            0,
            4
        )
    }

    // The sheet lists the same `doctorSpecialityList` that fills the picker field, with the
    // current selection marked, so the index it returns lines up with `getSelectedIndex()`.
    BottomSheetPicker(
        sheetState,
        painterResource(R.drawable.ic_search_doctor_screen_painter_3),
        stringResource(R.string.search_doctor_screen_text_2),
        state.doctorSpecialityList,
        state.getSelectedIndex()
    ) { index ->
        coroutineScope.launch { SelectDoctorEffect(events, index, sheetState).run() }
    }
}

/**
 * The field renders as an icon button whose border and icon colors animate with `enabled`, and it
 * crossfades between its empty and filled forms when the text becomes empty or non-empty.
 */
@Composable
fun labeledTextField(
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: Boolean = true,
    iconRes: Int,
    iconTint: Color = colorResource(R.color.yale_blue),
    animationDuration: Int = 300,
    onClearClick: () -> Unit,
    onClick: () -> Unit
) {
    // A disabled field's border goes to the idle stroke color, and an enabled one goes to davy
    // grey.
    val borderColor = animateColorAsState(
        colorResource(if (enabled) R.color.davy_grey else R.color.search_doctor_screen_idle_stroke_color),
        tween(animationDuration)
    )
    // `iconTint` applies only while enabled; a disabled field's icon animates to a fixed resource
    // color.
    val iconColor = animateColorAsState(
        if (enabled) iconTint else colorResource(R.color.search_doctor_screen_add_color),
        tween(animationDuration)
    )
    // Crossfade keys on emptiness alone, so editing non-empty text does not restart the fade; it
    // runs only when the text switches between empty and filled.
    Crossfade(targetState = text.isEmpty(), animationSpec = tween(animationDuration)) { isEmpty ->
        if (isEmpty) {
            // In this branch the text is empty, so no clear handler is passed and only `onClick`
            // responds.
            ButtonsKt.iconTextButton(
                modifier,
                enabled,
                text,
                colorResource(R.color.davy_grey).value.toLong(),
                painterResource(iconRes),
                ColorFilter.tint(iconColor.value),
                borderColor.value.value.toLong(),
                if (text.isNotEmpty()) onClearClick else null,
                onClick,
                currentComposer,
                0,
                0
            )
        } else {
            // Non-empty text shows the clear icon without tint
            ButtonsKt.iconTextButton(
                modifier,
                enabled,
                text,
                colorResource(R.color.davy_grey).value.toLong(),
                painterResource(R.drawable.ic_search_doctor_screen_painter_2),
                null,
                borderColor.value.value.toLong(),
                if (text.isNotEmpty()) onClearClick else null,
                onClick,
                currentComposer,
                0,
                0
            )
        }
    }
}

@Composable
fun animateIconAlpha(enabled: Boolean): State<Float> {
    // An enabled card gets shadow alpha 0.19 and a disabled one 0.09, so an enabled card's shadow
    // is about twice as strong.
    val targetValue = if (enabled) 0.19f else 0.09f
    val spec = tween<Float>(300)
    // The alpha animates over 300 ms, the same length as the color tweens, so the shadow and title
    // colors change in step.
    return animateFloatAsState(targetValue, spec)
}
