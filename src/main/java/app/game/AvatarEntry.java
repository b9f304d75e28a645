/*
 * Immutable record of one avatar option; its name is the display text and the base of its image
 * name, and its index is the item index.
 */
package app.game;

public final class AvatarEntry implements ResultEntry {
    public final String avatarName;
    public final int avatarIndex;

    public AvatarEntry(String avatarName, int avatarIndex) {
        this.avatarName = avatarName;
        this.avatarIndex = avatarIndex;
    }

    @Override
    public final String getText() {
        return avatarName;
    }

    @Override
    public final int getIndex() {
        return avatarIndex;
    }
}
