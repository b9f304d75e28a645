package anim;

import java.util.ArrayList;
import java.util.List;

/**
 * Explicit focus neighbours of a focusable widget, one list for each direction, and whether the
 * widget takes the focus first when its screen is shown (active).
 */
public final class Animation {
    public final List left = new ArrayList();
    public final List up = new ArrayList();
    public final List right = new ArrayList();
    public final List down = new ArrayList();
    public boolean active;
}
