/*
 * Shows a disclaimer screen with scrollable terms text, a checkbox row the user must tick, an
 * error line when the row isn't marked selected, and a continue button. TytoDisclaimerScreen
 * connects a ConfirmationViewModel to the stateless DisclaimerContent. It maps the view model's
 * loading and enabled states to the checked and selected flags, and its callbacks to view model
 * updates. A one-time effect logs the screen and collects the view model's event flow through
 * DisclaimerEventCollector, which navigates or may move focus onto the error text.
 */
@file:JvmName("TytoDisclaimerScreenKt")

package disclaimer

import app.navigation.NavigationAction
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import components.ActionButton
import kotlinx.coroutines.launch
import app.ui.entity.ButtonEntity
import registration.NavTarget as RegistrationScreen
import app.menu3.BottomNavItems
import app.family3.ConfirmationViewModel
import com.renletix.obnetec.R

@Composable
fun TytoDisclaimerScreen(
	navController: NavController = rememberNavController(),
	viewModel: ConfirmationViewModel
) {
	// The focus manager, requester and scope go to the event collector. The requester is
	// remembered so the same instance attached to the error text survives recomposition.
	val focusManager = LocalFocusManager.current
	val codeRequester = remember { FocusRequester() }
	val coroutineScope = rememberCoroutineScope()
	// Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
	// when it leaves.
	LaunchedEffect(key1 = Unit) {
		// The screen is logged only once per view model
		if (!viewModel.started) {
			// The flag is set before logging, so a later run of this effect on the same view model
			// skips the log but still collects events below.
			viewModel.started = true
			BiLogger.logScreen(
				FeatureModule.TYTO,
				ScreenCode.TYTO_REGISTRATION_DISCLAIMER_SCREEN
			)
		}
		// The composable's coroutine scope is passed in, so focus work started from an emit can
		// outlive that call but stops with the screen.
		viewModel.eventFlow.collect(
			DisclaimerEventCollector(
				navController,
				coroutineScope, focusManager, codeRequester
			)
		)
	}
	// checked mirrors the loading state and selected mirrors the enabled state. When selected is
	// false, the error text appears and the unchecked box turns orange.
	DisclaimerContent(
		checked = viewModel.isLoading(),
		selected = viewModel.enabled.value,
		focusRequester = codeRequester,
		onCheckedChange = {
			//Yes here change the loading status
			viewModel.enabled.value = true
			viewModel.loading.value = !viewModel.isLoading()
		},
		onContinue = {
			BiLogger.logEvent("8034:8037:2004:1611")
			val isLoading = viewModel.isLoading()
			if (!isLoading) {
				// Not loading means the box is unchecked. Clearing enabled makes DisclaimerContent
				// show the error text and the orange box, while validation runs in the view
				// model's scope.
				viewModel.enabled.value = false;
				viewModel.viewModelScope.launch {
					viewModel.validate()
				}
			}
			if (isLoading) {
				// isLoading was read once before both checks, so exactly one branch runs per tap
				// even if validate changes the loading state.
				viewModel.viewModelScope.launch {
					//email confirmation interface
					viewModel.navigateTo(RegistrationScreen.EmailConfirmationScreen);
				}
			}

		}
	)
}


/**
 * A stateless layout driven only by its parameters. checked sets the box and the row's toggle
 * state, selected decides whether the error text shows, and user actions leave through the two
 * callbacks.
 */
@Composable
fun DisclaimerContent(
	checked: Boolean,
	selected: Boolean,
	focusRequester: FocusRequester? = null,
	onCheckedChange: (Boolean) -> Unit,
	onContinue: () -> Unit
) {

	// These strings are resolved up front because stringResource is composable and can't be called
	// inside the semantics and onClick lambdas below.
	val semanticsDisabledDescription =
		stringResource(id = R.string.checkbox_semantics_disabled_description)
	val errorString = stringResource(id = R.string.checkbox_error_label)
	// A screen reader hears the prefix, a space and then the label, while only the label is drawn.
	val errorDescription = stringResource(id = R.string.error_prefix) + " " + errorString
	Column(modifier = Modifier.padding(start = 30.dp, end = 30.dp, bottom = 30.dp)) {
		// weight(1f) gives the scrolling terms all the height left after the divider, hint,
		// checkbox row and button, so those stay at the bottom.
		Box(
			modifier = Modifier
				.weight(1f)
				.verticalScroll(rememberScrollState())
				.padding(top = 30.dp, bottom = 20.dp)
		) {
			Text(
				text = stringResource(id = R.string.tyto_terms_title),
				color = colorResource(id = R.color.black),
				fontSize = 16.sp,
				fontWeight = FontWeight.Normal,
				fontFamily = BottomNavItems.items
			)
		}
		Divider(
			thickness = 1.dp,
			color = colorResource(id = R.color.divider)
		)
		Text(
			text = stringResource(id = R.string.scroll_down),
			modifier = Modifier.padding(top = 20.dp),
			color = colorResource(id = R.color.black),
			fontSize = 16.sp,
			fontWeight = FontWeight.Bold,
			fontFamily = BottomNavItems.items
		)
		Column {
			Row(
				modifier = Modifier
					// The whole row is announced and toggled as one checkbox
					.semantics(mergeDescendants = true) {
						// The row supplies its own role, state and click action and forms one
						// accessibility node.
						role = Role.Checkbox
						toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
						// Activating the row passes the opposite of checked to the callback and
						// returns true to report the action as handled.
						onClick(label = semanticsDisabledDescription) {
							onCheckedChange(!checked)
							true
						}
					}
					.padding(top = 4.dp),
				verticalAlignment = Alignment.CenterVertically
			) {

				// Hidden from accessibility so the merged row isn't announced twice; touch taps
				// still reach onCheckedChange directly.
				Checkbox(
					modifier = Modifier
						.semantics(properties = HideSemanticsLambda)
						.size(24.dp)
						.padding(end = 10.dp),
					checked = checked,
					onCheckedChange = onCheckedChange,
					colors = CheckboxDefaults.colors(
						checkedColor = colorResource(id = R.color.ms_btn_blue),
						uncheckedColor = colorResource(id = if (selected) R.color.ms_btn_blue else R.color.orange)
					)
				)
				Text(
					text = stringResource(id = R.string.agree),
					color = colorResource(id = R.color.black3),
					fontSize = 14.sp,
					fontWeight = FontWeight.Normal,
					fontFamily = BottomNavItems.items
				)
			}
			// Shown whenever selected is false. It is the only element here that can take the
			// focus requester.
			if (!selected) {
				Text(
					text = errorString,
					color = colorResource(id = R.color.orange),
					fontSize = 14.sp,
					fontWeight = FontWeight.Normal,
					fontFamily = BottomNavItems.items,
					modifier = Modifier
						.semantics { contentDescription = errorDescription }
						.padding(top = 2.dp)
						.let {
							// Without a requester the text stays unfocusable. With one, focusable
							// lets a focus request from the event collector land on it.
							if (focusRequester != null) {
								it.focusRequester(focusRequester).focusable()
							} else it
						}
				)
			}
		}
		// The top padding is 30dp normally and 8dp while the error text shows above the button.
		ActionButton(
			modifier = Modifier.padding(top = if (selected) 30.dp else 8.dp),
			ButtonEntity(
				stringResource(id = R.string.reg),
				stringResource(id = R.string.continue_),
				onContinue
			)
		)
	}

}
