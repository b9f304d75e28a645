/*
 * Collects unrelated static helpers that share only a few static caches. Precondition checks throw
 * IllegalArgumentException, IllegalStateException, IndexOutOfBoundsException or
 * NullPointerException, and they format messages with Strings.lenientFormat only when a check
 * fails. RxJava helpers obtain a non-null Scheduler from a Callable and send undeliverable errors
 * to the current thread's uncaught-exception handler. Android helpers clear a framework resource
 * cache through reflection, detect instant apps with a result cached per application context, and
 * start the store install flow from an instant app; a few small arithmetic and byte helpers
 * complete it.
 */
package app.util2;

import app.builder.ComponentBuilder;

import app.callbacks.Callback;

import app.rpc.RpcChannel;

import app.wiring.ProviderFactory;


import app.instant.AppInfo;
import app.instant.SearchStack;

import app.components.Component;
import app.components.Dependency;

import app.flags.EmptyFlag;
import app.flags.Flag;
import app.flags.FlagCombiner;

import com.google.common.base.Strings;

import io.reactivex.exceptions.UndeliverableException;

import app.intrinsics.Intrinsics;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.util.ExceptionHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

public abstract class AppUtils {

    public static volatile RpcChannel sharedHolder = null;
    /**
     * instantAppCache is valid only for cachedContext; isInstantApp recomputes both when the
     * application context differs.
     */
    public static Boolean instantAppCache = null;
    public static Context cachedContext = null;
    /**
     * Wraps the PackageManager of cachedContext and is rebuilt when the context changes on API 26
     * and up.
     */
    public static SearchStack packageHelper;
    public static Field themedCacheField;
    public static boolean themedCacheFieldChecked;
    /**
     * A null class with its checked flag set means the lookup failed; it is never retried.
     */
    public static Class themedResourceCacheClass;
    public static boolean themedResourceCacheClassChecked;
    public static Field unthemedEntriesField;
    public static boolean unthemedEntriesFieldChecked;
    public static Field runtimeField;
    public static boolean runtimeFieldChecked;

    /**
     * Builds the message for a bad bound: index -1 gives "index (-1) must not be negative", and
     * index 7 with size 5 gives "index (7) must not be greater than size (5)". A negative size
     * throws only when the index is non-negative.
     */
    public static String outOfBoundsMessage(int index, int size, String desc) {
      String message;
      if (index < 0) {
         message = Strings.lenientFormat("%s (%s) must not be negative", desc, index);
      } else {
         if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
         }

         message = Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
      }

      return message;
   }

   /**
    * Any failure, including the null-result NullPointerException and a ClassCastException from the
    * cast, goes through ExceptionHelper.wrapOrThrow, which rethrows Errors and RuntimeExceptions
    * as they are and wraps checked exceptions in a RuntimeException.
    */
   public static Scheduler callAndRequireResult(Callable callable) {
      try {
         Object result = callable.call();
         ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null");
         return (Scheduler) result;
      } catch (Throwable error) {
         throw ExceptionHelper.wrapOrThrow(error);
      }
   }

   /**
    * The template's first %s receives value; formatting happens only on failure, so passing checks
    * do no string work.
    */
   public static void requireArgFormatted(int value, String template, boolean expression) {
      if (!expression) {
         String message = Strings.lenientFormat(template, value);
         throw new IllegalArgumentException(message);
      }
   }

   public static void requireArg(String message, boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException(message);
      }
   }

   public static void requireArgPlain(boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException();
      }
   }

   public static void requireArgLong(boolean expression, String template, long value) {
      if (!expression) {
         String message = Strings.lenientFormat(template, value);
         throw new IllegalArgumentException(message);
      }
   }

   public static void requireArgObject(boolean expression, String template, Object value) {
      if (!expression) {
         String message = Strings.lenientFormat(template, new Object[]{value});
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Valid indexes are 0 to size-1; e.g. index 5 with size 5 fails with "index (5) must be less
    * than size (5)".
    */
   public static void checkElementIndex(int index, int size) {
      if (index < 0 || index >= size) {
         String message;
         if (index < 0) {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
         } else {
            if (size < 0) {
               throw new IllegalArgumentException("negative size: " + size);
            }

            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
         }

         throw new IndexOutOfBoundsException(message);
      }
   }

   /**
    * String.valueOf turns a null errorMessage into the text "null" rather than failing again.
    */
   public static void requireNonNullWithMessage(Object reference, Object errorMessage) {
      if (reference == null) {
         throw new NullPointerException(String.valueOf(errorMessage));
      }
   }

   /**
    * Unlike checkElementIndex, an index equal to size is allowed: the position just past the last
    * element.
    */
   public static void checkPositionIndex(int index, int size) {
      if (index < 0 || index > size) {
         String message = outOfBoundsMessage(index, size, "index");
         throw new IndexOutOfBoundsException(message);
      }
   }

   /**
    * Requires 0 <= start <= end <= size, and the message names the first bad bound in that order;
    * e.g. start 3, end 2, size 5 gives "end index (2) must not be less than start index (3)".
    */
   public static void checkStartEndIndex(int start, int end, int size) {
      if (start < 0 || end < start || end > size) {
         String message;
         if (start < 0 || start > size) {
            message = outOfBoundsMessage(start, size, "start index");
         } else if (end < 0 || end > size) {
            message = outOfBoundsMessage(end, size, "end index");
         } else {
            message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
         }

         throw new IndexOutOfBoundsException(message);
      }
   }

   public static void requireStateMessage(String message, boolean expression) {
      if (!expression) {
         throw new IllegalStateException(String.valueOf(message));
      }
   }

   public static void requireState(boolean expression) {
      if (!expression) {
         throw new IllegalStateException();
      }
   }

   public static void requireStateFormatted(boolean expression, String template, Object value) {
      if (!expression) {
         throw new IllegalStateException(Strings.lenientFormat(template, new Object[]{value}));
      }
   }

    /**
     * The AppInfo is created here from the two strings, before the component exists, and is passed
     * to a Callback factory; the component is keyed by AppInfo.class.
     */
    public static Component createLoggerComponent(String loggerTag, String logPrefix) {
       AppInfo appInfo = new AppInfo(loggerTag, logPrefix);
       ComponentBuilder builder = Component.builder(AppInfo.class);
       builder.type = 1;
       builder.factory = new Callback(appInfo, 6);
       return builder.build();
    }

    /**
     * Clears the unthemed entries of a framework ThemedResourceCache by reflection. The class and
     * its mUnthemedEntries field are each looked up once, and the checked flags are set even on
     * failure, so a missing class or field logs one error and every later call returns at once.
     */
    public static void flushThemedResourceCache(Object themedResourceCache) {
        if (!AppUtils.themedResourceCacheClassChecked) {
            try {
                AppUtils.themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            AppUtils.themedResourceCacheClassChecked = true;
        }

        Class themedResourceCacheClass = AppUtils.themedResourceCacheClass;
        if (themedResourceCacheClass == null) {
            return;
        }

        if (!AppUtils.unthemedEntriesFieldChecked) {
            try {
                Field unthemedEntriesField = themedResourceCacheClass.getDeclaredField("mUnthemedEntries");
                AppUtils.unthemedEntriesField = unthemedEntriesField;
                unthemedEntriesField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
            }
            AppUtils.unthemedEntriesFieldChecked = true;
        }

        Field unthemedEntriesField = AppUtils.unthemedEntriesField;
        if (unthemedEntriesField == null) {
            return;
        }

        LongSparseArray object = null;
        try {
            // The argument must be a ThemedResourceCache instance: another type makes Field.get
            // throw an uncaught IllegalArgumentException, and null makes it throw an uncaught
            // NullPointerException.
            object = (LongSparseArray) unthemedEntriesField.get(themedResourceCache);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
        }

        // A read that failed with IllegalAccessException leaves object null, so nothing is
        // cleared.
        if (object != null) {
            object.clear();
        }
    }

    /**
     * Unlike createLoggerComponent, no AppInfo is built here; the component declares Context as a
     * required dependency and hands the string and provider to a ProviderFactory.
     */
    public static Component provideContextComponent(String str, Object miscProvider) {
        ComponentBuilder builder = Component.builder(AppInfo.class);
        builder.type = 1;
        builder.dependsOn(Dependency.required(Context.class));
        builder.factory = new ProviderFactory(16, str, miscProvider);
        return builder.build();
    }

   public static boolean isInstantApp(Context context) {
      if (context == null) {
         throw new IllegalArgumentException("Context must be non-null");
      }
      // The application context is used rather than the given one, so different activities of one
      // app share one cached answer.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext == null) {
         throw new IllegalStateException("Application context is null!");
      }
      if (AppUtils.instantAppCache != null && applicationContext.equals(AppUtils.cachedContext)) {
         return AppUtils.instantAppCache;
      }

      Boolean result = null;
      // The cache is cleared before recomputing, so a new context never reads the previous
      // context's answer.
      AppUtils.instantAppCache = null;
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 26) {
         if (AppUtils.packageHelper == null || !applicationContext.equals(AppUtils.cachedContext)) {
            AppUtils.packageHelper = new SearchStack(applicationContext.getPackageManager());
         }

         SearchStack helper = AppUtils.packageHelper;
         if (sdkInt >= 26) {
            lookup: {
               // The reflected PackageManager.isInstantApp method is stored on SearchStack once
               // found; if it is missing, the labeled block is left, and the lookup is tried again
               // on the next uncached call.
               if (SearchStack.instantAppMethod == null) {
                  try {
                     SearchStack.instantAppMethod = PackageManager.class.getDeclaredMethod("isInstantApp");
                  } catch (NoSuchMethodException e) {
                     // Method unavailable: fall back to the class loader check below
                     break lookup;
                  }
               }

               try {
                  // A null return, or a failed invocation, leaves result null and falls through to
                  // the class-loader check.
                  result = (Boolean) SearchStack.instantAppMethod.invoke((PackageManager) helper.packageManager);
               } catch (InvocationTargetException | IllegalAccessException e) {
                  // Fall back to the class loader check below
               }
            }
         }
      }

      AppUtils.cachedContext = applicationContext;
      if (result != null) {
         AppUtils.instantAppCache = result;
      } else {
         // Used below API 26 and whenever the reflective call gave no answer: the app counts as
         // instant exactly when the instant-apps runtime class can be loaded.
         try {
            applicationContext.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
            AppUtils.instantAppCache = Boolean.TRUE;
         } catch (ClassNotFoundException e) {
            AppUtils.instantAppCache = Boolean.FALSE;
         }
      }

      return AppUtils.instantAppCache;
   }

    public static Scheduler identityObservable(Scheduler obj) {
        return obj;
    }

   /**
    * A null error becomes a NullPointerException with an explanatory message; the six listed
    * exception types pass through unchanged, and anything else, e.g. an IOException, is wrapped in
    * UndeliverableException.
    */
   public static void reportUnhandledError(Throwable error) {
      if (error == null) {
         error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
      } else if (!(error instanceof MissingBackpressureException)
         && !(error instanceof OnErrorNotImplementedException)
         && !(error instanceof IllegalStateException)
         && !(error instanceof NullPointerException)
         && !(error instanceof IllegalArgumentException)
         && !(error instanceof CompositeException)) {
         error = new UndeliverableException(error);
      }

      error.printStackTrace();
      Thread thread = Thread.currentThread();
      // Rather than being thrown, the error goes to the current thread's uncaught-exception
      // handler after its stack trace is printed.
      thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
   }

   /**
    * A null context fails the Intrinsics check; the EmptyFlag singleton, compared by identity,
    * returns base unchanged, and any other flag folds base in with FlagCombiner.COMBINER.
    */
   public static Flag foldContext(Flag base, Flag context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context != EmptyFlag.INSTANCE ? (Flag) context.fold(base, FlagCombiner.COMBINER) : base;
   }

    /**
     * A non-zero flag counts value from the other end: flag 1, value 3, total 10 gives 7, while
     * flag 0 gives 3.
     */
    public static int selectByFlag(int flag, int value, int total) {
        return flag != 0 ? total - value : value;
    }

   /**
    * value is integer-divided by 12 first: value 30 becomes 2, so flag 1 with total 10 gives 8.
    */
   public static int selectScaledByFlag(int flag, int value, int total) {
       return selectByFlag(flag, value / 12, total);
   }

    /**
     * Does nothing unless the activity belongs to an instant app. It first tries the store's
     * instant-app install action with the package id and the instantApp referrer, passing
     * postInstallIntent along. If no activity resolves that intent, it opens the store details
     * page with a plain VIEW intent instead.
     */
    public static void launchInstantAppInstall(Activity sourceActivity, Intent postInstallIntent) {
        if (sourceActivity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }

        boolean isInstantApp = AppUtils.isInstantApp(sourceActivity);

        if (isInstantApp) {
            android.net.Uri.Builder marketUriBuilder = new android.net.Uri.Builder()
                    .scheme("market")
                    .authority("details")
                    .appendQueryParameter("id", sourceActivity.getPackageName());
            String referrer = "instantApp";
            // referrer is a non-empty constant, so this test always passes and both URIs carry it.
            if (!TextUtils.isEmpty(referrer)) {
                marketUriBuilder.appendQueryParameter("referrer", referrer);
            }

            Intent marketIntent = new Intent("com.google.android.finsky.action.IA_INSTALL")
                    .setData(marketUriBuilder.build())
                    .setPackage("com.android.vending");

            // Only this intent carries postInstallIntent; the VIEW fallback below does not.
            marketIntent.putExtra("postInstallIntent", postInstallIntent);

            PackageManager pm = sourceActivity.getPackageManager();

            if (pm.resolveActivity(marketIntent, 0) != null) {
                // Both paths use the same request code, so one request-code check in the calling
                // activity's result handling covers either path.
                sourceActivity.startActivityForResult(marketIntent, 8989);
            } else {
                Intent fallbackMarketIntent = new Intent("android.intent.action.VIEW")
                        .setPackage("com.android.vending")
                        .addCategory("android.intent.category.DEFAULT")
                        .putExtra("callerId", sourceActivity.getPackageName())
                        .putExtra("overlay", true);

                android.net.Uri.Builder fallbackUriBuilder = new android.net.Uri.Builder()
                        .scheme("market")
                        .authority("details")
                        .appendQueryParameter("id", sourceActivity.getPackageName());

                if (!TextUtils.isEmpty(referrer)) {
                    fallbackUriBuilder.appendQueryParameter("referrer", referrer);
                }

                fallbackMarketIntent.setData(fallbackUriBuilder.build());
                sourceActivity.startActivityForResult(fallbackMarketIntent, 8989);
            }
        }
    }

    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF)
    public static boolean isUtf8LeadByte(byte b) {
        // As signed bytes, ASCII 0x00..0x7F is 0..127 and lead bytes 0xC0..0xFF are -64..-1, both
        // above -65, while 0xBF is exactly -65.
        return b > -65;
    }

}
