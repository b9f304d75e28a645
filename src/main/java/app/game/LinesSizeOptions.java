/*
 * Offers five Lines board sizes, 8x8 through 12x12, as parallel arrays where LABELS[i] names
 * VALUES[i].
 */
package app.game;

import com.rensalix.serializable.settings.LinesDimension;

public final class LinesSizeOptions implements OptionSpec {
   public static final LinesDimension[] VALUES;
   public static final String[] LABELS;

   static {
      LinesDimension[] values = new LinesDimension[]{
         LinesDimension.DIMENSION_8, LinesDimension.DIMENSION_9, LinesDimension.DIMENSION_10, LinesDimension.DIMENSION_11, LinesDimension.DIMENSION_12
      };
      VALUES = values;
      String[] labels = new String[]{"8x8", "9x9", "10x10", "11x11", "12x12"};
      LABELS = labels;
   }

   /** The same values, as the setup screen reads them. */
   public static final LinesDimension[] values = VALUES;

   public LinesSizeOptions() {
   }

   /**
    * DIMENSION_9 sits at index 1, so the default maps to the label 9x9. The pairing stays right
    * only while both arrays keep the same order.
    */
   @Override
   public Object getDefault() {
      return LinesDimension.DIMENSION_9;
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
