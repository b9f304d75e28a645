package frames;

import search.StackEntry;

/**
 * The search stack. Entry OFFSET is the root; the entries below it stand for the plies before the
 * root, which the search reads back up to six plies.
 */
public final class SearchStack {
    public static final int OFFSET = 7;
    public final Object entries;

    public SearchStack(int maxPly) {
        StackEntry[] stack = new StackEntry[maxPly + OFFSET + 3];
        for (int i = 0; i < stack.length; i++) {
            stack[i] = new StackEntry();
            stack[i].ply = i - OFFSET;
        }
        entries = stack;
    }

    public StackEntry entryAt(int index) {
        return ((StackEntry[]) entries)[index];
    }
}
