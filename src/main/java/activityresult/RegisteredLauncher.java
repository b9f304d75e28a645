/*
 * Launches a contract for one key held by the registry. It looks up the key's request code and
 * fails with IllegalStateException when there is none. It then adds the key to launchedKeys and
 * calls registry.onLaunch with the code, contract and input, removing the key again and rethrowing
 * if onLaunch throws. Kind 0 and every other kind run the same steps.
 */
package activityresult;

import contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegisteredLauncher extends ActivityResultLauncher {

    public final Flag registry;
    public final String key;

    public final ActivityResultContract contract;
    /**
     * Only picks a switch branch; both branches behave the same.
     */
    public final int kind;

    public RegisteredLauncher(Flag registry, String key, ActivityResultContract contract, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * Delegates to the registry by key; this launcher keeps no state of its own to clear.
     */
    public void unregister() {
        registry.unregister(key);
    }

    @Override
    public void launch2(Object input) {
        switch (kind) {

            case 0:
                Flag registry = this.registry;

                LinkedHashMap requestCodes = registry.requestCodes;
                String key = this.key;
                Object requestCode = requestCodes.get(key);
                ActivityResultContract contract = this.contract;
                // No request code means the registry holds no code for this key, so launching is
                // refused before any state changes.
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                                    + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }

                // Request codes are stored as boxed numbers in the map.
                int intValue = ((Number) requestCode).intValue();

                ArrayList pendingKeys = registry.launchedKeys;
                // The key is recorded before onLaunch so it is present while the launch runs.
                // ArrayList.remove(Object) drops only the first equal entry, so launching one key
                // twice leaves one entry if the second launch throws.
                pendingKeys.add(key);
                try {
                    registry.onLaunch(intValue, contract, input);
                } catch (Exception e1) {
                    // Remove the key from pending keys so that we don't leak it
                    // if the call to onLaunch() above throws.
                    pendingKeys.remove(key);
                    // The same exception propagates after the rollback, so callers still see the
                    // failure.
                    throw e1;
                }
                return;

            default:
                registry = this.registry;
                requestCodes = registry.requestCodes;
                key = this.key;
                requestCode = requestCodes.get(key);
                contract = this.contract;
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                            + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }

                intValue = ((Number) requestCode).intValue();

                pendingKeys = registry.launchedKeys;
                pendingKeys.add(key);
                try {
                    registry.onLaunch(intValue, contract, input);
                } catch (Exception e1) {
                    // Remove the key from pending keys so that we don't leak it
                    // if the call to onLaunch() above throws.
                    pendingKeys.remove(key);
                    throw e1;
                }
        }
    }
}
