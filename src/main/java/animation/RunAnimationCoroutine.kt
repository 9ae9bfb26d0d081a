package animation

import java.util.concurrent.CancellationException
import animation.b_2
import animation.d_2
import animation.e_2
import animation.f_2
import animation.j_2
import animation.n_2
import animation.u0_2

suspend fun <T, V : n_2> b_2<T, V>.runAnimationCoroutine(
    initialVelocity: T,
    animation: d_2<T, V>,
    startTime: Long,
    onFrame: (b_2<T, V>.() -> Unit)?,
): f_2<T, V> {
    // Set only when a frame was clamped; it decides the end reason.
    var canceled = false
    try {
        c.z = a.a().invoke(initialVelocity) as V
        e.value = animation.g()
        d.value = true
        // Copy of the current state, marked as not finished yet
        val state =
            j_2(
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
            val clamped = b_2.a(this@runAnimationCoroutine, b())
            // Stored state is updated to the clamped value before onFrame, so the callback sees
            // it.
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
        val endReason = if (canceled) e_2.BoundReached else e_2.Finished
        // Runs on both normal end and cancellation; cancellation is rethrown to the caller.
        b_2.b(this)
        return f_2(state, endReason)
    } catch (e: CancellationException) {
        b_2.b(this)
        throw e
    }
}
