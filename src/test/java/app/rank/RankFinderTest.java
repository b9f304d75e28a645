package app.rank;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A rating falls in the first rank whose threshold it does not pass.
 */
public class RankFinderTest {

    @Test
    public void rankByRatingThresholds() {
        assertEquals(Rank.L1, RankFinder.forRating(0));
        assertEquals(Rank.L1, RankFinder.forRating(4));
        assertEquals(Rank.L2, RankFinder.forRating(5));
        assertEquals(Rank.L3, RankFinder.forRating(30));
        assertEquals(Rank.L6, RankFinder.forRating(10000));
        assertEquals("Legendary Grandmaster", RankFinder.forRating(10001).title);
    }
}
