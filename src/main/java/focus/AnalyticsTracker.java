package focus;

import java.util.List;

import anim.Animation;
import game.ui.Highlightable;

/**
 * Links focusable widgets to their neighbours for keyboard and controller navigation: the lists
 * in each widget's {@link Animation} name the widgets a direction key moves the focus to.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    /**
     * Links each widget to the next one in the list: right and left when horizontal, otherwise
     * down and up. Items that are not focusable are skipped over.
     */
    public static void chain(List<?> items, boolean horizontal) {
        Highlightable previous = null;
        for (Object item : items) {
            if (!(item instanceof Highlightable)) {
                continue;
            }
            Highlightable current = (Highlightable) item;
            if (previous != null) {
                Animation before = previous.getAnimator();
                Animation after = current.getAnimator();
                (horizontal ? before.right : before.down).add(current);
                (horizontal ? after.left : after.up).add(previous);
            }
            previous = current;
        }
    }

    /** A row of widgets, linked side by side when horizontal. */
    public static void linkRow(List<?> items, boolean horizontal) {
        chain(items, horizontal);
    }

    /** The same linking, under the name the profile page uses. */
    public static void track(List<?> items, boolean horizontal) {
        chain(items, horizontal);
    }

    /**
     * Links every widget of the upper group down to every widget of the lower one, and back up.
     */
    public static void link(List<?> upper, List<?> lower) {
        for (Object top : upper) {
            if (!(top instanceof Highlightable)) {
                continue;
            }
            for (Object bottom : lower) {
                if (!(bottom instanceof Highlightable)) {
                    continue;
                }
                ((Highlightable) top).getAnimator().down.add(bottom);
                ((Highlightable) bottom).getAnimator().up.add(top);
            }
        }
    }

    /** Links one row of a grid to the row below it. */
    public static void linkRows(List<?> upper, List<?> lower) {
        link(upper, lower);
    }
}
