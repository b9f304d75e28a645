/*
 * Bundles the logger factory, activity and task runner that Games code needs. The runner is stored
 * in two fields, so taskDispatcher and servicesHelper always refer to the same object.
 */
package app.play;

import android.app.Activity;

import logging.LoggerFactory;
import app.ops.SafeRunner;

public final class GamesContext {
  public final LoggerFactory loggerFactory;

  public final Activity activity;
  public final SafeRunner taskDispatcher;
  /** The same runner, under the name CallbackHub reads. */
  public final SafeRunner servicesHelper;

  public GamesContext(LoggerFactory loggerFactory, Activity activity, SafeRunner taskDispatcher) {
    this.loggerFactory = loggerFactory;
    this.activity = activity;
    this.taskDispatcher = taskDispatcher;
    this.servicesHelper = taskDispatcher;
  }

}
