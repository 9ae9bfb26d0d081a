/*
 * Collects an InteractionSource's interactions and forwards them to a RippleIndicationInstance. A
 * Press adds a ripple, and a Release or Cancel removes the ripple for the press it references.
 * Hover, focus and drag interactions are added to or removed from the state layer's d list.
 * Whenever the last entry of d differs from e, an animation is launched in the given scope:
 * animateTo while d is non-empty, animateOut once it is empty. e is then set to that last entry.
 * Any other interaction type is ignored.
 */
package ripple

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleIndicationInstance
import ripple.q_2
import androidx.compose.material.ripple.StateLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RememberUpdatedInstanceLambda(val interactionSource: InteractionSource, val indicationInstance: RippleIndicationInstance) {

    /**
     * The same scope runs both the ripple animations and the state-layer animations. invoke
     * suspends for as long as the interactions are being collected.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        interactionSource.interactions.collect(object : FlowCollector<Interaction> {
                override suspend fun emit(interaction: Interaction) {
                    when (interaction) {
                        is PressInteraction.Press -> {
                            indicationInstance.addRipple(interaction, scope)
                        }

                        is PressInteraction.Release -> {
                            indicationInstance.removeRipple(interaction.press)
                        }

                        is PressInteraction.Cancel -> {
                            indicationInstance.removeRipple(interaction.press)
                        }

                        else -> {
                            val interactionState: StateLayer = indicationInstance.stateLayer
                            // Starting interactions are appended, so the newest active one is
                            // always last in d.
                            if (interaction is HoverInteraction.Enter || interaction is FocusInteraction.Focus || interaction is DragInteraction.Start) {
                                interactionState.d.add(interaction)
                            } else if (interaction is HoverInteraction.Exit) {
                                interactionState.d.remove(interaction.enter)
                            } else if (interaction is FocusInteraction.Unfocus) {
                                interactionState.d.remove(interaction.focus)
                            } else if (interaction is DragInteraction.Stop) {
                                interactionState.d.remove(interaction.start)
                            } else {
                                // Every other interaction returns here without touching the state
                                // layer.
                                if (interaction !is DragInteraction.Cancel) {
                                    return
                                }
                                interactionState.d.remove(interaction.start)
                            }
                            // For example, Hover Enter then Focus gives [Enter, Focus], with Focus
                            // last. A later Unfocus leaves Enter last, which differs from e, so a
                            // new animateTo starts.
                            val lastOrNull = interactionState.d.lastOrNull()
                            // When the last entry is unchanged, as when an older entry is removed
                            // from under the top one, no animation runs.
                            if (interactionState.e != lastOrNull) {
                                if (lastOrNull != null) {
                                    val RippleAlpha = interactionState.b.value
                                    // The target value depends on the incoming interaction. Enter,
                                    // Focus and Start each read their own RippleAlpha field, and a
                                    // removal yields 0.0f.
                                    val f: Float = if (interaction is HoverInteraction.Enter) {
                                        RippleAlpha.c
                                    } else if (interaction is FocusInteraction.Focus) {
                                        RippleAlpha.b
                                    } else if (interaction is DragInteraction.Start) {
                                        RippleAlpha.a
                                    } else {
                                        0.0f
                                    }
                                    // The tween depends on the entry now on top: 45 ms linear for
                                    // Focus and drag Start, q_2.a for anything else.
                                    val spec: TweenSpec<Float> = if (lastOrNull is HoverInteraction.Enter) {
                                        q_2.a
                                    } else if (lastOrNull is FocusInteraction.Focus) {
                                        TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    } else if (lastOrNull is DragInteraction.Start) {
                                        TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    } else {
                                        q_2.a
                                    }
                                    // Launching the animation keeps the collector from suspending
                                    // while it runs, so later interactions are handled at once.
                                    scope.launch {
                                        interactionState.animateTo(f, spec)
                                    }
                                } else {
                                    val current = interactionState.e
                                    // When d is empty, the tween depends on the entry that was on
                                    // top before. Only a drag Start gets the 150 ms linear tween.
                                    val spec: TweenSpec<Float> = if (current is HoverInteraction.Enter) {
                                        q_2.a
                                    } else if (current is FocusInteraction.Focus) {
                                        q_2.a
                                    } else if (current is DragInteraction.Start) {
                                        TweenSpec(durationMillis = 150, easing = LinearEasing)
                                    } else {
                                        q_2.a
                                    }
                                    scope.launch {
                                        interactionState.animateOut(spec)
                                    }
                                }
                                // e is updated at once, before the launched animation runs, so the
                                // next interaction is compared with the new top entry.
                                interactionState.e = lastOrNull
                                return
                            }
                            return
                        }
                    }
                }
            })
    }
}
