// Stand-in for Play Core's dialog wrapper activity: it would show the Play Store's review
// dialog; here it finishes at once, as the Play Store is not there.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;

public final class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
