/*
 * Offers two Sudoku grid sizes as parallel arrays, listed largest first, where LABELS[i] names
 * VALUES[i].
 */
package app.game;

import com.rensalix.serializable.settings.SudokuDimension;

public final class SudokuSizeOptions implements OptionSpec {
   public static final SudokuDimension[] VALUES;
   public static final String[] LABELS;

   static {
      SudokuDimension[] values = new SudokuDimension[]{
         SudokuDimension.DIMENSION_9, SudokuDimension.DIMENSION_4
      };
      VALUES = values;
      String[] labels = new String[]{"9x9", "4x4"};
      LABELS = labels;
   }

   /** The same values, as the setup screen reads them. */
   public static final SudokuDimension[] presets = VALUES;

   public SudokuSizeOptions() {
   }

   /**
    * The default is index 0, DIMENSION_9, whose label is 9x9, and the smaller 4x4 grid comes
    * second.
    */
   @Override
   public Object getDefault() {
      return SudokuDimension.DIMENSION_9;
   }

   @Override
   public String[] getLabels() {
      return LABELS;
   }

   /**
    * Returns the same array that the `presets` alias holds.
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
