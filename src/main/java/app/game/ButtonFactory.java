/*
 * Builds menu buttons from a UiFactory, choosing one of two style-provider pairs by the primary
 * flag, and adds each button to a screen as its own row. It also holds two shared ExecutorFactory
 * instances that are created once when the class loads.
 */
package app.game;

import app.factory.ExecutorFactory;
import app.ui.UiFactory;
import app.ui.UiValueProvider;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import game.ui.FadingTextButton;

public abstract class ButtonFactory {
   public static final ExecutorFactory FIRST_FACTORY;
   public static final ExecutorFactory SECOND_FACTORY;

   static {
      ExecutorFactory first = new ExecutorFactory(6);
      FIRST_FACTORY = first;
      ExecutorFactory second = new ExecutorFactory(7);
      SECOND_FACTORY = second;
   }

   /** The provider of the game services' view pool (the first factory). */
   public static final ExecutorFactory primaryStyle = FIRST_FACTORY;

   public ButtonFactory() {
   }

   /**
    * Returns the button it added so the caller can keep a reference to it. The cell takes its
    * preferred width from the factory metrics and a fixed height of 140.
    */
   public static FadingTextButton addMenuButton(BaseScreen screen, String text, UiFactory uiFactory, Runnable action, boolean primary) {
      FadingTextButton button;
      if(primary) {
         UiValueProvider firstStyle = new UiValueProvider(uiFactory, 13);
         UiValueProvider secondStyle = new UiValueProvider(uiFactory, 0);
         button = uiFactory.createButton(text, action, firstStyle, secondStyle, null);
      } else {
         UiValueProvider firstStyle = new UiValueProvider(uiFactory, 10);
         UiValueProvider secondStyle = new UiValueProvider(uiFactory, 11);
         button = uiFactory.createButton(text, action, firstStyle, secondStyle, null);
      }

      Cell cell = screen.add(button);
      cell.prefWidth(uiFactory.metrics.buttonWidth());
      cell.height(140.0F);
      // Closing the row after each button stacks successive calls vertically, 10 units apart.
      screen.row().padTop(10.0F);
      return button;
   }
}
