package animation

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.coroutineContext

suspend fun <R> withInfiniteAnimationFrameNanos(
    onFrame: (frameTimeNanos: Long) -> R
): R {
    val policy = coroutineContext[InfiniteAnimationPolicy.Key]
    // Without a policy in the context the frame is awaited directly
    return if (policy == null) {
        withFrameNanos(onFrame)
    } else {
        // With a policy, the frame wait runs through the policy's onInfiniteOperation.
        policy.onInfiniteOperation { withFrameNanos(onFrame) }
    }
}
