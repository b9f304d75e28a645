/*
 * Maps a rating to a Rank. It finds the first threshold the rating does not exceed and returns the
 * rank whose level equals that 1-based position.
 */
package app.rank;

public final class RankFinder {
   /**
    * Thresholds ascend. For example, rating 30 exceeds 4 and 20 but is within 50 at position 2,
    * giving level 3, Expert.
    */
   public static final int[] ratingThresholds = new int[]{4, 20, 50, 200, 1000, 10000, Integer.MAX_VALUE};

   public static Rank forRating(long rating) {
      int[] thresholds = ratingThresholds;
      int index = 0;

      for (int position = 0; position < 7; position++) {
         if (rating <= thresholds[position]) {
            // The rank level is the 1-based position of the first threshold reached.
            position++;
            Rank[] ranks = Rank.ALL;
            int length = ranks.length;
            Rank rank;
            for (; index < length; index++) {
               rank = ranks[index];
               if (rank.level == position) {
                  return rank;
               }
            }
            // Reached only if no rank carries the computed level.
            rank = Rank.L1;
            return rank;
         }
      }

      // Only ratings above Integer.MAX_VALUE get here, and they map to the lowest rank.
      return Rank.L1;
   }
}
