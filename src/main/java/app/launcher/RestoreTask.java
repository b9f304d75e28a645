/*
 * Registers one conditional listener on the event bus, which runs a UiTask when triggered. The
 * input picks both the config id and the UI action: 0 gives config 16 and action 5, 1 gives 17 and
 * action 0, and any other value gives 15 and action 1.
 */
package app.launcher;

import com.rensalix.LauncherSetup;
import events.ConditionalListener;
import events.EventBus;
import config.ConfigFactory;

public final class RestoreTask implements Runnable {

  public final LauncherSetup launcherSetup;
  public final EventBus executor;
  public final int action;

  public RestoreTask(LauncherSetup launcherSetup,
      EventBus executor, int input) {
    this.action = input;
    this.launcherSetup = launcherSetup;
    this.executor = executor;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        executor.addListener(new ConditionalListener(0,
                new ConfigFactory(16), new UiTask(launcherSetup, 5)));
        break;
      case 1:
        executor.addListener(new ConditionalListener(0,
                new ConfigFactory(17), new UiTask(launcherSetup, 0)));
        break;
      default:
        executor.addListener(new ConditionalListener(0,
                new ConfigFactory(15), new UiTask(launcherSetup, 1)));
        break;
    }
  }
}
