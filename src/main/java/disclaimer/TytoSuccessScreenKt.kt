/*
 * Renders a success screen that shows a phone number, an option to call a representative and a
 * continue button, and starts its loading work only once per view model. TytoSuccessScreen logs
 * the screen, shows the loader and runs a background callable whose result, error and final step
 * are handled by objects bound to the view model. It then forwards the view model's navigation
 * events to PhoneCallCollector. The content composables take only plain values and callbacks: the
 * screen passes the view model's loading string as the number and its click handlers as callbacks,
 * and draws nothing until that string is non-empty.
 */
@file:JvmName("TytoSuccessScreenKt")

package disclaimer

import androidx.activity.compose.BackHandler
import app.ui.shadow.DrawBehindShadow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import com.renletix.obnetec.R
import compose.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.family3.LoadingViewModel
import app.members2.blueButtonGroup
import app.ui.entity.ButtonEntity
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.heartbeat.HeartBeatCallable
import app.telemetry.ActionRunnable
import app.screens.ResultHandler
import viewmodel2.ActionConsumer
import app.menu3.BottomNavItems
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Composable
fun RepresentativeSection(
    modifier: Modifier = Modifier,
    onCallRepresentative: () -> Unit
) {
    // Remembered so the same interaction source survives recompositions and the ripple's press
    // state is not reset mid-gesture.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(),
            onClickLabel = stringResource(R.string.a11y_general_action_call),
            role = Role.Button,
            onClick = onCallRepresentative
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the text beside it already states the
        // action, and the row supplies the click label.
        Icon(
            painter = painterResource(R.drawable.ic_tyto_success_screen_painter),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.yale_blue)
        )
        Text(
            text = stringResource(R.string.call_representative_now),
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(R.color.yale_blue),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BottomNavItems.items,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PhoneNumberText(
    modifier: Modifier = Modifier,
    phoneNumber: String
) {
    // Descendants are merged so accessibility services read the badge, the heading and the number
    // as one item rather than three separate stops.
    Column(
        modifier = DrawBehindShadow.shadow(modifier.semantics(mergeDescendants = true) {}, 0f, 0f, 10f, 2, 39)
            .background(Color.White, RoundedCornerShape(6.dp))
            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.tyto_success_screen_text),
            modifier = Modifier
                .background(colorResource(R.color.yale_blue), CircleShape)
                .padding(horizontal = 12.dp),
            color = colorResource(R.color.white),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BottomNavItems.items,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.tyto_success_screen_text_2),
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(R.color.show_comment_input_click_context_compat),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = BottomNavItems.items,
            textAlign = TextAlign.Center
        )
        // The number is shown exactly as passed in, with no formatting or validation.
        Text(
            text = phoneNumber,
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.show_comment_input_click_context_compat),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = BottomNavItems.items,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun SuccessContent(
	phoneNumber: String,
	onCallRepresentative: () -> Unit,
	onContinue: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 30.dp, end = 30.dp, bottom = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this scrolling column all the height left after the button group. The
        // button then stays pinned at the bottom while longer content scrolls above it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 30.dp, bottom = 20.dp)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PhoneNumberText(phoneNumber = phoneNumber)
            Icon(
                painter = painterResource(R.drawable.ic_tyto_success_screen_painter_2),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 60.dp)
                    .size(64.dp),
                tint = colorResource(R.color.yale_blue)
            )
            Text(
                text = stringResource(R.string.tyto_success_screen_text_3),
                modifier = Modifier.padding(top = 16.dp),
                color = colorResource(R.color.show_comment_input_click_context_compat),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BottomNavItems.items,
                textAlign = TextAlign.Center
            )
            RepresentativeSection(
                modifier = Modifier.padding(top = 20.dp),
                onCallRepresentative = onCallRepresentative
            )
        }

        // The single top button calls onContinue, and its buttonType receives the close
        // accessibility string.
        blueButtonGroup(
            topButton = ButtonEntity(
                text = stringResource(R.string.screen_event_dialog_button),
                buttonType = stringResource(R.string.a11y_general_action_close),
                onButtonClickListener = onContinue
            )
        )
    }
}

@Composable
fun TytoSuccessScreen(
    loaderController: LoaderController,
    viewModel: LoadingViewModel
) {
    val context = LocalContext.current
    // Because it is keyed on Unit, the effect starts on every entry into composition and is
    // cancelled on leaving. The started flag lives in the view model, so logging and loading run
    // only on the first entry, while event collection restarts each time.
    LaunchedEffect(Unit) {
        if (!viewModel.started){
            viewModel.started = true
            BiLogger.logScreen(
                FeatureModule.TYTO,
                ScreenCode.TYTO_REGISTRATION_SUCCESS_SCREEN
            )
            // The controller is stored on the view model before the work is started, so it is
            // already set by the time any handler bound to that view model runs.
            viewModel.loaderController = loaderController
            loaderController.show()
            // The callable runs on the IO scheduler and its outcome is delivered on the main
            // thread. doFinally runs its action after either success or error. The subscription
            // goes into the view model's disposables, so it is tied to the view model rather than
            // to this composable.
            viewModel.disposables.add(
                Single.fromCallable(HeartBeatCallable(viewModel, 5))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(ActionRunnable(viewModel, 14))
                    .subscribe(ActionConsumer(viewModel, 4), ResultHandler(viewModel, 9))
            )
        }

        // collect suspends for as long as the flow stays active, which keeps this effect running
        // until it is cancelled.
        viewModel.eventFlow.collect(PhoneCallCollector(context))
    }
    // Back presses are consumed without any action on this screen
    BackHandler(onBack = {})
    // While the loading string is empty, only the back handler is active and the screen draws no
    // content.
    if (viewModel.loading.value.isNotEmpty()) {
        SuccessContent(
            viewModel.loading.value,
            onCallRepresentative = viewModel::onCallRepresentativeClicked,
            onContinue = viewModel::onContinueClicked
        )
    }
}
