package activityresult;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The registry of activity result requests: each key gets a request code, and an answer that comes
 * back is parsed by the key's contract and handed to its callback while the owner is started, or kept
 * until it is. The host starts the requests in onLaunch.
 */
public abstract class Flag {
    public final LinkedHashMap requestCodes = new LinkedHashMap();
    public final LinkedHashMap keysByRequestCode = new LinkedHashMap();
    public final HashMap callbacksByKey = new HashMap();
    public final HashMap observersByKey = new HashMap();
    public final LinkedHashMap pendingResults = new LinkedHashMap();
    public final Bundle pendingResultBundle = new Bundle();
    public final ArrayList launchedKeys = new ArrayList();

    public abstract void onLaunch(int requestCode, ActivityResultContract contract, Object input);

    public final RegisteredLauncher register(String key, LifecycleOwner owner, ActivityResultContract contract,
            ActivityResultCallback callback) {
        if (!requestCodes.containsKey(key)) {
            int requestCode = (Integer) RequestCodeSupplier.INSTANCE.invoke();
            while (keysByRequestCode.containsKey(requestCode)) {
                requestCode = (Integer) RequestCodeSupplier.INSTANCE.invoke();
            }
            requestCodes.put(key, requestCode);
            keysByRequestCode.put(requestCode, key);
        }
        ActivityResultLifecycleObserver observer = new ActivityResultLifecycleObserver(this, key, callback, contract);
        observersByKey.put(key, observer);
        owner.getLifecycle().addObserver(observer);
        return new RegisteredLauncher(this, key, contract, 0);
    }

    public final void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Object requestCode = requestCodes.remove(key);
            if (requestCode != null) {
                keysByRequestCode.remove(requestCode);
            }
        }
        callbacksByKey.remove(key);
        pendingResults.remove(key);
        pendingResultBundle.remove(key);
        observersByKey.remove(key);
    }

    /** Returns false when no key has this request code. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) keysByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        CallbackContractPair pair = (CallbackContractPair) callbacksByKey.get(key);
        if (pair != null) {
            pair.callback.onActivityResult(pair.contract.parseResult(data, resultCode));
        } else {
            pendingResultBundle.putParcelable(key, new ActivityResult(data, resultCode));
        }
        return true;
    }
}
