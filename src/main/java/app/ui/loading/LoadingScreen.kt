/*
 * Shows a full-screen loading overlay while isLoading is true: two single-line texts and a looping
 * Lottie animation, centred in a column over the settings background colour at 80% opacity. When
 * isLoading is false nothing is composed, so the overlay stops catching clicks, and its remembered
 * state is dropped until loading starts again.
 */
package app.ui.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.menu3.BottomNavItems
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renletix.obnetec.R

@Composable
fun LoadingScreen(isLoading: Boolean) {
    if (isLoading) {
        // The result's value stays null until the raw resource has been parsed, and
        // LottieAnimation draws nothing until then, so the texts can show before the animation
        // does.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_lottie))
        // Full-screen overlay that swallows clicks behind it
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .background(colorResource(R.color.setting_bg).copy(alpha = 0.8f)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With maxLines 1 and Ellipsis, a longer title is cut with an ellipsis at its end
            // instead of wrapping.
            Text(
                text = stringResource(R.string.no_doctor_found),
                color = colorResource(R.color.grey_600),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BottomNavItems.items,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(textAlign = TextAlign.Center)
            )
            Text(
                text = stringResource(R.string.not_found_fullscreen),
                color = colorResource(R.color.grey_600),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BottomNavItems.items,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Int.MAX_VALUE iterations is the same value as Lottie's repeat-forever constant, so
            // the animation loops for as long as the overlay is shown.
            LottieAnimation(composition = composition.value, iterations = Int.MAX_VALUE)
        }
    }
}
