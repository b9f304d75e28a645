package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;

import app.game.TutorialPage;

/**
 * Help page work by kind. Kind 4: the tutorial video is opened in the browser or the video app.
 */
public final class IndexedCallback implements Runnable {
    public static final String TUTORIAL_VIDEO = "https://www.youtube.com/results?search_query=sittuyin+tutorial";

    public final TutorialPage page;
    public final int kind;

    public IndexedCallback(TutorialPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && Gdx.net != null) {
            Gdx.net.openURI(TUTORIAL_VIDEO);
        }
    }
}
