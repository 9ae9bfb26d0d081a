/*
 * Builds a composable icon whose path is erased from its start as progress runs from 0 when
 * checked to 1 when unchecked. Segment lengths of VectorIcons.pathNodes are measured once. On each
 * recomposition, nodes lying wholly inside the erased length are dropped. The node that crosses
 * the cut is restarted from an interpolated point, and the remaining nodes are passed to
 * IconContentPath. The returned lambda ignores both of its float arguments.
 */
package app.animation2

import android.graphics.PointF
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.Group
import androidx.compose.ui.graphics.vector.PathNode
import kotlin.math.abs
import kotlin.math.hypot

inline fun AnimatedPathIcon(
    checked: Boolean,
    progress: FiniteAnimationSpec<Float>,
    durationMillis: Long
): @Composable (Float, Float) -> Unit = { _: Float, _: Float ->
    val transition = updateTransition(checked, label = "CheckClose")
    val progressValue: Float by transition.animateFloat(
        transitionSpec = { progress },
        label = "PathNodes"
    ) { progressValue ->
        if (progressValue) 0f else 1f
    }

    val pathNodes = VectorIcons.pathNodes
    val subNodes: List<PathNode> = if (progressValue == 1f) {
        // At progress 1 the whole length is erased, so nothing is drawn.
        emptyList()
    } else {
        // Length of each path node, measured from the current pen position
        val lengths = remember {
            // The pen starts at the origin. Only a LineTo adds length, a MoveTo only moves the
            // pen, and any other node counts as 0 without moving it.
            val point = PointF(0f, 0f)
            val lengths = mutableListOf<Float>()
            for (pathNode in pathNodes) {
                val length = if (pathNode is PathNode.LineTo) {
                    val target = PointF(pathNode.x, pathNode.y)
                    val distance = abs(
                        hypot(point.x.toDouble() - target.x, point.y.toDouble() - target.y).toFloat()
                    )
                    point.set(pathNode.x, pathNode.y)
                    distance
                } else {
                    if (pathNode is PathNode.MoveTo) {
                        point.set(pathNode.x, pathNode.y)
                    }
                    0f
                }
                lengths.add(length)
            }
            lengths
        }
        // Computed on first composition only, like lengths, so both match the pathNodes seen then.
        val totalLength = remember { lengths.sum() }
        // Example: total 30 at progress 0.5 gives 15.
        val desiredLength = totalLength * progressValue
        val subNodes = mutableListOf<PathNode>()
        var accumulatedLength = 0f
        var pathPoint = PointF(0f, 0f)
        lengths.forEachIndexed { index, length ->
            val pathNode = pathNodes[index]
            val endAccumulatedLength = accumulatedLength + length

            // A node ending exactly at desiredLength falls to the last branch and is kept whole.
            // Zero-length MoveTo nodes before the cut are dropped, which is why the crossing
            // branch adds its own MoveTo.
            if (endAccumulatedLength < desiredLength) {
                // Entire path node lies within the erased length, skip it
            } else if (accumulatedLength < desiredLength && endAccumulatedLength > desiredLength) {
                // Path node crosses the desired length, start it from the interpolated point
                val lineTo = pathNode as PathNode.LineTo
                // Only a LineTo can have nonzero length and cross the cut, so the cast above
                // holds. Example: accumulated 10, length 10, desired 15 gives ratio 0.5, the
                // segment midpoint.
                val startRatio = (desiredLength - accumulatedLength) / length
                val newPoint = PointF(
                    lineTo.x * startRatio + pathPoint.x * (1 - startRatio),
                    startRatio * lineTo.y + (1 - startRatio) * pathPoint.y
                )
                // Places the pen at the cut point, so the LineTo draws only the remaining part.
                subNodes += PathNode.MoveTo(newPoint.x, newPoint.y)
                subNodes += pathNode
            } else {
                // Entire path node is after the desired length, add it fully
                subNodes += pathNode
            }

            // Update accumulated length
            accumulatedLength = endAccumulatedLength

            // Update the pathPoint for the next iteration
            when (pathNode) {
                is PathNode.MoveTo -> pathPoint.set(pathNode.x, pathNode.y)
                is PathNode.LineTo -> pathPoint.set(pathNode.x, pathNode.y)
                else -> { /* no-op */ }
            }
        }
        subNodes
    }

    Group {
        // The trimmed nodes are passed on together with durationMillis.
        IconContentPath(pathNodes = subNodes, durationMillis = durationMillis)
    }
}
