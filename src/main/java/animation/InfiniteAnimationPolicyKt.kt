package animation

import androidx.compose.ui.platform.w1_2
import f0.t0_2
import kotlin.coroutines.coroutineContext

suspend fun <R> withInfiniteAnimationFrameNanos(
    onFrame: (frameTimeNanos: Long) -> R
): R {
    val policy = coroutineContext[w1_2.a_2.x]
    // Without a policy in the context the frame is awaited directly
    return if (policy == null) {
        t0_2.b(onFrame)
    } else {
        // With a policy, the frame wait runs through the policy's O.
        policy.O { t0_2.b(onFrame) }
    }
}
