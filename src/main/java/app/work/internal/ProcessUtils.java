/*
 * Decides whether the current process is the application's main process by finding this process's
 * name and comparing it with the application's default process name. On API 28 and newer the
 * platform reports the name directly. On older releases it calls ActivityThread.currentProcessName
 * through reflection, and if that fails it falls back to scanning the running processes for this
 * pid.
 */
package app.work.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

import work.Configuration;
import work.Scale;

public abstract class ProcessUtils {
    public static final String TAG = Scale.tagWithPrefix("ProcessUtils");

    public static boolean isMainProcess(Context context, Configuration config) {
        String processName;

        // Application.getProcessName exists only from API 28 on.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                // On older releases, any reflection failure is logged and treated as an unknown
                // name instead of being thrown.
                Method declaredMethod = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader()).getDeclaredMethod("currentProcessName");
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null);
                if (invoke instanceof String) {
                    processName = (String) invoke;
                } else {
                    processName = null;
                }
            } catch (Throwable th) {
                Scale.get().debug(TAG, "Unable to check ActivityThread for processName", th);
                processName = null;
            }
            // The fallback matches this pid against the running processes list; if no entry
            // matches, the name stays null.
            if (processName == null) {
                int myPid = Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                            if (runningAppProcessInfo.pid == myPid) {
                                processName = runningAppProcessInfo.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }

        config.getClass();
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(processName, null);
        }
        // A null or mismatched name returns false, so any secondary process, such as one named
        // "app:remote", is not treated as main.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
