/*
 * Base for settings whose chosen option is applied, stored in libGDX Preferences under the
 * subclass key, and announced by an event when it changes. Subclasses supply the options, key,
 * default, side effect and event. The screens.ThemeSetting overrides at the end forward to those
 * methods.
 */
package app.game;

import app.build.PlatformBinding;
import app.factory.CallbackHub;
import app.factory.DispatchRunnable;
import app.factory.MultiFunction;
import events.ConditionalListener;
import events.EventBus;
import events.TypedEvent;
import app.loader.LoaderB;
import app.promo.DeviceDetector;
import app.promo.GameState;

import com.badlogic.gdx.Preferences;

import java.util.List;

public abstract class PreferenceSetting extends screens.ThemeSetting {
   public ResultEntry currentValue;
   public final LoaderB game;
   public final PlatformBinding theme;
   public final EventBus executor;
   public final DeviceDetector prefs;
   public final GameState locale;

   public PreferenceSetting(
      LoaderB gameHost,
      EventBus listenerRegistrar,
      PlatformBinding preferences,
      EventBus eventBus,
      DeviceDetector platform,
      GameState localeHolder
   ) {
      this.game = gameHost;
      this.theme = preferences;
      this.executor = eventBus;
      this.prefs = platform;
      this.locale = localeHolder;
      // Construction registers this setting on both collaborators: a listener for type 5 on
      // listenerRegistrar and callback 9 on gameHost.
      MultiFunction eventType = new MultiFunction(5);
      DispatchRunnable setupHook = new DispatchRunnable(this, 5);
      ConditionalListener setupSub = new ConditionalListener(0, eventType, setupHook);
      listenerRegistrar.addListener(setupSub);
      CallbackHub loadHook = new CallbackHub(this, 9);
      gameHost.addCallback(loadHook);
   }

   /**
    * onApply runs before the value is written. A RuntimeException from it, or from the write, ends
    * apply without rethrowing, and it leaves currentValue, and after an onApply failure the stored
    * value, unchanged.
    */
   public final void apply(ResultEntry resultEntry) {
      try {
         this.onApply(resultEntry);
         this.preferences.putString(this.getPrefKey(), resultEntry.getText());
         this.preferences.flush();
         // Announce the change only when the stored value actually differs
         if (this.currentValue == null || !com.google.common.base.Objects.equal(this.currentValue.getText(), resultEntry.getText())) {
            // Example: with current text "a", a new entry "a" sends no event, while "b" sends one.
            // If createAction returns null, the entry is recorded silently.
            TypedEvent action = this.createAction();
            if (action != null) {
               // currentValue is updated before dispatch, so listeners that read it see the new
               // entry.
               this.currentValue = resultEntry;
               this.executor.dispatch(action);
               return;
            }
         }

         this.currentValue = resultEntry;
      } catch (RuntimeException e) {
         e.getMessage();
      }

   }

   public abstract void onApply(ResultEntry entry);

   public abstract TypedEvent createAction();

   public abstract List getOptions();

   public abstract String getPrefKey();

   public abstract String getDefaultValue();

   /** The names the stored choice is restored under (CallbackHub case 9). */
   @Override
   public final String defaultKey() {
      return getDefaultValue();
   }

   @Override
   public final String preferenceKey() {
      return getPrefKey();
   }

   @Override
   public final List options() {
      return getOptions();
   }

   @Override
   public final void select(screens.ThemeOption option) {
      apply((ResultEntry) option);
   }
}
