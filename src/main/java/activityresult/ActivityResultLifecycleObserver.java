/*
 * Ties one registered callback and contract, stored in the registry under a key, to a lifecycle.
 * On ON_START it puts a CallbackContractPair into the registry's callbacksByKey map. It then hands
 * the callback any result already waiting in pendingResults, and then any raw ActivityResult
 * waiting in pendingResultBundle, after the contract parses it. ON_STOP removes only the callback
 * entry, ON_DESTROY asks the registry to unregister the key, and other events do nothing.
 */
package activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import contract.ActivityResultContract;
import helpers.CellIndexer;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {

    public final Flag registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultLifecycleObserver(
            Flag registry,
            String key,
            ActivityResultCallback callback,
            ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event onStart = Lifecycle.Event.ON_START;
        Flag registry = this.registry;
        String key = this.key;
        if (onStart == event) {
            Map map = registry.callbacksByKey;
            ActivityResultCallback callback = this.callback;
            ActivityResultContract contract = this.contract;
            CallbackContractPair callbackContractPair = new CallbackContractPair(contract, callback);
            map.put(key, callbackContractPair);

            // If there's a pending result, deliver it
            LinkedHashMap pendingResults = registry.pendingResults;
            // containsKey rather than a null check on get means an entry stored with a null value
            // is still delivered, as null.
            boolean contains = pendingResults.containsKey(key);
            if (contains) {
                Object pending = pendingResults.get(key);
                // The entry is removed before the callback runs, so a later ON_START does not
                // deliver it again.
                pendingResults.remove(key);
                callback.onActivityResult(pending);
            }

            // And if there's a pending activity result, parse it and deliver it
            Bundle pendingBundle = registry.pendingResultBundle;
            // Both kinds of pending result can be delivered in the same ON_START, the
            // already-parsed one first. A null here means nothing is delivered from the bundle.
            ActivityResult result = (ActivityResult) CellIndexer.getParcelable(key, pendingBundle);

            if (result != null) {
                // Removed from the bundle before parsing, so a repeat ON_START finds nothing for
                // this key.
                pendingBundle.remove(key);
                int resultCode = result.resultCode;
                callback.onActivityResult(contract.parseResult(result.data, resultCode));
                return;
            }
            return;
        }

        if (Lifecycle.Event.ON_STOP == event) {
            registry.callbacksByKey.remove(key);
            return;
        }

        if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key);
        }
    }
}
