package app.tutorial;

import com.badlogic.gdx.graphics.Color;

import java.util.List;

/**
 * What the help pages show: the slide images in order on a background colour.
 */
public final class TutorialContent {
    public final int kind;
    public final List<String> imagePaths;
    public final Color backgroundColor;

    public TutorialContent(int kind, List<String> imagePaths, Color backgroundColor) {
        this.kind = kind;
        this.imagePaths = imagePaths;
        this.backgroundColor = backgroundColor;
    }
}
