/*
 * Runs an Animation on the receiving Animatable frame by frame and returns an AnimationResult. It
 * first builds an AnimationScope snapshot. It then drives that snapshot through u0_2.b from
 * startTime. On each frame, a value from Animatable.a is compared with b(). When the two differ,
 * the value is written to both c and the snapshot, and a() is called. The result is then
 * BoundReached; otherwise it is Finished. Animatable.b(this) runs both on a normal end and on
 * cancellation.
 */
package animation

import java.util.concurrent.CancellationException
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import animation.u0_2

suspend fun <T, V : AnimationVector> Animatable<T, V>.runAnimationCoroutine(
    initialVelocity: T,
    animation: Animation<T, V>,
    startTime: Long,
    onFrame: (Animatable<T, V>.() -> Unit)?,
): AnimationResult<T, V> {
    var canceled = false
    try {
        c.z = a.a().invoke(initialVelocity) as V
        e.value = animation.g()
        d.value = true
        // Copy of the current state, marked as not finished yet
        val state =
            AnimationScope(
                c.x,
                c.value,
                androidx.appcompat.widget.n_2.G(c.z),
                c.A,
                Long.MIN_VALUE,
                c.C,
            )
        u0_2.b(state, animation, startTime) {
            u0_2.g(this, this@runAnimationCoroutine.c)
            // A value outside the bounds is clamped and stops the animation
            val clamped = Animatable.a(this@runAnimationCoroutine, b())
            // When the two values are equal, only onFrame runs and the loop goes on unchanged.
            if (clamped != b()) {
                this@runAnimationCoroutine.c.d(clamped)
                state.d(clamped)
                onFrame?.invoke(this@runAnimationCoroutine)
                a()
                canceled = true
            } else {
                onFrame?.invoke(this@runAnimationCoroutine)
            }
        }
        val endReason = if (canceled) AnimationEndReason.BoundReached else AnimationEndReason.Finished
        Animatable.b(this)
        return AnimationResult(state, endReason)
    } catch (e: CancellationException) {
        // The same Animatable.b call runs on cancellation as on a normal end, and rethrowing keeps
        // the cancellation propagating.
        Animatable.b(this)
        throw e
    }
}
