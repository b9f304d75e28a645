/*
 * One setup choice: a title, candidate values with labels, and a default value.
 */
package app.game;

public interface OptionSpec {
   Object[] getValues();

   String[] getLabels();

   String getTitle();

   Object getDefault();
}
