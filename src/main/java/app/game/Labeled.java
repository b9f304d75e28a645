package app.game;

/**
 * Pairs a display string with an int value.
 */
public interface Labeled {
   String getLabel();

   int getValue();

   /** The label, as the chooser pages read it. */
   default String getText() {
      return getLabel();
   }

   /** The value, as the chooser pages read it. */
   default int getIndex() {
      return getValue();
   }

   /** The price in coins: the value. */
   default int getPrice() {
      return getIndex();
   }

   /** The id the item is owned under: the label. */
   default String getId() {
      return getText();
   }
}
