/*
 * A remote call that asks the games service for an Intent by sending the account name, limit and
 * offset. It completes the task with the Intent read from the synchronous reply, and
 * toRequestParams copies the same three fields into a RequestParams.
 */
package games.client;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import common.GmsClient;

import scopes.SafeParcelUtils;

import tasks.TaskCompletionSource;

import request.RequestParams;

import service.GamesConnection;
import service.GamesService;

public final class IntentCall implements RemoteCall {
    public int limit;
    public int offset;
    public String accountName;

    public RequestParams toRequestParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.limit = this.limit;
        requestParams.offset = this.offset;
        requestParams.accountName = this.accountName;
        return requestParams;
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        GmsClient gamesConnection = (GamesConnection) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        GamesService gamesService = (GamesService) gamesConnection.getService();
        // The arguments are written as account name, then limit, then offset; any change to this
        // order changes what the service receives.
        Parcel obtainWriteParcel = gamesService.obtainWriteParcel();
        obtainWriteParcel.writeString(this.accountName);
        obtainWriteParcel.writeInt(this.limit);
        obtainWriteParcel.writeInt(this.offset);
        Parcel transactWithReply = gamesService.transactWithReply(18001, obtainWriteParcel);
        Intent intent = (Intent) SafeParcelUtils.readParcelable(transactWithReply, Intent.CREATOR);
        // The reply is recycled only after the Intent has been read from it, and the task is
        // completed after that.
        transactWithReply.recycle();
        taskCompletionSource.setResult(intent);
    }
}
