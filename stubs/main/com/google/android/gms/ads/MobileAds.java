// Stand-in for the Mobile Ads SDK's MobileAds: initializing (shrunk name a) reports completion on
// the main thread; no mediation adapter is started here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import initialization.InitializationListener;

public final class MobileAds {
    public static boolean initialized;

    private MobileAds() {
    }

    public static void a(Context context, final InitializationListener listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(null);
            }
        });
    }
}
