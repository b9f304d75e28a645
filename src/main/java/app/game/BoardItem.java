/*
 * A named board choice with its position: label and getText both return the constructor's name,
 * and getIndex returns the given index.
 */
package app.game;

public final class BoardItem implements ResultEntry {
    public final String name;
    public final int index;

    public final String label;

    @Override public final String getText() {
        return name;
    }

    @Override public final int getIndex() {
        return index;
    }

    public BoardItem(String name, int index) {
        this.name = name;
        this.index = index;
        this.label = name;
    }
}
