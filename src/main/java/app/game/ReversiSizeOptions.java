/*
 * Offers three Reversi board sizes as parallel arrays, where LABELS[i] names VALUES[i], under the
 * title Board Size.
 */
package app.game;

import com.rensalix.serializable.settings.ReversiDimension;

public final class ReversiSizeOptions implements OptionSpec {
   public static final ReversiDimension[] VALUES;
   public static final String[] LABELS;

   static {
      ReversiDimension[] values = new ReversiDimension[]{
         ReversiDimension.DIMENSION_6, ReversiDimension.DIMENSION_8, ReversiDimension.DIMENSION_10
      };
      VALUES = values;
      String[] labels = new String[]{"6x6", "8x8", "10x10"};
      LABELS = labels;
   }

   /** The same values, as the setup screen reads them. */
   public static final ReversiDimension[] values = VALUES;

   public ReversiSizeOptions() {
   }

   /**
    * DIMENSION_8 is the middle entry, at index 1, so the chooser opens on the label 8x8.
    */
   @Override
   public Object getDefault() {
      return ReversiDimension.DIMENSION_8;
   }

   @Override
   public String[] getLabels() {
      return LABELS;
   }

   /**
    * Returns the same array as the `values` alias, so reordering it means reordering LABELS too.
    */
   @Override
   public Object[] getValues() {
      return VALUES;
   }

   @Override
   public String getTitle() {
      return "Board Size";
   }
}
