/*
 * Holds the two avatar option lists: AvatarPanel.getOptions returns computerAvatars for the
 * COMPUTER owner and playerAvatars for every other owner.
 */
package app.game;

import java.util.List;

import com.google.common.collect.ImmutableList;

public final class AvatarLists {
    public final List playerAvatars;
    public final List computerAvatars;

    /**
     * ImmutableList is a List, so these assignments compile.
     */
    public AvatarLists(ImmutableList playerAvatars, ImmutableList computerAvatars) {
        this.playerAvatars = playerAvatars;
        this.computerAvatars = computerAvatars;
    }
}
