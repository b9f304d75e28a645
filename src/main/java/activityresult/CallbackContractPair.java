package activityresult;

import contract.ActivityResultContract;

/**
 * Callback and contract kept for one key; the constructor takes the contract first, unlike the
 * field order.
 */
public final class CallbackContractPair {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackContractPair(ActivityResultContract contract, ActivityResultCallback callback) {
        O6.h_2.e(callback, "callback");
        O6.h_2.e(contract, "contract");
        this.callback = callback;
        this.contract = contract;
    }
}
