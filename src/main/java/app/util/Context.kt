// The app's own Context helper that Java composables call as ContextKt.findActivity.
@file:JvmName("ContextKt")

package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

// The activity behind a context, unwrapping ContextWrappers; null when there is none.
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
