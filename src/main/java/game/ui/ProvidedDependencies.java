/*
 * Holds five injection providers, checking each one for null first and failing fast with the
 * argument's position.
 */
package game.ui;

import javax.inject.Provider;


/**
 * The Provider fields are raw types, hence the rawtypes suppression.
 */
@SuppressWarnings("rawtypes")
public final class ProvidedDependencies {
  public final Provider eventBus;
  public final Provider controller;
  public final Provider resources;
  public final Provider settings;
  public final Provider loggerFactory;

  public ProvidedDependencies(
      Provider eventBus,
      Provider controller,
      Provider resources,
      Provider settings,
      Provider loggerFactory) {

    requireArg(1, eventBus);
    this.eventBus = eventBus;
    requireArg(2, controller);
    this.controller = controller;
    requireArg(3, resources);
    this.resources = resources;
    requireArg(4, settings);
    this.settings = settings;
    requireArg(5, loggerFactory);
    this.loggerFactory = loggerFactory;
  }

  /**
   * Throws NullPointerException for a null argument. argIndex counts from 1 in constructor order,
   * so a null settings provider reports index 4.
   */
  public static void requireArg(int argIndex, Object o) {
    if (o == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but"
                  + " is not marked @Nullable."
                  + " Argument index: " + argIndex);
    }
  }
}
