package app.animation2;

import java.util.List;

import androidx.compose.ui.graphics.vector.PathNode;

import kotlin.collections.CollectionsKt;

/**
 * Node order matters: the MoveTo node comes first, then the two LineTo nodes.
 */
public final class VectorIcons {
    public static final List<PathNode> pathNodes = CollectionsKt.listOf(
            new PathNode.MoveTo(19.6f, 7.0f),
            new PathNode.LineTo(9.0f, 17.6f),
            new PathNode.LineTo(4.8f, 13.4f)
    );
}
