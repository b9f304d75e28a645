/*
 * Serves three roles around one tag string. It is an info logger under "PlayCore" that prefixes
 * each message with the tag. It is a one-way remote call that sends the tag together with the
 * connection's current callback binder and bundle. It is also a value provider whose get always
 * throws a ClientException with the tag and code 14. The tag is the given string, the string
 * prefixed with the process uid and pid, or null when the no-argument constructor is used.
 */
package games.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.internal.RemoteCall;

import java.util.IllegalFormatException;
import java.util.Locale;

import errors.ClientException;

import text.StringUtil;

import supply.ValueProvider;

import scopes.SafeParcelUtils;

import tasks.TaskCompletionSource;

import service.GamesConnection;
import service.GamesService;

public final class LoggingCall implements RemoteCall, ValueProvider {
    public String tag;

    public LoggingCall(String str, boolean z) {
        this.tag = str;
    }

    /**
     * Formats only when arguments are given, so with none a literal "%" passes through unchanged.
     * Locale.US keeps number output the same on every device. On a bad pattern it logs the error
     * and appends the arguments instead: formatMessage("T", "%d", "x") yields the message "%d
     * [x]", while formatMessage("T", "%d of %d", 2, 5) yields "2 of 5", each joined to the tag
     * with " : ".
     */
    public static String formatMessage(String str, String str2, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(str2), e);
                str2 = str2 + " [" + TextUtils.join(", ", objArr) + "]";
            }
        }
        return StringUtil.concat(str, " : ", str2);
    }

    public void log(String str, Object... objArr) {
        // Level 4 is Log.INFO, so the message is built only when info logging is enabled for the
        // tag.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage(this.tag, str, objArr));
        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        String str = this.tag;
        GamesConnection gamesConnection = (GamesConnection) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        gamesConnection.getClass();
        try {
            GamesService gamesService = (GamesService) gamesConnection.getService();
            // The binder and bundle come from the connection's held CallbackResult at the moment
            // accept runs.
            CallbackResult result = gamesConnection.holder.result;
            IBinder binder = result.binder;
            Bundle bundle = result.toBundle();
            Parcel parcel = gamesService.obtainWriteParcel();
            int flags = SafeParcelUtils.flags;
            // The first binder slot is null, so no callback is written and nothing in accept
            // completes the task; a SecurityException is caught and the task is left as it is.
            parcel.writeStrongBinder(null);
            parcel.writeString(str);
            parcel.writeStrongBinder(binder);
            SafeParcelUtils.writeBundle(parcel, bundle);
            gamesService.transactOneway(5024, parcel);
        } catch (SecurityException unused) {
        }
    }

    @Override
    public Object get() {
        throw new ClientException(this.tag, 14);
    }

    /**
     * Example: uid 10050, pid 1234 and "x" give "UID: [10050]  PID: [1234] x", with two spaces
     * before PID.
     */
    public LoggingCall(String str) {
        StringBuilder sb = new StringBuilder("UID: [");
        sb.append(Process.myUid());
        sb.append("]  PID: [");
        sb.append(Process.myPid());
        sb.append("] ");
        this.tag = sb.toString().concat(str);
    }

    /**
     * The tag stays null here, and that null is what formatMessage and get receive.
     */
    public LoggingCall() {
    }
}
