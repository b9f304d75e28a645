// Stand-in for Firebase Analytics: one instance for the app, whose measurement client (field a)
// records what it is given on this machine.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.measurement.i0_2;

public final class FirebaseAnalytics {
    public static FirebaseAnalytics instance;

    public final i0_2 a = new i0_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        a.screenNames.add(screenName);
    }
}
