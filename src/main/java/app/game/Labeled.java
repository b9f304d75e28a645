package app.game;

/**
 * Pairs a display string with an int value.
 */
public interface Labeled {
   String getLabel();

   int getValue();
}
