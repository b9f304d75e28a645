package app.callback;

import app.game.ProfilePage;

/**
 * Profile page work by kind. Kind 2: the avatars are loaded again.
 */
public final class ProfileCallback implements Runnable {
    public final ProfilePage page;
    public final int kind;

    public ProfileCallback(ProfilePage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            page.loadAvatars();
        }
    }
}
