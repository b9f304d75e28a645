/*
 * Holds one root move's score, its score from the previous iteration, its selective depth and its
 * principal variation. compareTo sorts higher score first and breaks ties by higher previousScore.
 */
package search;

import java.util.ArrayList;

public final class RootMove implements Comparable {
    public int score;
    public int previousScore;
    public int selDepth;
    public ArrayList pv;

    @Override
    public final int compareTo(Object o) {
        RootMove other = (RootMove) o;
        if (other.score != score) {
            return Integer.compare(other.score, score);
        }
        return Integer.compare(other.previousScore, previousScore);
    }

    @Override
    public final String toString() {
        return "RootMove{score=" + score + ", previousScore=" + previousScore + ", selDepth=" + selDepth + ", tbRank=0, tbScore=0, pv=" + pv + '}';
    }
}
