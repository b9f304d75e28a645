package score;

import java.util.List;

/**
 * The game's score entries (one per scored game type); a one-player build with a single entry
 * has no separate New Game item.
 */
public class ScoreList extends app.options.OverrideMode {
    public final List entries;

    public ScoreList(List entries) {
        super(entries);
        this.entries = entries;
    }
}
