// The app's own helper that the shrinker outlined from Compose's Layout: the last Updater.set of a layout node, returning its SkippableUpdater for the decompiled Java composables.
@file:JvmName("ComposeNodeHelpers")
@file:Suppress("UNCHECKED_CAST")

package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.ViewConfiguration

// Sets the view configuration on the current node, re-enables reuse and hands the node's updater to the materializer.
fun <R> setViewConfiguration(composer: Composer, viewConfiguration: ViewConfiguration, setter: Function2<*, ViewConfiguration, Unit>, updaterComposer: Composer): R {
    Updater<Any>(composer).set(viewConfiguration, setter as Any.(ViewConfiguration) -> Unit)
    updaterComposer.enableReusing()
    return SkippableUpdater<Any>(updaterComposer) as R
}
