// The app's own helper that the shrinker outlined from Compose's Layout: Updater.set for the decompiled Java composables.
@file:JvmName("h0_2")

package ti0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Writes value into the current node through block, on first composition or when value changed.
fun <T, V> P(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}
