// Stand-in for androidx.fragment.app.FragmentActivity (androidx is not served here): an Activity whose
// FragmentManager follows the activity's lifecycle and gets its results and configuration changes; it tells
// its lifecycle to observers and keeps the activity result registry (registerForActivityResult).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import activityresult.ActivityResultCallback;
import activityresult.Flag;
import activityresult.RegisteredLauncher;
import contract.ActivityResultContract;

public class FragmentActivity extends Activity implements LifecycleOwner {
    private final FragmentManager fragments = new FragmentManager(this);
    private final Lifecycle lifecycle = new Lifecycle(this);
    private int nextKey;

    // Starts each request: a permission request as such, anything else as an activity for a result.
    private final Flag registry = new Flag() {
        @Override
        public void onLaunch(int requestCode, ActivityResultContract contract, Object input) {
            // Unlike androidx's ComponentActivity, which starts intent-sender requests with
            // startIntentSenderForResult, every intent that is not a permission request goes to
            // startActivityForResult here.
            Intent intent = contract.createIntent(FragmentActivity.this, input);
            if (W_2.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                requestPermissions(intent.getStringArrayExtra(W_2.EXTRA_PERMISSIONS), requestCode);
            } else {
                startActivityForResult(intent, requestCode);
            }
        }
    };

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final RegisteredLauncher registerForActivityResult(ActivityResultContract contract,
            ActivityResultCallback callback) {
        return registry.register("activity_rq#" + nextKey++, this, contract, callback);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveTo(FragmentManager.CREATED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // As in androidx, the fragments' views are made once the activity's content is set.
        fragments.moveTo(FragmentManager.STARTED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(FragmentManager.RESUMED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        fragments.moveTo(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        fragments.moveTo(FragmentManager.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        fragments.moveTo(FragmentManager.NONE);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent answer = new Intent().putExtra(W_2.EXTRA_PERMISSIONS, permissions)
                .putExtra(W_2.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        registry.dispatchResult(requestCode, RESULT_OK, answer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (registry.dispatchResult(requestCode, resultCode, data)) {
            return;
        }
        // Each added fragment gets every result the registry does not claim, whatever its request
        // code, whereas androidx hands a result only to the fragment that asked for it.
        for (Fragment fragment : fragments.added) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Fragment fragment : fragments.added) {
            fragment.onConfigurationChanged(newConfig);
        }
    }
}
