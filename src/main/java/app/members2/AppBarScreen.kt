// Kotlin callers' form of the decompiled Java composable AppBarScreens.AppBarScreen, which takes the composer itself.
package app.members2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.ui.entity.AppBarEntity

/** The app bar over content, with the loading screen over both while isLoading; showNavigation defaults to true as in the Java form. */
@Composable
fun AppBarScreen(
    navState: NavController?,
    appBarEntity: AppBarEntity,
    isLoading: Boolean,
    showNavigation: Boolean = true,
    onNavigate: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    AppBarScreens.AppBarScreen(navState, appBarEntity, isLoading, showNavigation, onNavigate, onAction,
        content as Function2<Composer, Int, Unit>, currentComposer, 0, 0)
}
