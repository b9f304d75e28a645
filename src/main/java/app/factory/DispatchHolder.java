/*
 * Holds two untyped slots, primary and secondary, plus a kind code fixed at construction; each
 * constructor fills the slots for one role, and each method casts them to the types that role
 * needs. The roles include reactive observer forwarding, saved-game snapshot loading, a difficulty
 * option list, consent form display, a pool of value groups keyed by PoolKey in a circular list,
 * preference table reads and writes, analytics event routing, a topic registry of class pairs,
 * subchannel state forwarding, crash report startup and the in-app review flow. A caller must use
 * only the methods that match the role it constructed, since any other method's casts throw
 * ClassCastException.
 */
package app.factory;

import consent.ConsentError;
import consent.ConsentFormImpl;
import consent.FormClient;
import consent.FormTask;
import consent.FormView;
import consent.LifecycleWatcher;
import consent.ThreadCheck;
import consentform.FormLoadedListener;

import app.game.OptionSpec;

import game.base.RefHolder;
import game.base.SharedComponent;

import app.rpc.SubchannelStateListener;
import io.grpc.ConnectivityStateInfo;
import app.play.SavedGamesHelper;
import app.play.ServiceRef;
import app.play.SnapshotContents;
import games.data.SnapshotOrConflict;
import games.client.LoggingCall;
import app.analytics.bridge.AnalyticsBridge;

import callbacks.TaskCallback;
import data.DataSource;
import connector.AnalyticsListener;
import crash.EventSink;
import crashcore.CrashController;
import db.Database;
import db.SqlQuery;
import disposal.Handle;
import functions.ValueConsumer;
import handlers.EventHandler;
import handles.HandleHelper;
import ipc.CompatMessenger;
import logging.Logger2;
import operators.SideEffectSource;
import pool.EntryNode;
import pool.PoolKey;
import prefs.InsertAdapter;
import prefs.PreferenceEntry;
import reactive.StreamObserver;
import reactive.ValueObserver;
import registry.ClassPair;
import review.ReviewError;
import review.ReviewManagerImpl;
import review.ReviewResultReceiver;
import review.ReviewRunnable;
import review.ReviewToken;
import review.ReviewTokenImpl;
import reviewcodes.ErrorCodes;
import routing.SubchannelEntry;
import app.search.SearchStack;
import service.ServiceConnector;
import settings.AppSettings;
import taskutil.BitOps;
import tasks.ResultCallback;
import tasks.SnapshotTask;
import tasks.TaskCompletionSource;
import tasks.TaskContinuation;
import ui.InitializationListener;
import ui.WindowInsetsHelper;
import util.BitMask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance serves a single role picked by its constructor; the switch-based methods branch on
 * kind, and the others assume the slots already hold their role's types.
 */
public final class DispatchHolder implements FormLoadedListener, OptionSpec, ResultCallback, com.google.android.gms.internal.measurement.C_2, SubchannelStateListener, AnalyticsListener, StreamObserver, ValueObserver {
    public static int instanceCount = 0;
    /** The top inset of the window (the larger of the status bar and the display cutout), set by the launcher. */
    public static int topInset;
    /**
     * Chooses the branch in onSubscribe, onNext, onError and toString; final, so an instance never
     * changes role.
     */
    public final int kind;
    /**
     * Role-dependent slot, for example the list head sentinel for kind 10, the topic list for kind
     * 18, or the downstream observer for kind 19.
     */
    public Object primary;
    public Object secondary;

    public DispatchHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onSubscribe(Handle handle) {
        switch (kind) {
            case 19:
                HandleHelper.setOnce((AtomicReference) secondary, handle);
                return;
            default:
                ((ValueObserver) primary).onSubscribe(handle);
                return;
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (kind) {
            // Saved-game load result: secondary is the SavedGamesHelper and primary an optional
            // handler for the loaded contents.
            case 9:
                SnapshotOrConflict snapshotOrConflict = (SnapshotOrConflict) obj;
                SavedGamesHelper savedGamesHelper = (SavedGamesHelper) secondary;
                SearchStack searchStack = savedGamesHelper.snapshotBuffer;
                // getClass() throws NullPointerException when the buffer is null, before anything
                // is posted to the UI thread.
                searchStack.getClass();
                // Posted on every path, success or failure, before the result is examined.
                savedGamesHelper.activity.runOnUiThread(new DispatchRunnable(searchStack, 20));
                ActivityContext activityContext = savedGamesHelper.handler;
                Logger2 logger2 = savedGamesHelper.logger;
                // A null result and a result with null data both show the same message on the UI
                // thread, but only the null result is logged.
                if (snapshotOrConflict == null) {
                    activityContext.getClass();
                    activityContext.activity.runOnUiThread(new ViewRunnable(0, activityContext, "Saved Game failed to load."));
                    logger2.log("Exception loading snapshot!");
                    return;
                } else if (snapshotOrConflict.getData() == null) {
                    activityContext.getClass();
                    activityContext.activity.runOnUiThread(new ViewRunnable(0, activityContext, "Saved Game failed to load."));
                    return;
                } else {
                    Snapshot snapshot = (Snapshot) snapshotOrConflict.getData();
                    logger2.log("Successfully reading snapshot");
                    EventHandler saveHandler = (EventHandler) primary;
                    // With no handler the snapshot contents are never read and nothing further
                    // happens.
                    if (saveHandler != null) {
                        try {
                            // readFully runs on the calling thread; only the resulting
                            // SnapshotContents and the delivery go to the executor, so an
                            // IOException is caught here and shown as a load failure.
                            savedGamesHelper.executor.execute(new TaskRunnable(this, saveHandler, new SnapshotContents(snapshot.getMetadata().getDescription(), snapshot.getSnapshotContents().readFully()), 7));
                            return;
                        } catch (IOException e) {
                            activityContext.getClass();
                            activityContext.activity.runOnUiThread(new ViewRunnable(0, activityContext, "Saved Game failed to load."));
                            logger2.log("Error while reading snapshot contents: " + e.getMessage());
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 19:
                ((StreamObserver) primary).onNext(obj);
                return;
            default:
                // The side-effect action in secondary runs before the value is forwarded; if it
                // throws, the error goes through throwIfFatal and then to onError, and the value
                // is not forwarded.
                ValueObserver observer = (ValueObserver) primary;
                try {
                    ((ValueConsumer) ((SideEffectSource) secondary).action).accept(obj);
                } catch (Throwable error) {
                    BitMask.throwIfFatal(error);
                    observer.onError(error);
                    return;
                }
                observer.onNext(obj);
                return;
        }
    }

    @Override
    public final Object[] getValues() {
        // Kind 3 array built by the DataSource constructor, index-aligned with getLabels.
        return (AIDifficulty[]) this.primary;
    }

    @Override
    public final void show(ConsentFormImpl form) {
        form.getClass();
        ThreadCheck.ensureMainThread();
        boolean compareAndSet = form.shown.compareAndSet(false, true);
        InitializationListener listener = (InitializationListener) this.secondary;
        if (!compareAndSet) {
            listener.onDismissed(new ConsentError(3, true != form.privacyOptionsForm ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.").asFormError());
            return;
        }
        FormView formView = form.formView;
        FormClient formClient = formView.client;
        Objects.requireNonNull(formClient);
        // The form view's client task is posted to the view's handler, so it runs later rather
        // than inside this call.
        formView.handler.post(new FormTask(formClient, 0));
        // The lifecycle watcher is registered on the application and also kept on the form, so the
        // form can reach it later.
        LifecycleWatcher watcher = new LifecycleWatcher(form, (Activity) this.primary);
        form.application.registerActivityLifecycleCallbacks(watcher);
        form.lifecycleCallbacks.set(watcher);
        form.presenter.activity = (Activity) this.primary;
        Dialog dialog = new Dialog((Activity) this.primary, 16973840);
        dialog.setContentView(form.formView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A null window reports ConsentError code 3 to the listener and no dialog is shown.
        if (window == null) {
            listener.onDismissed(new ConsentError(3, "Activity with null windows is passed in.").asFormError());
        } else if (Build.VERSION.SDK_INT >= 30) {
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setFlags(16777216, 16777216);
            WindowInsetsHelper.setFitsSystemWindows(window, false);
            form.dismissListener.set(listener);
            dialog.show();
            form.dialog = dialog;
            form.formView.sendEvent("UMP_messagePresented", "");
        } else {
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setFlags(16777216, 16777216);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1792);
            form.dismissListener.set(listener);
            dialog.show();
            form.dialog = dialog;
            form.formView.sendEvent("UMP_messagePresented", "");
        }
    }

    @Override
    public final String[] getLabels() {
        return (String[]) this.secondary;
    }

    @Override
    public final String getTitle() {
        return "Difficulty";
    }

    /**
     * Kind 10 pool: returns the last value added for key, or null. The group is moved to just
     * after the head sentinel, so it becomes the newest and evictOldest reaches it last. An
     * unknown key gets an empty group added to the map; a known key's lookup object is passed to
     * offer(). For example, a group holding [a, b] returns b and keeps [a].
     */
    public final Object removeLast(PoolKey key) {
        HashMap hashMap = (HashMap) this.secondary;
        EntryNode entry = (EntryNode) hashMap.get(key);
        Object value = null;
        if (entry == null) {
            entry = new EntryNode(key);
            hashMap.put(key, entry);
        } else {
            key.offer();
        }
        // The entry is unlinked from its neighbours first, then relinked between the head and the
        // head's old next node.
        EntryNode prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        entry.next = ((EntryNode) this.primary).next;
        entry.prev = (EntryNode) this.primary;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        // A group whose value list was never created counts as empty.
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            value = entry.values.remove(size - 1);
        }
        return value;
    }

    @Override
    public final Object getDefault() {
        return AIDifficulty.MEDIUM;
    }

    /**
     * Must not be called on the main thread. Returns null when no row matches the key or the
     * long_value column is null.
     */
    public final Long getLongValue(String key) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        Database database = (Database) this.primary;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        // The result is computed before finally runs, and finally always closes the cursor and
        // releases the query, even when reading throws.
        try {
            return (cursor.moveToFirst() && !cursor.isNull(0)) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
        String message = "Analytics listener received message. ID: " + i + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            String origin = params.getString("_o");
            EventSink sink = "clx".equals(origin) ? (EventSink) this.primary : (EventSink) this.secondary;
            if (sink != null) {
                sink.logEvent(name, params);
            }
        }
    }

    @Override
    public final AnalyticsBridge j(com.google.android.gms.internal.measurement.o_2 options) {
        String name = (String) this.secondary;
        AnalyticsBridge analyticsBridge = (AnalyticsBridge) this.primary;
        analyticsBridge.define(name, options);
        return analyticsBridge;
    }

    /**
     * Kind 18: primary keeps topic names in first-registration order without duplicates, and
     * secondary maps each topic to its live list, created empty on first use. Callers add pairs to
     * the returned list directly. Synchronized with findMatchingListeners on this instance.
     */
    public final synchronized List registerTopic(String topic) {
        List list;
        if (!((ArrayList) this.primary).contains(topic)) {
            ((ArrayList) this.primary).add(topic);
        }
        list = (List) ((HashMap) this.secondary).get(topic);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(topic, list);
        }
        return list;
    }

    /**
     * Walks topics in registration order. A pair matches when cls is its fromClass or a subtype of
     * it, and its toClass is cls2 or a subtype of it. For example, a pair from Object to String
     * matches cls Integer with cls2 CharSequence. Each toClass is listed once, in the order first
     * found.
     */
    public final synchronized ArrayList findMatchingListeners(Class cls, Class cls2) {
        ArrayList matches;
        matches = new ArrayList();
        for (String topic : (ArrayList<String>) this.primary) {
            List list = (List) ((HashMap) this.secondary).get(topic);
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ClassPair pair = (ClassPair) it.next();
                    if (pair.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(pair.toClass) && !matches.contains(pair.toClass)) {
                        matches.add(pair.toClass);
                    }
                }
            }
        }
        return matches;
    }

    @Override
    public final void onSubchannelState(ConnectivityStateInfo connectivityState) {
        SubchannelEntry entry = (SubchannelEntry) this.secondary;
        entry.lastState = connectivityState;
        if (!entry.closed) {
            ((SubchannelStateListener) this.primary).onSubchannelState(connectivityState);
        }
    }

    @Override
    public final SnapshotTask handleAppSettings(Object obj) {
        if (((AppSettings) obj) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return BitOps.forResult(null);
        }
        RefHolder refHolder = (RefHolder) this.secondary;
        // The controller is prepared first; then its pending task continues on the executor in
        // primary, and its pending result is completed with null.
        CrashController.prepare((CrashController) ((ServiceRef) refHolder.ref).target);
        ServiceRef serviceRef = (ServiceRef) refHolder.ref;
        ((CrashController) serviceRef.target).pendingTask.continueOn(null, (Executor) this.primary);
        ((CrashController) serviceRef.target).pendingResult.complete(null);
        return BitOps.forResult(null);
    }

    /**
     * Kind 2: primary is the database, and secondary is an insert adapter bound to the same
     * database.
     */
    public DispatchHolder(Database database) {
        this.kind = 2;
        this.primary = database;
        this.secondary = new InsertAdapter(database, 1);
    }

    /**
     * Kind 4: primary stays null.
     */
    public DispatchHolder(SharedComponent component) {
        this.kind = 4;
        this.secondary = component;
    }

    /**
     * Kind 6: the main-looper handler is given to each review result receiver, so launchDialog's
     * results arrive on the main thread.
     */
    public DispatchHolder(ReviewManagerImpl manager) {
        this.kind = 6;
        this.secondary = new Handler(Looper.getMainLooper());
        this.primary = manager;
    }

    /**
     * Kind 14: exactly one slot is set, depending on the binder's interface descriptor. Any other
     * descriptor is logged and rejected with a RemoteException; the descriptor lookup itself may
     * also throw one.
     */
    public DispatchHolder(IBinder iBinder) throws RemoteException {
        this.kind = 14;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new CompatMessenger(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Kind 3: copies the option values into an array and describes each one through the
     * configurator at the same index. An empty list gives two empty arrays.
     */
    public DispatchHolder(DataSource options, AIDifficultyRenderingConfigurator aIDifficultyRenderingConfigurator) {
        this.kind = 3;
        List<AIDifficulty> list = options.values;
        this.primary = new AIDifficulty[list.size()];
        this.secondary = new String[list.size()];
        for (int i = 0; i < ((AIDifficulty[]) this.primary).length; i++) {
            ((AIDifficulty[]) this.primary)[i] = list.get(i);
            ((String[]) this.secondary)[i] = aIDifficultyRenderingConfigurator.getDescription(((AIDifficulty[]) this.primary)[i]);
        }
    }

    @Override
    public void onComplete() {
        ((StreamObserver) primary).onComplete();
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 19:
                ((StreamObserver) primary).onError(error);
                return;
            default:
                ((ValueObserver) primary).onError(error);
                return;
        }
    }

    /**
     * Must not be called on the main thread. The transaction is marked successful only after
     * insert returns, so an exception skips that step; endTransaction always runs in finally.
     */
    public final void insertEntry(PreferenceEntry entry) {
        Database database = (Database) this.primary;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((InsertAdapter) this.secondary).insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * No-op tokens return a task that has already completed with null, and nothing is launched.
     * Otherwise the wrapper activity gets the token's pending intent, the current decor system UI
     * visibility and a receiver that completes the returned task.
     */
    public final SnapshotTask launchDialog(Activity activity, ReviewToken token) {
        ReviewTokenImpl tokenImpl = (ReviewTokenImpl) token;
        if (tokenImpl.isNoOp) {
            return BitOps.forResult(null);
        }
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", tokenImpl.pendingIntent);
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) this.secondary, taskCompletionSource));
        activity.startActivity(intent);
        return taskCompletionSource.task;
    }

    /**
     * Kind 10 pool: appends value to key's group. A new group is linked just before the head
     * sentinel, at the oldest end, and an existing group is not moved; for an existing key the
     * lookup object is passed to offer(). For example, put2(k, a) then put2(k, b) makes the group
     * [a, b], and removeLast(k) then gives b.
     */
    public final void put2(PoolKey key, Object value) {
        HashMap hashMap = (HashMap) this.secondary;
        EntryNode entry = (EntryNode) hashMap.get(key);
        if (entry == null) {
            entry = new EntryNode(key);
            // The self-links are overwritten at once by the splice before the head.
            entry.next = entry;
            entry.prev = entry;
            entry.prev = ((EntryNode) this.primary).prev;
            entry.next = (EntryNode) this.primary;
            ((EntryNode) this.primary).prev = entry;
            entry.prev.next = entry;
            hashMap.put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Walks from the oldest group toward the head and takes the last value of the first group that
     * has one. Every empty group passed on the way is unlinked, removed from the map, and its key
     * passed to offer(). Returns null when no group holds a value.
     */
    public final Object evictOldest() {
        Object value;
        for (EntryNode entry = ((EntryNode) this.primary).prev; !entry.equals((EntryNode) this.primary); entry = entry.prev) {
            ArrayList values = entry.values;
            int size = values != null ? values.size() : 0;
            value = null;
            if (size > 0) {
                value = entry.values.remove(size - 1);
            }
            if (value != null) {
                return value;
            }
            // Unlinking leaves entry.prev itself unchanged, so the loop step to entry.prev still
            // works afterwards.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            ((HashMap) this.secondary).remove(entry.key);
            ((PoolKey) entry.key).offer();
        }
        return null;
    }

    /**
     * Without a service connector it logs the problem and returns a task failed with a ReviewError
     * whose status code is -1. Otherwise the completion source is registered under the connector
     * lock, and a request is posted to the connector's handler.
     */
    public final SnapshotTask requestReviewFlow() {
        ReviewManagerImpl manager = (ReviewManagerImpl) this.primary;
        LoggingCall logger = ReviewManagerImpl.logger;
        logger.log("requestInAppReview (%s)", manager.packageName);
        if (manager.serviceConnector == null) {
            Object[] objArr = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", LoggingCall.formatMessage(logger.tag, "Play Store app is either not installed or not the official version", objArr));
            }
            Locale locale = Locale.getDefault();
            Integer num = -1;
            HashMap hashMap = ErrorCodes.messages;
            Integer num2 = -1;
            // The message adds the text and reference for code -1 only when ErrorCodes has an
            // entry for it; otherwise the description part is empty.
            Status status = new Status(-1, String.format(locale, "Review Error(%d): %s", num, !hashMap.containsKey(num2) ? "" : ((String) ErrorCodes.messages.get(num2)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ErrorCodes.names.get(num2)) + ")"));
            return BitOps.forException(new ReviewError(status));
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        ServiceConnector connector = manager.serviceConnector;
        ReviewRunnable requestRunnable = new ReviewRunnable(manager, taskCompletionSource, taskCompletionSource, 0);
        synchronized (connector.lock) {
            connector.pendingSources.add(taskCompletionSource);
            // The completion listener is attached under the same lock that guards pendingSources.
            taskCompletionSource.task.addOnCompleteListener(new TaskCallback(6, connector, taskCompletionSource));
        }
        synchronized (connector.lock) {
            // getAndIncrement returns the previous count, so only the first request, which sees 0,
            // skips the "Already connected" log.
            if (connector.bindCount.getAndIncrement() > 0) {
                LoggingCall connectorLogger = connector.logger;
                Object[] objArr2 = new Object[0];
                connectorLogger.getClass();
                if (Log.isLoggable("PlayCore", 3)) {
                    Log.d("PlayCore", LoggingCall.formatMessage(connectorLogger.tag, "Already connected to the service.", objArr2));
                }
            }
        }
        // The posted runnable wraps the request runnable, so the request only runs once the
        // connector's handler processes the posted runnable.
        connector.getHandler().post(new ReviewRunnable(connector, taskCompletionSource, requestRunnable, 1));
        return taskCompletionSource.task;
    }

    @Override
    public final String toString() {
        // Only kind 10 gets the custom form: groups from newest to oldest as {key:count}. For
        // example, keys k1 with 2 values and k2 with 0 give "GroupedLinkedMap( {k1:2}, {k2:0} )",
        // and an empty map gives "GroupedLinkedMap(  )".
        if (this.kind != 10) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        EntryNode entry = ((EntryNode) this.primary).next;
        boolean wroteNode = false;
        while (!entry.equals((EntryNode) this.primary)) {
            sb.append('{');
            sb.append(entry.key);
            sb.append(':');
            ArrayList values = entry.values;
            sb.append(values != null ? values.size() : 0);
            sb.append("}, ");
            entry = entry.next;
            wroteNode = true;
        }
        // Removes the trailing ", " after the last group; it is skipped when no group was written.
        if (wroteNode) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    /**
     * The argument order is crossed: obj goes to secondary and obj2 to primary. The flag z is not
     * read.
     */
    public DispatchHolder(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Both slots stay null; the flag is not read.
     */
    public DispatchHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 10 creates the head sentinel and the key-to-group map; kind 18 creates the topic list
     * and the topic-to-pairs map. Any other kind gets a long[65536] in primary and an int[65536]
     * in secondary.
     */
    public DispatchHolder(int i) {
        this.kind = i;
        switch (i) {
            case 10:
                this.primary = new EntryNode(null);
                this.secondary = new HashMap();
                return;
            case 18:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
            default:
                this.primary = new long[65536];
                this.secondary = new int[65536];
                return;
        }
    }
}
