// The app's own helper that the shrinker outlined from Compose's Layout: Updater.set for the decompiled Java composables,
// which cannot call it (Updater is a value class, so its set has a mangled JVM name).
@file:JvmName("Updaters")

package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Writes value into the current node through block, on first composition or when value changed.
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}
