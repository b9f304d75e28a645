/*
 * One class serves three roles, chosen by the constructor and recorded in mode. With a string
 * target (mode 0) it is a remote call that sends the string, a flag and a count to the games
 * service; with CallOptions (mode 1) it only describes itself through toString; with an
 * ActionBarContextView (mode 2) it reacts to lifecycle callbacks, and transparentRetry records
 * whether the lifecycle is suspended. Each method casts target to the type its role expects, so
 * each method must only be used on an instance built for that role.
 */
package games.client;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;

import io.grpc.CallOptions;

import app.util2.AppUtils;

import common.GmsClient;

import com.google.common.base.MoreObjects;

import lifecycle.CallbackLifecycle;

import scopes.SafeParcelUtils;

import tasks.TaskCompletionSource;


import service.GamesConnection;
import service.GamesService;
import service.ResultCallbackStub;

import games.data.GamesStatusCodes;

public final class CallbackCall implements RemoteCall, CallbackLifecycle {
    /**
     * Set to 0, 1 or 2 by the constructor used; only toString reads it.
     */
    public final int mode;
    public final Object target;
    /**
     * Fixed at 3 for string instances and sent as the last int; for CallOptions instances it is
     * the given count; the view constructor leaves it at the default 0.
     */
    public int previousAttempts;
    public boolean transparentRetry;

    public CallbackCall(String str, boolean z) {
        this.mode = 0;
        this.target = str;
        this.transparentRetry = z;
        this.previousAttempts = 3;
    }

    @Override
    public void onFinish() {
        // Skipped while suspended: onSuspend sets the flag, and only onResume clears it again.
        if (!this.transparentRetry) {
            ActionBarContextView actionBarContextView = (ActionBarContextView) this.target;
            actionBarContextView.t = null;
            ActionBarContextView.b(actionBarContextView, this.previousAttempts);
        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        String str = (String) this.target;
        // The boolean travels as an int, 1 for true and 0 for false.
        int i = this.transparentRetry ? 1 : 0;
        int i2 = this.previousAttempts;
        GmsClient gamesConnection = (GamesConnection) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        // Calling getClass on a null connection throws NullPointerException before any service
        // work is done.
        gamesConnection.getClass();
        try {
            GamesService gamesService = (GamesService) gamesConnection.getService();
            // Nothing in the try block completes the task itself; it is handed to this stub, which
            // is written first, so the wire order is binder, string, int flag, int count.
            ResultCallbackStub resultCallbackStub = new ResultCallbackStub(1, taskCompletionSource);
            Parcel parcel = gamesService.obtainWriteParcel();
            int flags = SafeParcelUtils.flags;
            parcel.writeStrongBinder(resultCallbackStub);
            parcel.writeString(str);
            parcel.writeInt(i);
            parcel.writeInt(i2);
            gamesService.transactOneway(15001, parcel);
        } catch (SecurityException e) {
            if (taskCompletionSource != null) {
                taskCompletionSource.setException(new ApiException(new Status(4, GamesStatusCodes.getStatusCodeString(4))));
            }
        }
    }

    @Override
    public void onSuspend() {
        this.transparentRetry = true;
    }

    @Override
    public void onResume() {
        // The view helper runs first, then the flag is cleared so a later onFinish acts again.
        ActionBarContextView.a((ActionBarContextView) this.target);
        this.transparentRetry = false;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1: {
                // Only mode 1 gets this detailed form; the other modes fall back to the default
                // toString.
                MoreObjects.ToStringHelper toStringBuilder = MoreObjects.toStringHelper(this);
                toStringBuilder.add("callOptions", (CallOptions) this.target);
                toStringBuilder.add("previousAttempts", this.previousAttempts);
                toStringBuilder.add("isTransparentRetry", this.transparentRetry);
                return toStringBuilder.toString();
            }
            default:
                return super.toString();
        }
    }

    public CallbackCall(CallOptions callOptions, int i, boolean z) {
        this.mode = 1;
        // The null check runs before storing, so a null options object is rejected at
        // construction.
        AppUtils.requireNonNullWithMessage(callOptions, "callOptions");
        this.target = callOptions;
        this.previousAttempts = i;
        this.transparentRetry = z;
    }

    public CallbackCall(ActionBarContextView actionBarContextView) {
        this.mode = 2;
        this.target = actionBarContextView;
        this.transparentRetry = false;
    }
}
