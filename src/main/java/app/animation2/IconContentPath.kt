package app.animation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.PathNode

// Strokes pathNodes 2 units wide in one colour. The caller names the colour value durationMillis: it is the
// packed Color that MemberList passes (the check circle's icon colour).
@Composable
fun IconContentPath(pathNodes: List<PathNode>, durationMillis: Long) {
    Path(pathData = pathNodes, stroke = SolidColor(Color(durationMillis.toULong())), strokeLineWidth = 2f)
}
