// Stand-in for Google Play services' GoogleApi: the client of one API. Each call builds the API's
// client on the main looper and runs the call's body with it and a completion source; the task of
// that source is returned. A RemoteException from the body fails the task.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;

import common.ClientSettingsBuilder;
import common.Flag;

import tasks.SnapshotTask;
import tasks.TaskCompletionSource;

public abstract class GoogleApi {
    public final Activity activity;
    public final Api api;
    public final Object apiOptions;
    public final Object settings;

    public GoogleApi(Activity activity, Api api, Object apiOptions, Object settings) {
        this.activity = activity;
        this.api = api;
        this.apiOptions = apiOptions;
        this.settings = settings;
    }

    public Object getApiOptions() {
        return apiOptions;
    }

    public ClientSettingsBuilder createClientSettingsBuilder() {
        return new ClientSettingsBuilder();
    }

    public SnapshotTask doRead(TaskApiCall call) {
        return execute(call);
    }

    public SnapshotTask doWrite(TaskApiCall call) {
        return execute(call);
    }

    public SnapshotTask execute(TaskApiCall call) {
        ClientSettingsBuilder settingsBuilder = createClientSettingsBuilder();
        Api.Client client = api.builder.buildClient(activity, activity.getMainLooper(),
                new Flag(settingsBuilder.account, settingsBuilder.scopes), apiOptions, null, null);
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.call.accept(client, source);
        } catch (RemoteException e) {
            source.trySetException(new ApiException(new Status(8, e.getMessage())));
        }
        return source.task;
    }
}
