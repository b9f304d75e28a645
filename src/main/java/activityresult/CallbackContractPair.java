/*
 * Holds a non-null callback and its contract as one value for the registry's map. Kotlin null
 * checks reject null for either, and the contract is taken first.
 */
package activityresult;

import contract.ActivityResultContract;

public final class CallbackContractPair {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackContractPair(ActivityResultContract contract, ActivityResultCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contract, "contract");
        this.callback = callback;
        this.contract = contract;
    }
}
