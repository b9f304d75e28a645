package difficulty;

import java.util.List;

import score.ScoreList;

/**
 * The computer levels the game offers, in order (SittuyinProvider case 24: every AIDifficulty); the
 * game menu holds it as its score list and the difficulty options read it.
 */
public final class DifficultyList extends ScoreList {
    public final List values;

    public DifficultyList(List values) {
        super(values);
        this.values = values;
    }
}
