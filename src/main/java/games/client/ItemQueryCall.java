/*
 * One class used three ways, set by its constructor. With a string target it is a remote call that
 * passes the string, two flags and a request code to fetchItems. With a QueryService target its
 * dispatch methods forward to createChooserIntent with up to three extra objects, filling the
 * missing ones with null. Its log methods write info lines under tag "FA", prefixed by the target.
 * Each method casts or prints target for its own role, so it fits only the instance built for that
 * role.
 */
package games.client;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.internal.RemoteCall;

import game.base.QueryService;

import tasks.TaskCompletionSource;

import service.GamesConnection;

public final class ItemQueryCall implements RemoteCall {
    public final Object target;
    public final int requestCode;
    public final boolean forceRefresh;
    public final boolean includeAll;

    /**
     * The string form always uses request code 10 with includeAll set to true.
     */
    public ItemQueryCall(String str, boolean z) {
        this.target = str;
        this.forceRefresh = z;
        this.includeAll = true;
        this.requestCode = 10;
    }

    /**
     * Each dispatch variant passes the stored code and flags, then the name, then its objects in
     * order; for example, dispatch(x, "n") sends x first and null for the other two.
     */
    public void dispatch(Object obj, String str) {
        ((QueryService) this.target).createChooserIntent(this.requestCode, this.forceRefresh, this.includeAll, str, obj, null, null);
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        GamesConnection gamesConnection = (GamesConnection) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        // The result of fetchItems completes the task directly, and any exception it throws leaves
        // accept.
        taskCompletionSource.setResult(gamesConnection.fetchItems((String) this.target, this.forceRefresh, this.includeAll, this.requestCode));
    }

    public void dispatchWithOne(Object obj, String str, Object obj2) {
        ((QueryService) this.target).createChooserIntent(this.requestCode, this.forceRefresh, this.includeAll, str, obj, obj2, null);
    }

    public void dispatchByName(String str) {
        ((QueryService) this.target).createChooserIntent(this.requestCode, this.forceRefresh, this.includeAll, str, null, null, null);
    }

    public void dispatchAll(String str, Object obj, Object obj2, Object obj3) {
        ((QueryService) this.target).createChooserIntent(this.requestCode, this.forceRefresh, this.includeAll, str, obj, obj2, obj3);
    }

    public ItemQueryCall(QueryService queryService, int i, boolean z, boolean z2) {
        this.target = queryService;
        this.requestCode = i;
        this.forceRefresh = z;
        this.includeAll = z2;
    }

    /**
     * As a log channel (its target names the channel): the message with its arguments, first
     * arguments before the message and later ones after it.
     */
    public void log(String message) {
        // Uses the target's string form as the prefix: target "Upload" with message "done" logs
        // "Upload: done".
        Log.i("FA", target + ": " + message);
    }

    public void log(Object first, String message) {
        // Example: first "3" with message "files" logs "Upload: 3 files".
        Log.i("FA", target + ": " + first + " " + message);
    }

    public void log(Object first, String message, Object second) {
        // Example: log("a", "m", "b") logs "Upload: a m, b".
        Log.i("FA", target + ": " + first + " " + message + ", " + second);
    }

    public void log(String message, Object first, Object second, Object third) {
        // Example: log("m", 1, 2, 3) logs "Upload: m, 1, 2, 3".
        Log.i("FA", target + ": " + message + ", " + first + ", " + second + ", " + third);
    }
}
