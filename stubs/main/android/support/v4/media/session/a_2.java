// Stand-in for the game's own layout helpers that the shrinker merged into this support-library
// class: a row of buttons of one height across a given width, the grid size for slot buttons, and
// whether the screen is wider than high.
package android.support.v4.media.session;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Arrays;
import java.util.List;

import metrics.Scale;

public final class a_2 {

    /** Width of a slot button plus the gap before the next one. */
    private static final float SLOT_SPAN = 380f + 30f;

    private a_2() {
    }

    /**
     * A table of the given width with the actors in one row, each rowHeight high: the first at
     * the left edge, the last at the right edge, any others spread between them.
     */
    public static Table e(float width, float rowHeight, List<? extends Actor> actors) {
        Table row = new Table();
        row.setWidth(width);
        int n = actors.size();
        for (int i = 0; i < n; i++) {
            com.badlogic.gdx.scenes.scene2d.ui.Cell<Actor> cell = row.add((Actor) actors.get(i)).height(rowHeight).expandX();
            if (i == 0 && n > 1) {
                cell.left();
            } else if (i == n - 1 && n > 1) {
                cell.right();
            }
        }
        return row;
    }

    /** The same row for actors given one by one. */
    public static Table f(float width, float rowHeight, Actor... actors) {
        return e(width, rowHeight, Arrays.asList(actors));
    }

    /** How many slot buttons fit in the given length, at least one. */
    public static Scale c(float length) {
        return new Scale(Math.max(1, (int) ((length + 30f) / SLOT_SPAN)));
    }

    /** True when the screen is wider than it is high. */
    public static boolean m() {
        return Gdx.graphics != null && Gdx.graphics.getWidth() > Gdx.graphics.getHeight();
    }

    /** The engine's member: the other color (0 and 1). */
    public static int h(int color) {
        return color ^ 1;
    }
}
