/*
 * Lazily walks a file tree as a Kotlin Sequence of File. Each iterator keeps a stack with one node
 * per directory being visited. computeNext asks the top node for its next file, pops nodes that
 * return null, and pushes a new node for each subdirectory it meets, so every directory is
 * reported by its own node. Direction picks which node class is pushed, which decides whether a
 * directory is reported before or after its contents. The enter, leave and fail callbacks take
 * effect only when they are non-null.
 */
package io.walk;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.AccessDeniedException;

import kotlin.sequences.Sequence;

import kotlin.Unit;

import kotlin.collections.AbstractIterator;

public final class FileTreeWalker implements Sequence<File> {
    public final File root;
    public final Direction direction;
    public final Function2<File, IOException, Unit> failHandler;
    public final Function1<File, Boolean> enterFilter = null;
    public final Function1<File, Unit> leaveFilter = null;
    /**
     * Compared against the stack size to limit descent; the constructor sets Integer.MAX_VALUE,
     * which leaves the walk unbounded in practice.
     */
    public final int maxDepth;

    public FileTreeWalker(File start, Direction direction) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.root = start;
        this.direction = direction;
        this.failHandler = null;
        this.maxDepth = Integer.MAX_VALUE;
    }

    @Override
    public final Iterator<File> iterator() {
        // Each call builds a new iterator with its own stack, so the sequence can be walked more
        // than once.
        return new WalkIterator();
    }

    /**
     * Base node: file is the entry it covers, and next returns that node's files one per call,
     * then null once it has none left.
     */
    public abstract static class RootNode {
        public final File file;

        public RootNode(File root) {
            Intrinsics.checkNotNullParameter(root, "root");
            this.file = root;
        }

        public abstract File next();
    }

    public abstract static class DirNode extends RootNode {
        public DirNode(File rootDir) {
            super(rootDir);
        }
    }

    public final class WalkIterator extends AbstractIterator<File> {
        public final ArrayDeque<RootNode> pendingNodes;

        /**
         * A root directory gets a direction node and a plain file gets a single-use FileNode. A
         * path that is neither, such as one that does not exist, ends the iteration at once.
         */
        public WalkIterator() {
            ArrayDeque<RootNode> arrayDeque = new ArrayDeque<>();
            this.pendingNodes = arrayDeque;
            if (FileTreeWalker.this.root.isDirectory()) {
                arrayDeque.push(createNode(FileTreeWalker.this.root));
            } else if (FileTreeWalker.this.root.isFile()) {
                arrayDeque.push(new FileNode(FileTreeWalker.this.root));
            } else {
                done();
            }
        }

        @Override
        protected final void computeNext() {
            ArrayDeque<RootNode> arrayDeque = this.pendingNodes;
            File next;
            while (true) {
                RootNode peek = arrayDeque.peek();
                if (peek == null) {
                    next = null;
                    break;
                }
                next = peek.next();
                // A null means the top node is exhausted. Popping it lets the loop carry on with
                // the parent directory's remaining entries.
                if (next == null) {
                    arrayDeque.pop();
                    continue;
                }
                // The file is reported as is when it is the node's own directory, a plain file, or
                // a directory at the depth limit, which is listed but not entered. For example,
                // with maxDepth 1 only the root and its direct children appear.
                if (Intrinsics.areEqual(next, peek.file) || !next.isDirectory() || arrayDeque.size() >= FileTreeWalker.this.maxDepth) {
                    break;
                }
                // Otherwise the subdirectory gets its own node, which on the next loop pass
                // reports it in the order the direction requires.
                arrayDeque.push(createNode(next));
            }
            if (next != null) {
                setNext(next);
            } else {
                done();
            }
        }

        /**
         * Maps TOP_DOWN (ordinal 0) and BOTTOM_UP (ordinal 1) to their node classes.
         */
        public final DirNode createNode(File file) {
            int i = FileTreeWalker.this.direction.ordinal();
            if (i == 0) {
                return new TopDownDirNode(file);
            }
            if (i == 1) {
                return new BottomUpDirNode(file);
            }
            throw new NoWhenBranchMatchedException();
        }

        // Hands out the children first and the directory itself last.
        public final class BottomUpDirNode extends DirNode {
            public File[] children;
            public int childIndex;
            /**
             * Set when listing failed, so the listing is not retried; children stays null and the
             * node goes straight to reporting the directory itself.
             */
            public boolean failed;
            public boolean rootVisited;

            public BottomUpDirNode(File rootDir) {
                super(rootDir);
            }

            @Override
            public final File next() {
                // Children are listed lazily on the first call. If the enter filter rejects the
                // directory, null is returned at once, so the directory and its whole subtree are
                // skipped.
                if (!this.failed && this.children == null) {
                    Function1 enter = FileTreeWalker.this.enterFilter;
                    if (enter != null && !((Boolean) enter.invoke(this.file)).booleanValue()) {
                        return null;
                    }
                    File[] listFiles = this.file.listFiles();
                    this.children = listFiles;
                    // listFiles returns null when the directory cannot be read. The fail handler,
                    // if set, receives an AccessDeniedException, and the walk goes on.
                    if (listFiles == null) {
                        Function2 onFail = FileTreeWalker.this.failHandler;
                        if (onFail != null) {
                            onFail.invoke(this.file, new AccessDeniedException(this.file, null, "Cannot list files in a directory"));
                        }
                        this.failed = true;
                    }
                }
                File[] current = this.children;
                if (current != null) {
                    int position = this.childIndex;
                    Intrinsics.checkNotNull(current);
                    if (position < current.length) {
                        File[] remaining = this.children;
                        Intrinsics.checkNotNull(remaining);
                        int index = this.childIndex;
                        this.childIndex = index + 1;
                        return remaining[index];
                    }
                }
                // After the last child the directory itself is returned once, so children a and b
                // of d give a, b, d. The following call runs the leave callback, if any, and
                // returns null so the node is popped.
                if (this.rootVisited) {
                    Function1<File, Unit> onLeave = FileTreeWalker.this.leaveFilter;
                    if (onLeave == null) {
                        return null;
                    }
                    onLeave.invoke(this.file);
                    return null;
                }
                this.rootVisited = true;
                return this.file;
            }
        }

        // Hands out the directory itself first and then its children.
        public final class TopDownDirNode extends DirNode {
            public File[] children;
            public int childIndex;
            public boolean rootVisited;

            public TopDownDirNode(File rootDir) {
                super(rootDir);
            }

            @Override
            public final File next() {
                // The first call reports the directory unless the enter filter rejects it; in that
                // case null pops the node, and the directory's contents are never listed.
                if (!this.rootVisited) {
                    Function1 enter = FileTreeWalker.this.enterFilter;
                    if (enter == null || ((Boolean) enter.invoke(this.file)).booleanValue()) {
                        this.rootVisited = true;
                        return this.file;
                    }
                    return null;
                }
                File[] current = this.children;
                if (current != null) {
                    int position = this.childIndex;
                    Intrinsics.checkNotNull(current);
                    // All children have been handed out, so the leave callback runs and the node
                    // finishes.
                    if (position >= current.length) {
                        Function1 onLeave = FileTreeWalker.this.leaveFilter;
                        if (onLeave != null) {
                            onLeave.invoke(this.file);
                        }
                        return null;
                    }
                }
                // Children are listed only on the second call, so a rejected directory is never
                // read. With children a and b, the calls return d, a, b, then null.
                if (this.children == null) {
                    File[] listFiles = this.file.listFiles();
                    this.children = listFiles;
                    // For an unreadable directory, the fail handler is told, and the node then
                    // falls through to the leave step just as an empty directory does.
                    if (listFiles == null) {
                        Function2 onFail = FileTreeWalker.this.failHandler;
                        if (onFail != null) {
                            onFail.invoke(this.file, new AccessDeniedException(this.file, null, "Cannot list files in a directory"));
                        }
                    }
                    File[] listed = this.children;
                    if (listed != null) {
                        Intrinsics.checkNotNull(listed);
                        if (listed.length != 0) {
                            File[] first = this.children;
                            Intrinsics.checkNotNull(first);
                            int index = this.childIndex;
                            this.childIndex = index + 1;
                            return first[index];
                        }
                    }
                    Function1 onLeave = FileTreeWalker.this.leaveFilter;
                    if (onLeave != null) {
                        onLeave.invoke(this.file);
                        return null;
                    }
                    return null;
                }
                // Later calls hand out the remaining children in listing order.
                File[] remaining = this.children;
                Intrinsics.checkNotNull(remaining);
                int index = this.childIndex;
                this.childIndex = index + 1;
                return remaining[index];
            }
        }

        /**
         * Covers a root that is a plain file: it reports that file once, then null.
         */
        public final class FileNode extends RootNode {
            public boolean visited;

            public FileNode(File rootFile) {
                super(rootFile);
            }

            @Override
            public final File next() {
                if (this.visited) {
                    return null;
                }
                this.visited = true;
                return this.file;
            }
        }
    }

    /**
     * Default-argument form: when bit 2 of the mask i is set, the given direction is ignored and
     * TOP_DOWN is used, so i = 2 with BOTTOM_UP still walks top-down.
     */
    public FileTreeWalker(File start, Direction direction, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(start, (i & 2) != 0 ? Direction.TOP_DOWN : direction);
    }
}
