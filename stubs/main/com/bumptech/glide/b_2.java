// Stand-in for Glide (obfuscated b_2): b gives the one instance; t is its request manager
// retriever, which gives the request manager of a context.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static b_2 instance;
    public final Retriever t = new Retriever();

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Keeps one request manager per application context. */
    public static final class Retriever {
        private g_2 manager;

        public synchronized g_2 b(Context context) {
            if (manager == null) {
                manager = new g_2(context.getApplicationContext());
            }
            return manager;
        }
    }
}
