package app.animation2;

import java.util.List;

import app.textstyle.e_2;

import kotlin.collections.CollectionsKt;

/**
 * Node order matters: the f_2 node comes first, then the two e_3 nodes.
 */
public final class VectorIcons {
    public static final List<e_2> pathNodes = CollectionsKt.listOf(
            new e_2.f_2(19.6f, 7.0f),
            new e_2.e_3(9.0f, 17.6f),
            new e_2.e_3(4.8f, 13.4f)
    );
}
