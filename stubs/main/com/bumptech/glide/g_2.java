// Stand-in for Glide's RequestManager (obfuscated g_2): the image requests of one context.
package com.bumptech.glide;

import android.content.Context;

public final class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}
