/*
 * Builds the email confirmation step of registration in Compose. EmailConfirmationContent holds no
 * state of its own and draws a heading, an email field with its error text, an optional consent
 * checkbox row and a continue button. TytoEmailConfirmationScreen connects that content to
 * TytoEmailConfirmationViewModel: it passes in the view model's current values and handlers,
 * starts the view model once, and reacts to its events by navigating or moving focus. The two
 * focus requesters are created in the screen but attached only to the error texts, so a focus
 * event can only reach an error text while that error is being shown.
 */
package com.renletix.obnetec.ui.tyto.registration.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.entity.ButtonEntity
import app.members2.TextFieldWrapper
import app.members2.blueButtonGroup
import app.family3.TytoEmailConfirmationViewModel
import app.navigation.NavigationAction
import com.renletix.obnetec.R
import disclaimer.EmailValidationError as EmailErrorType
import app.menu3.BottomNavItems
import kotlinx.coroutines.launch
import disclaimer.LoaderController

/**
 * Shows one checkbox row labelled with the consent text, and an error line under it when showError
 * is true; accessibility services treat the whole row as a single toggle button.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConsentRow(
    checked: Boolean,
    showError: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    focusRequester: FocusRequester? = null
) {
    // Read here, outside the semantics block, because stringResource is composable and cannot be
    // called inside that lambda.
    val clickLabel = stringResource(R.string.a11y_general_action_accept)
    Column {
        Row(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(top = 20.dp)
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                    toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
                    // The accessibility click inverts the current value, so the outcome is the
                    // same as tapping the checkbox; returning true reports the action as handled.
                    onClick(label = clickLabel) {
                        onCheckedChange(!checked)
                        true
                    }
                }
        ) {
            // The unchecked border turns lava while the consent error is shown, but a checked box
            // keeps yale blue even if showError is still true.
            val uncheckedColor = colorResource(if (showError) R.color.lava else R.color.yale_blue)
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                // the row above already announces the checkbox
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .padding(end = 10.dp)
                    .size(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.yale_blue),
                    uncheckedColor = uncheckedColor
                )
            )
            Text(
                text = stringResource(R.string.tyto_email_confirmation_screen_text),
                color = colorResource(R.color.yale_blue),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BottomNavItems.items
            )
        }
        // The error line can take focus only when a requester is supplied, so the screen can move
        // focus to it; its description puts the spoken error announcement before the visible text.
        if (showError) {
            val errorText = stringResource(R.string.tyto_email_confirmation_screen_error_text)
            val errorDescription = stringResource(R.string.error_announcement) + " " + errorText
            val errorModifier = if (focusRequester != null) {
                // focusRequester is placed before focusable so the requester is bound to this
                // focusable node.
                Modifier.focusRequester(focusRequester).focusable()
            } else {
                Modifier
            }
            Text(
                text = errorText,
                modifier = errorModifier.semantics { contentDescription = errorDescription },
                color = colorResource(R.color.lava),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BottomNavItems.items
            )
        }
    }
}

/**
 * Connects the view model to the content. It passes down the view model's current values and
 * handlers and turns its events into navigation or focus moves.
 */
@Composable
fun TytoEmailConfirmationScreen(
    navController: NavController,
    loaderController: LoaderController,
    viewModel: TytoEmailConfirmationViewModel
) {
    // Remembered so that the same requester objects survive recomposition and stay matched to the
    // nodes they were attached to.
    val emailRequester = remember { FocusRequester() }
    val disclaimerRequester = remember { FocusRequester() }

    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    // With a Unit key this effect runs once while the screen is in the composition.
    // onScreenStarted runs before collecting begins, and collect then suspends for the rest of the
    // effect's life.
    LaunchedEffect(Unit) {
        viewModel.onScreenStarted(loaderController)
        viewModel.events.collect { event ->
            if (event is NavigationAction.TargetAction) {
                navController.navigate(event.target.route)
            } else if (event is NavigationAction.CodeAction) {
                // The focus change runs in its own coroutine, so the collector is not blocked
                // while focus moves.
                coroutineScope.launch {
                    // Focus is cleared first, for example to take it off the email field, and then
                    // requested on an error text. A code of 0 selects the email error, and any
                    // other code selects the consent error.
                    focusManager.clearFocus()
                    if (event.code == 0) {
                        emailRequester.requestFocus()
                    } else {
                        disclaimerRequester.requestFocus()
                    }
                }
            }
        }
    }

    EmailConfirmationContent(
        email = viewModel.memberState.value,
        emailError = viewModel.emailError,
        emailFocusRequester = emailRequester,
        showDisclaimer = viewModel.showDisclaimer,
        disclaimerAccepted = viewModel.disclaimerAccepted.value,
        disclaimerError = viewModel.disclaimerError.value,
        disclaimerFocusRequester = disclaimerRequester,
        onEmailChange = viewModel::onEmailChanged,
        onEmailFocusChange = viewModel::onEmailFocusChanged,
        onContinueClicked = viewModel::onContinueClicked,
        onCheckboxSelected = viewModel::onCheckboxSelected
    )
}

/**
 * Draws the screen from the values passed in and reports user actions only through the callbacks.
 * When a requester is null, the matching error text is not focusable.
 */
@Composable
fun EmailConfirmationContent(
    email: TextFieldValue,
    emailError: EmailErrorType,
    emailFocusRequester: FocusRequester? = null,
    showDisclaimer: Boolean,
    disclaimerAccepted: Boolean,
    disclaimerError: Boolean,
    disclaimerFocusRequester: FocusRequester? = null,
    onEmailChange: (TextFieldValue) -> Unit,
    onEmailFocusChange: (Boolean) -> Unit,
    onContinueClicked: () -> Unit,
    onCheckboxSelected: (Boolean) -> Unit
) {
    // The inner column has weight(1f), so it takes all height the button group does not use, and
    // the button group sits at the bottom.
    Column(modifier = Modifier.padding(30.dp)) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty semantics block with mergeDescendants makes the title and subtitle read as
            // a single announcement.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.tyto_email_confirmation_screen_text_6),
                    color = colorResource(R.color.yale_blue),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BottomNavItems.items,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.tyto_email_confirmation_screen_text_5),
                    modifier = Modifier.padding(top = 10.dp),
                    color = colorResource(R.color.show_comment_input_click_context_compat),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BottomNavItems.items,
                    textAlign = TextAlign.Center
                )
            }

            Column(modifier = Modifier.padding(top = 30.dp)) {
                Text(
                    text = stringResource(R.string.tyto_email_confirmation_screen_text_2),
                    color = colorResource(R.color.yale_blue),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BottomNavItems.items
                )
                // last focus state seen, so only real focus changes are reported
                val lastFocusState = remember { mutableStateOf<FocusState?>(null) }
                TextFieldWrapper(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth()
                        .onFocusChanged { focusState ->
                            val previous = lastFocusState.value
                            // onFocusChanged also fires when the field is first attached. That
                            // first state is only stored. For example, attached unfocused: nothing
                            // is reported; the user taps the field: false to true is reported
                            // once; repeated callbacks with the same isFocused value are ignored.
                            if (previous == null) {
                                lastFocusState.value = focusState
                            } else if (previous.isFocused != focusState.isFocused) {
                                lastFocusState.value = focusState
                                onEmailFocusChange(focusState.isFocused)
                            }
                        },
                    value = email,
                    borderColor = colorResource(if (!emailError.isNone) R.color.lava else R.color.yale_blue),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    onValueChange = onEmailChange,
                    trailingIcon = {}
                )
            }

            if (!emailError.isNone) {
                // the first error type has its own message
                val errorText = stringResource(
                    when (emailError.ordinal) {
                        0 -> R.string.tyto_email_confirmation_screen_text_3
                        else -> R.string.tyto_email_confirmation_screen_text_4
                    }
                )
                val errorDescription = stringResource(R.string.error_announcement) + " " + errorText
                var errorModifier = Modifier
                    .semantics { contentDescription = errorDescription }
                    .align(Alignment.Start)
                    .padding(top = 2.dp)
                // The email requester points at this error text, not at the text field, so a code
                // 0 event moves focus onto the message.
                if (emailFocusRequester != null) {
                    errorModifier = errorModifier.focusRequester(emailFocusRequester).focusable()
                }
                Text(
                    text = errorText,
                    modifier = errorModifier,
                    color = colorResource(R.color.lava),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BottomNavItems.items
                )
            }

            // The consent row and its error appear only when showDisclaimer is true. Its checked
            // and error values come from the caller, and taps go to onCheckboxSelected.
            if (showDisclaimer) {
                ConsentRow(
                    checked = disclaimerAccepted,
                    showError = disclaimerError,
                    onCheckedChange = onCheckboxSelected,
                    focusRequester = disclaimerFocusRequester
                )
            }
        }

        // The single top button is built from the continue string, the continue accessibility
        // string and onContinueClicked, so any validation is left to that callback.
        blueButtonGroup(
            topButton = ButtonEntity(
                stringResource(R.string.continue_next),
                stringResource(R.string.a11y_general_action_continue),
                onContinueClicked
            )
        )
    }
}
