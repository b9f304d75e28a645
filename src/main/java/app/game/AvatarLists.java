package app.game;

import java.util.List;

import collect.IterableSource;

public final class AvatarLists {
    public final List playerAvatars;
    public final List computerAvatars;

    /**
     * IterableSource must be a List for these assignments to compile.
     */
    public AvatarLists(IterableSource playerAvatars, IterableSource computerAvatars) {
        this.playerAvatars = playerAvatars;
        this.computerAvatars = computerAvatars;
    }
}
