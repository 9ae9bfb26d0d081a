/*
 * Draws press ripples over a state layer for a Compose indication. addRipple sets flags on every
 * stored RippleAnimation, creates a new one for the press, stores it in a snapshot state map keyed
 * by that press and launches its animation in the caller's scope. The entry is removed when that
 * coroutine ends. removeRipple sets the same flags on the one matching animation only.
 * drawIndication draws the content, then the state layer, then one circle per stored animation,
 * filling its null fields from the current size on the first draw and interpolating radius, centre
 * and alpha. Forgetting or abandoning the instance clears the map.
 */
package ripple

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleAnimation
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.material.ripple.getRippleEndRadius
import androidx.compose.runtime.RememberObserver
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CommonRippleIndicationInstance(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color>,
    private val rippleAlpha: State<RippleAlpha>
) : RippleIndicationInstance(
    bounded, rippleAlpha
), RememberObserver {
    /**
     * The map is keyed by the Press, so removeRipple can find an animation from a Release or
     * Cancel through interaction.press. Because it is a snapshot state map, adding or removing an
     * entry invalidates any draw that read it.
     */
    private val indicators = mutableStateMapOf<PressInteraction.Press, RippleAnimation>()

    override fun onRemembered() {}

    override fun ContentDrawScope.drawIndication() {
        val color = color.value
        drawContent()
        // The state layer is drawn before the loop, so ripple circles paint over it.
        drawStateLayer(radius, color)
        for (rippleAnimation in indicators.values) {
            val pressedAlpha = rippleAlpha.value.pressedAlpha
            // When pressedAlpha is 0f nothing is drawn, and the lazily filled fields below stay
            // null until a frame with a non-zero alpha.
            if (pressedAlpha != 0f) {
                val rippleColor = color.copy(alpha = pressedAlpha)
                if (rippleAnimation.d == null) {
                    // d is set only once, to 0.3 of the larger side. A 200 x 100 area gives 60f,
                    // and that value is kept even if the size changes later.
                    rippleAnimation.d = max(size.width, size.height) * 0.3f
                }
                if (rippleAnimation.e == null) {
                    // An unspecified (NaN) radius is derived from the bounds by getRippleEndRadius. Otherwise
                    // the given Dp is converted to pixels.
                    rippleAnimation.e = if (rippleAnimation.b.value.isNaN()) {
                        getRippleEndRadius(rippleAnimation.c, size)
                    } else {
                        rippleAnimation.b.toPx()
                    }
                }
                if (rippleAnimation.a == null) {
                    rippleAnimation.a = center
                }
                if (rippleAnimation.f == null) {
                    // For a 200 x 100 area, f becomes Offset(100f, 50f).
                    rippleAnimation.f = Offset(size.width / 2.0f, size.height / 2.0f)
                }
                // Alpha is pinned to 1f while l is true and k is false. Otherwise it follows
                // g.f().
                val alpha = if (rippleAnimation.l.value && !rippleAnimation.k.value) 1f else rippleAnimation.g.f()
                // The radius moves from d to e by h.f(). With d = 60, e = 120 and a fraction of
                // 0.5, the radius is 90.
                val currentRadius = lerp(rippleAnimation.d!!, rippleAnimation.e!!, rippleAnimation.h.f())
                val x = lerp(rippleAnimation.a!!.x, rippleAnimation.f!!.x, rippleAnimation.i.f())
                val y = lerp(rippleAnimation.a!!.y, rippleAnimation.f!!.y, rippleAnimation.i.f())
                val rippleCenter = Offset(x, y)
                val circleColor = rippleColor.copy(alpha = rippleColor.alpha * alpha)
                if (rippleAnimation.c) {
                    // Bounded ripples are clipped to the drawing bounds
                    clipRect {
                        drawCircle(circleColor, currentRadius, rippleCenter)
                    }
                } else {
                    drawCircle(circleColor, currentRadius, rippleCenter)
                }
            }
        }
    }

    override fun onForgotten() {
        indicators.clear()
    }

    override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        // Finish existing ripple animations
        indicators.forEach {
            it.value.l.value = true
            it.value.j.c0(Unit)
        }
        // An unbounded ripple gets a null origin, so its a field is later filled with center
        // rather than the press position.
        val origin = if (bounded) interaction.pressPosition else null
        val rippleAnimation = RippleAnimation(origin, radius, bounded)
        indicators[interaction] = rippleAnimation
        // The finally block removes the entry even when the coroutine is cancelled, so finished or
        // cancelled ripples stop being drawn.
        scope.launch {
            try {
                rippleAnimation.a()
            } finally {
                indicators.remove(interaction)
            }
        }
    }

    /**
     * A press that is not in the map, such as one already removed, is ignored.
     */
    override fun removeRipple(interaction: PressInteraction.Press) {
        indicators[interaction]?.let {
            it.l.value = true
            it.j.c0(Unit)
        }
    }

    override fun onAbandoned() {
        indicators.clear()
    }
}
