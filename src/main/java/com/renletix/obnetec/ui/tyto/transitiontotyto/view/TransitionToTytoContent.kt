package com.renletix.obnetec.ui.tyto.transitiontotyto.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The activity's content: the transition route over the activity's view model; choosing the Tyto
 * link opens it and finishes the activity (TransitionToTytoContentLambda).
 */
@Composable
fun TransitionToTytoContent(activity: TransitionToTytoWithFamilyActivity, isServiceActive: Boolean) {
    TransitionToTytoContentLambda(activity, isServiceActive).invoke(currentComposer, 0)
}
