/*
 * Offers the two game sides, FIRST and SECOND, as the choice titled Your Side, with FIRST
 * preselected.
 */
package app.game;

import com.rensalix.serializable.side.GameSide;

public final class PlayerSideOptions implements OptionSpec {
   public static String[] LABELS;
   public static final GameSide[] VALUES;

   static {
      GameSide[] values = new GameSide[]{GameSide.FIRST, GameSide.SECOND};
      VALUES = values;
   }

   /** The same sides, as the setup screens read them. */
   public static final GameSide[] sides = VALUES;

   public PlayerSideOptions() {
   }

   /**
    * FIRST is at index 0 of VALUES and of the `sides` alias, which share one array.
    */
   @Override
   public Object getDefault() {
      return GameSide.FIRST;
   }

   @Override
   public String[] getLabels() {
      return LABELS;
   }

   @Override
   public Object[] getValues() {
      return VALUES;
   }

   @Override
   public String getTitle() {
      return "Your Side";
   }
}
