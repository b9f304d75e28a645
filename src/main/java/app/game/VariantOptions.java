/*
 * Offers eight checkers rule sets as parallel arrays, where LABELS[i] is the display name for
 * VALUES[i], under the title Variant.
 */
package app.game;

import com.rensalix.serializable.settings.SupportedCheckersConfig;

public final class VariantOptions implements OptionSpec {
   public static final SupportedCheckersConfig[] VALUES;
   public static final String[] LABELS;

   static {
      SupportedCheckersConfig[] values = new SupportedCheckersConfig[]{
         SupportedCheckersConfig.AMERICAN,
         SupportedCheckersConfig.RUSSIAN,
         SupportedCheckersConfig.THAI,
         SupportedCheckersConfig.BRAZILIAN,
         SupportedCheckersConfig.INTL,
         SupportedCheckersConfig.SPANISH,
         SupportedCheckersConfig.ITALIAN,
         SupportedCheckersConfig.GERMAN
      };
      VALUES = values;
      // Labels follow VALUES position by position, so AMERICAN at index 0 is shown as English and
      // INTL at index 4 as International.
      String[] labels = new String[]{"English", "Russian", "Thai", "Brazilian", "International", "Spanish", "Italian", "German"};
      LABELS = labels;
   }

   /** The same values, as the setup screen reads them. */
   public static final SupportedCheckersConfig[] presets = VALUES;

   public VariantOptions() {
   }

   /**
    * RUSSIAN is at index 1, so the chooser opens on the label Russian.
    */
   @Override
   public Object getDefault() {
      return SupportedCheckersConfig.RUSSIAN;
   }

   @Override
   public String[] getLabels() {
      return LABELS;
   }

   /**
    * Returns the array that `presets` also points to.
    */
   @Override
   public Object[] getValues() {
      return VALUES;
   }

   @Override
   public String getTitle() {
      return "Variant";
   }
}
