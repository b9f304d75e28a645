package app.factory;

import android.app.Activity;
import android.content.Intent;

import app.util2.AppUtils;

public final class ActivityLauncher {
   public final Activity activity;

   public ActivityLauncher(Activity activity) {
      this.activity = activity;
   }

   /**
    * Sends a VIEW intent with no data; any RuntimeException from the launch never reaches the
    * caller.
    */
   public final void launchView() {
      Activity activity = this.activity;

      try {
         AppUtils.launchInstantAppInstall(activity, new Intent("android.intent.action.VIEW"));
      } catch (RuntimeException e) {
         // A failed launch is ignored.
         e.getMessage();
      }

   }

   /** Shows the install prompt: the same as launchView. */
   public final void show() {
      launchView();
   }

   /** The instant app's install button: the same as launchView. */
   public final void tick() {
      launchView();
   }
}
