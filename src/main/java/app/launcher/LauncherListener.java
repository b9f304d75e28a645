/*
 * Launcher callback with two jobs. It logs the outcome of the push notification permission request
 * to analytics. When window insets arrive, it copies the system bar insets into the launcher
 * layout's margins and stores the larger of the cutout and status bar top insets in a shared
 * static.
 */
package app.launcher;

import app.analytics.FirebaseLogger;
import app.factory.DispatchHolder;
import com.rensalix.LauncherSetup;

import D.c_2;
import K.W_2;
import K.Y_2;
import K.m_2;

import android.view.View;
import android.view.ViewGroup;

public final class LauncherListener implements activityresult.ActivityResultCallback, m_2 {

  public final LauncherSetup launcher;

  public LauncherListener(LauncherSetup launcher) {
    this.launcher = launcher;
  }

  /** Receives the result of the push notification permission request. */
  @Override
  public void onActivityResult(Object result) {
    // The result must be a Boolean; any other type throws ClassCastException on this cast.
    boolean isGranted = (Boolean) result;
    FirebaseLogger analytics = launcher.analytics;
    if (isGranted) {
      analytics.logEvent("appCommon", "pushNotificationGranted");
    } else {
      analytics.logEvent("appCommon", "pushNotificationDenied");
    }
  }

  /** Applies the system bar insets as margins of the launcher layout. */
  @Override
  public Y_2 c(View v, Y_2 insets) {
    W_2 impl = insets.a;
    c_2 systemBars;
    try {
      systemBars = impl.g(2);
    } catch (RuntimeException e) {
      e.getMessage();
      // If reading the insets fails, the handler returns null instead of the insets it received.
      return null;
    }
    View layout = launcher.layout;
    try {
      ViewGroup.MarginLayoutParams layoutParams =
              (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
      layoutParams.leftMargin = systemBars.a;
      layoutParams.rightMargin = systemBars.c;
      layoutParams.topMargin = systemBars.b;
      layoutParams.bottomMargin = systemBars.d;
      // The margins only take effect once the modified params are set back on the view.
      layout.setLayoutParams(layoutParams);
      c_2 cutout = impl.g(128);
      c_2 statusBars = impl.g(1);
      // Example: a cutout top of 0 and a status bar top of 63 give a shared top inset of 63.
      DispatchHolder.topInset = Math.max(cutout.b, statusBars.b);
      return insets;
    } catch (RuntimeException e) {
      e.getMessage();
      return null;
    }
  }
}
