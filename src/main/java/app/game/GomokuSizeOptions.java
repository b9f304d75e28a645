/*
 * Offers four Gomoku board sizes as parallel arrays, where LABELS[i] names VALUES[i], for a setup
 * screen to list.
 */
package app.game;

import com.rensalix.serializable.settings.GomokuDimension;

public final class GomokuSizeOptions implements OptionSpec {
   public static final GomokuDimension[] VALUES;
   public static final String[] LABELS;

   static {
      GomokuDimension[] values = new GomokuDimension[]{
         GomokuDimension.DIMENSION_9, GomokuDimension.DIMENSION_11, GomokuDimension.DIMENSION_13, GomokuDimension.DIMENSION_15
      };
      VALUES = values;
      String[] labels = new String[]{"9x9", "11x11", "13x13", "15x15"};
      LABELS = labels;
   }

   /** The same values, as the setup screen reads them. */
   public static final GomokuDimension[] values = VALUES;

   public GomokuSizeOptions() {
   }

   /**
    * DIMENSION_15 is the last entry, at index 3, so the chooser starts on the label 15x15.
    */
   @Override
   public Object getDefault() {
      return GomokuDimension.DIMENSION_15;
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
      return "Board Size";
   }
}
