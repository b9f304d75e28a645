/*
 * Holds a single untyped target object that each interface method and helper casts to the one type
 * it works on. That one class can therefore act as a gzip byte reader, a consent flag map, a
 * ViewModel factory, a content provider query client, a channel listener or a DI component
 * builder. The type code picks the constructor defaults and the output of toString. Callers must
 * build an instance around the right target before calling a method, because each method casts
 * target to its own type without checking it. The type-5 EnumMap form round-trips through toString
 * and parseState.
 */
package app.work.internal;

import javax.inject.Provider;

import ads.ExtrasBundle;

import analytics.EventListener;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.M_2;
import androidx.lifecycle.ViewModel;
import androidx.work.impl.WorkDatabase;

import billing.ProductEntry;
import billing.RequestParams;

import search.BoardConfig;

import com.google.common.base.Preconditions;
import com.google.common.base.Objects;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import insets.AndroidXKeyboardHeightProvider;
import com.badlogic.gdx.pay.FetchItemInformationException;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import consent.Flag;
import consent.ServiceBase;
import consent.ServiceHost;
import consent.Setting;
import consent.SwitchMap;

import coroutines.ContinuationHandle;

import datastore.StoreDelegate;

import display.CacheKeys;
import display.Callbacks;

import predicates.EventFilter;

import filters.Matcher;

import flow.DataFlow;

import fonts.QueryClient;

import functions.Transform;

import games.ProductResponse;
import app.play.SavedGamesHelper;

import graphics.InsetValues;


import insets.CallbackResult;
import insets.InitializationListener;
import insets.InsetsHolder;
import insets.InsetsSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.zip.CRC32;

import listeners.ImpressionListener;

import games.client.ItemQueryCall;

import messaging.DisplayState;
import messaging.MessageController;

import board.ChessBoard;

import modules.AppModule;
import modules.ModuleProvider;

import ordinals.Ordinals;

import app.factory.ActivityContext;
import app.factory.ViewRunnable;

import providers.CompositeProvider;

import receivers.Receiver;

import io.grpc.Status;

import runtime.ScheduleService;
import runtime.TransportEnvironment;
import runtime.UploadService;

import binding.Memoizer;

import shared.Node;
import shared.NodeWrapper;
import shared.SearchLimits;
import shared.ViewModelFactory;

import sink.EventSink;

import storage.Preference;

import taskutil.TaskUtils;

import tasks.ResultCallback;
import tasks.Source;
import tasks.Task;

import time.Clock;

import transport.ChannelImpl;
import transport.GzipState;
import transport.Listener;

import app.util2.AppUtils;

import viewmodel.ModelExtras;
import viewmodel.ModelInitializer;

import wrappers.TransformWrapper;

public final class ConfigHolder implements ViewModelFactory, Matcher, Callbacks, Receiver, Source, CallbackResult, EventListener, EventFilter, StoreDelegate, QueryClient, ResultCallback, Listener, M_2 {
    /**
     * Variant code chosen at construction; only toString reads it after that.
     */
    public final int type;
    /**
     * Shared state for every method; its runtime type decides which methods can be called on this
     * instance.
     */
    public Object target;
    /** The in-app messaging engine this module provides (TaskProvider). */
    public Object engine;

    /**
     * The boolean is not used, and target stays null until it is assigned directly.
     */
    public ConfigHolder(final int type, final boolean ignored) {
        this.type = type;
    }

    /**
     * Feeds count bytes into the CRC, first from the bytes still buffered and then by reading from
     * source in chunks of 512. For example, with 100 bytes buffered and count 300, 100 bytes come
     * from the buffer and the other 200 are read in one chunk. bytesConsumed always grows by the
     * full count.
     */
    public static void updateChecksum(ConfigHolder outputBuffer, int count) {
        final GzipState inputBuffer = (GzipState) outputBuffer.target;
        final int inbufBytesAvailable = inputBuffer.limit - inputBuffer.position;
        final CRC32 crc = inputBuffer.crc;
        int remaining = count;
        if (inbufBytesAvailable > 0) {
            final int min = Math.min(inbufBytesAvailable, remaining);
            crc.update(inputBuffer.buffer, inputBuffer.position, min);
            inputBuffer.position += min;
            remaining -= min;
        }
        if (remaining > 0) {
            final byte[] array = new byte[512];
            int min;
            for (int j = 0; j < remaining; j += min) {
                min = Math.min(remaining - j, 512);
                inputBuffer.source.readBytes(array, 0, min);
                crc.update(array, 0, min);
            }
        }
        inputBuffer.bytesConsumed += count;
    }

    /**
     * Expects '1' followed by one Flag symbol per Setting, in enum order. A string that does not
     * start with '1', or has fewer symbols than there are settings, yields a type-5 holder with an
     * empty map.
     */
    public static ConfigHolder parseState(final String s) {
        final EnumMap enumMap = new EnumMap(Setting.class);
        // The string needs at least one more character than there are settings. With 4 settings,
        // "1abcd" (5 characters) passes and "1abc" is rejected.
        if (s.length() <= Setting.values().length || s.charAt(0) != '1') {
            return new ConfigHolder(5);
        }
        int index = 1;
        for (final Setting key : Setting.values()) {
            final char symbol = s.charAt(index);
            final Object[] values = Flag.values();
            // A symbol that matches no Flag is stored as UNSET, so parsing never fails on an
            // unknown character.
            Object found = Flag.UNSET;
            for (int length = values.length, i = 0; i < length; ++i) {
                final Object value = values[i];
                if (((Flag) value).symbol == symbol) {
                    found = value;
                    break;
                }
            }
            enumMap.put(key, found);
            ++index;
        }
        return new ConfigHolder(enumMap);
    }

    @Override
    public ViewModel a(final Class clazz) {
        // Always throws, because models can only be built through the overload that takes extras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public boolean matches(final Object value) {
        final int intValue = (Integer) value;
        final BoardConfig config = (BoardConfig) this.target;
        // Precedence binds the 63 test to the mode check, so 63 is accepted only when the board
        // mode is also 63. Any accepted value must also be unset in both states rows, index 0 and
        // index 1.
        return (intValue < 6 || intValue == 35 || intValue == 6 || intValue == 34 || intValue == 25 || intValue == 19 || intValue == 22 || intValue == 9 || intValue == 21 || intValue == 11 || intValue == 23 || intValue == 20 || intValue == 63 && config.mode == 63) && !config.states[0][intValue].isSet() && !config.states[1][intValue].isSet();
    }

    @Override
    public void onSuccess(final Object result) {
        final SnapshotMetadata metadata = (SnapshotMetadata) result;
        final ActivityContext activityContext = ((SavedGamesHelper) this.target).handler;
        activityContext.getClass();
        // The confirmation is handed to the activity's UI thread, because this callback may arrive
        // on another thread.
        final ViewRunnable runnable = new ViewRunnable(0, activityContext, "Game successfully saved.");
        activityContext.activity.runOnUiThread(runnable);
    }

    @Override
    public InsetsHolder onApplyWindowInsets(final View view, final InsetsHolder insets) {
        final AndroidXKeyboardHeightProvider androidXKeyboardHeightProvider = (AndroidXKeyboardHeightProvider) this.target;
        // With no observer attached the insets pass through untouched and no height is recorded.
        if (androidXKeyboardHeightProvider.observer == null) {
            return insets;
        }
        final int orientation = androidXKeyboardHeightProvider.activity.getResources().getConfiguration().orientation;
        final InsetsSet impl = insets.impl;
        // 8 is the IME inset type
        if (impl.isVisible(8)) {
            final InsetValues ime = impl.getInsets(8);
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. The IME bottom inset is kept in
            // a static field for each orientation, so the last seen height stays after the
            // keyboard hides.
            if (orientation == 1) {
                AndroidXKeyboardHeightProvider.keyboardPortraitHeight = ime.bottom;
            }
            else {
                AndroidXKeyboardHeightProvider.keyboardLandscapeHeight = ime.bottom;
            }
            androidXKeyboardHeightProvider.observer.onKeyboardHeightChanged(ime.bottom, impl.getInsets(-1).left, impl.getInsets(-1).right, orientation);
        }
        else {
            // A hidden keyboard is reported as zero height and zero side insets, but the stored
            // per-orientation heights are left unchanged.
            androidXKeyboardHeightProvider.observer.onKeyboardHeightChanged(0, 0, 0, orientation);
        }
        // The insets are always returned unchanged, so later listeners still receive them.
        return insets;
    }

    @Override
    public void close() {
        final ContentProviderClient client = (ContentProviderClient) this.target;
        // target can be null when the type-7 constructor found no provider for the Uri.
        if (client != null) {
            client.release();
        }
    }

    @Override
    public Object create() {
        final Object instance = TransportEnvironment.instance;
        final ChessBoard board = (ChessBoard) this.target;
        // The seven board slots are passed in order as the environment's three clocks, then the
        // schedule service, upload service and module.
        return new TransportEnvironment((Clock) board.first, (Clock) board.second, (Clock) board.third, (Clock) board.fourth, (ScheduleService) board.fifth, (UploadService) board.sixth, (AppModule) board.seventh);
    }

    @Override
    public void shutdown() {
        final ChannelImpl channel = (ChannelImpl) this.target;
        // The channel must already be flagged as shut down, otherwise requireStateMessage rejects
        // the call before any state changes.
        AppUtils.requireStateMessage("Channel must have been shut down", channel.shutdown.get());
        channel.terminated = true;
        channel.setIdle(false);
        // The terminated flag and the non-idle state are set first, so maybeTerminate sees them.
        ChannelImpl.maybeTerminate(channel);
    }

    @Override
    public void onInit(final SearchLimits limits) {
        ((InitializationListener) this.target).getClass();
    }

    @Override
    public void onFinish() {
        final MessageController controller = (MessageController) this.target;
        final DisplayState state = controller.displayState;
        // The impression fires only when a message is showing and a listener is registered;
        // otherwise the timer end is ignored.
        if (state.currentMessage != null && state.impressionListener != null) {
            final DisplayState current = controller.displayState;
            CacheKeys.debug("Impression timer onFinish for: " + (String) current.currentMessage.data.name);
            ((ImpressionListener) current.impressionListener).onImpression();
        }
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String[] selectionArgs) {
        final ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", so selectionArgs must hold exactly one value.
            // A missing client or a RemoteException yields null rather than an exception.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        }
        catch (final RemoteException ex) {
            Log.w("FontsProvider", "Unable to query the content provider", ex);
            return null;
        }
    }

    @Override
    public void setActive(final boolean inUse) {
        final ChannelImpl channel = (ChannelImpl) this.target;
        // Passes the in-use flag to the tracker under the channel's transport handle.
        channel.inUseTracker.update(channel.transportHandle, inUse);
    }

    @Override
    public void onCallback(final int code, final Bundle bundle) {
        // Only callback code 2 is handled; its "events" string, which may be null, goes to the
        // sink.
        if (code == 2) {
            final String events = bundle.getString("events");
            ((EventSink) this.target).accept(events);
        }
    }

    @Override
    public DataFlow getDelegate() {
        return ((StoreDelegate) this.target).getDelegate();
    }

    @Override
    public Object run(final Transform transform, final ContinuationHandle continuation) {
        // The transform is wrapped before it is delegated, along with the same continuation.
        return ((StoreDelegate) this.target).run(new TransformWrapper(transform, null), continuation);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onStatus(final Status status) {
        // The status itself is ignored; the call only checks that the channel is already shut
        // down.
        AppUtils.requireStateMessage("Channel must have been shut down", ((ChannelImpl) this.target).shutdown.get());
    }

    @Override
    public ViewModel o(final Class clazz, final ModelExtras extras) {
        final ModelInitializer[] initializers = (ModelInitializer[]) this.target;
        ViewModel model = null;
        // Every initializer is scanned, so the last one whose class matches wins. A match whose
        // factory returns something other than a ViewModel resets the result to null, and the
        // method then throws even if an earlier match succeeded.
        for (final ModelInitializer initializer : initializers) {
            if (Objects.equal(initializer.modelClass, clazz)) {
                final Object created = initializer.factory.invoke(extras);
                if (created instanceof ViewModel) {
                    model = (ViewModel) created;
                }
                else {
                    model = null;
                }
            }
        }
        if (model == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(clazz.getName()));
        }
        return model;
    }

    public void applyAdTestSettings(final Bundle bundle) {
        final ExtrasBundle extras = (ExtrasBundle) this.target;
        extras.getClass();
        // The bundle is stored as network extras keyed by the adapter's class name.
        final String name = AdMobAdapter.class.getName();
        extras.networkExtras.putBundle(name, bundle);
        // The class comparison is always true, so the removal depends only on the
        // "_emulatorLiveAds" flag. It removes the device id that the type-8 constructor added.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            extras.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    public ChessBoard buildComponent() {
        final AppModule module = (AppModule) this.target;
        // A module must have been placed in target first.
        if (module == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
        final ChessBoard board = new ChessBoard(0);
        // Providers 0 and 2 are wrapped with Memoizer.memoize, while provider 1 in the third slot
        // is stored bare.
        board.first = Memoizer.memoize(new ModuleProvider(module, 0));
        final Provider of = Memoizer.memoize(new ModuleProvider(module, 2));
        board.second = of;
        board.third = new ModuleProvider(module, 1);
        // All four composites share the first three providers and differ only in their codes: 5,
        // 6, 3 and 4.
        board.fourth = Memoizer.memoize(new CompositeProvider((Provider) board.first, of, (ModuleProvider) board.third, 5));
        board.fifth = Memoizer.memoize(new CompositeProvider((Provider) board.first, (Provider) board.second, (ModuleProvider) board.third, 6));
        board.sixth = Memoizer.memoize(new CompositeProvider((Provider) board.first, (Provider) board.second, (ModuleProvider) board.third, 3));
        board.seventh = Memoizer.memoize(new CompositeProvider((Provider) board.first, (Provider) board.second, (ModuleProvider) board.third, 4));
        return board;
    }

    public int allocateJobId(final int maxId) {
        int result;
        // The lock is on the class, so allocation is serialized across every instance and not only
        // within one holder.
        synchronized (ConfigHolder.class) {
            final WorkDatabase database = (WorkDatabase) this.target;
            database.beginTransaction();
            int current;
            try {
                final Long stored = database.preferenceDao().getLongValue("next_job_scheduler_id");
                // result stays 0 unless the stored value passes the range check after the
                // transaction.
                result = 0;
                if (stored != null) {
                    current = stored.intValue();
                }
                else {
                    current = 0;
                }
                int next;
                // The stored counter wraps to 0 after Integer.MAX_VALUE instead of overflowing to
                // a negative value.
                if (current == Integer.MAX_VALUE) {
                    next = 0;
                }
                else {
                    next = current + 1;
                }
                database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", next));
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
            // A value outside 0..maxId makes this call return 0 and resets the stored counter to
            // 1. For example, with maxId 10 and 11 stored, 12 is written first, then overwritten
            // with 1, and 0 is returned; the next call returns 1.
            if (current >= 0 && current <= maxId) {
                result = current;
            }
            else {
                ((WorkDatabase) this.target).preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1));
            }
        }
        return result;
    }

    public void handleProductDetails(final RequestParams params, final ProductResponse response) {
        final int responseCode = params.responseCode;
        final PurchaseManagerGoogleBilling manager = (PurchaseManagerGoogleBilling) this.target;
        // With no observer or no Gdx application the response is dropped without logging.
        if (manager.observer == null) {
            return;
        }
        final Application app = Gdx.app;
        if (app == null) {
            return;
        }
        if (responseCode != 0) {
            app.error("GdxPay/GoogleBilling", "onProductDetailsResponse failed, error code is " + responseCode);
            // An error response reaches the observer only while installation has not yet
            // completed; later failures are only logged.
            if (!manager.installationComplete) {
                manager.observer.handleInstallError(new FetchItemInformationException(String.valueOf(responseCode)));
            }
        }
        else {
            final List list = (List) response.products;
            app.debug("GdxPay/GoogleBilling", "Retrieved product count: " + list.size());
            for (final ProductEntry entry : (List<ProductEntry>) list) {
                // Both maps are keyed by productId, so a repeated id overwrites the earlier entry
                // in each.
                manager.informationMap.put(entry.productId, manager.convertProductDetailsToInformation(entry));
                manager.productDetailsMap.put(entry.productId, entry);
            }
            // The observer is notified once, after all products are stored.
            manager.setInstalledAndNotifyObserver();
        }
    }

    public int readByte() {
        final GzipState state = (GzipState) this.target;
        int value;
        // Buffered bytes are used first; only an empty buffer falls back to the source.
        if (state.limit - state.position > 0) {
            final byte[] buffer = state.buffer;
            value = state.position;
            state.position = value + 1;
            // Masking gives an unsigned result from 0 to 255.
            value = (buffer[value] & 0xFF);
        }
        else {
            value = state.source.readUnsignedByte();
        }
        // Every byte read, from either path, updates the CRC and the consumed count.
        state.crc.update(value);
        ++state.bytesConsumed;
        return value;
    }

    @Override
    public Object then(final Task task) {
        final ArrayList<Task> list = new ArrayList<Task>();
        // The result waits on every task in target; the task passed in is not used.
        list.addAll((Collection<? extends Task>) this.target);
        return TaskUtils.allOf((List) list);
    }

    @Override
    public String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 5: {
                final StringBuilder sb = new StringBuilder("1");
                final Object[] values = Setting.values();
                for (int length = values.length, i = 0; i < length; ++i) {
                    final Object key = values[i];
                    Flag flag;
                    // A setting with no entry is written as UNSET's symbol, so the output always
                    // has one symbol per setting after the leading "1" and parseState accepts it.
                    if ((flag = (Flag) ((EnumMap) this.target).get(key)) == null) {
                        flag = Flag.UNSET;
                    }
                    sb.append(flag.symbol);
                }
                return sb.toString();
            }
        }
    }

    public int readShort() {
        // Reads little-endian: the first byte is the low byte. Bytes 0x34 then 0x12 give 0x1234,
        // since Java evaluates the left operand first.
        return this.readByte() | this.readByte() << 8;
    }

    public int available() {
        final GzipState state = (GzipState) this.target;
        // Counts buffered bytes plus what the source reports as readable.
        return state.limit - state.position + state.source.readableBytes;
    }

    public void logEvent(final int level, final String message, final List<Object> list, final boolean isService, final boolean isRemote) {
        // The mapped branch selects the log: 1 is error, 2 warning, 3 info, 4 debug, and any other
        // value is verbose. For warning and info, the service flag is checked before the remote
        // flag.
        final int branch = SwitchMap.levels[Ordinals.indexOf(level)];
        final ServiceBase host = (ServiceHost) this.target;
        Object channel;
        if (branch != 1) {
            if (branch != 2) {
                if (branch != 3) {
                    if (branch != 4) {
                        channel = host.getLog().verboseLog;
                    }
                    else {
                        channel = host.getLog().debugLog;
                    }
                }
                else if (isService) {
                    channel = host.getLog().serviceInfoLog;
                }
                else if (!isRemote) {
                    channel = host.getLog().infoLog;
                }
                else {
                    channel = host.getLog().remoteInfoLog;
                }
            }
            else if (isService) {
                channel = host.getLog().serviceWarningLog;
            }
            else if (!isRemote) {
                channel = host.getLog().warningLog;
            }
            else {
                channel = host.getLog().remoteWarningLog;
            }
        }
        else {
            channel = host.getLog().errorLog;
        }
        switch (list.size()) {
            // More than three arguments falls back to logging only the message, and the arguments
            // are dropped.
            default: {
                ((ItemQueryCall) channel).log(message);
                return;
            }
            case 3: {
                ((ItemQueryCall) channel).log(message, list.get(0), list.get(1), list.get(2));
                return;
            }
            // With one or two arguments the first one is passed ahead of the message; with three
            // they all follow it.
            case 2: {
                ((ItemQueryCall) channel).log(list.get(0), message, list.get(1));
                return;
            }
            case 1: {
                ((ItemQueryCall) channel).log(list.get(0), message);
                return;
            }
            case 0: {
                ((ItemQueryCall) channel).log(message);
            }
        }
    }

    public void setStatusFromCode(final Setting setting, final int code) {
        final Flag unset = Flag.UNSET;
        Flag flag;
        // Codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
        // INITIALIZATION, and anything else to UNSET. target must be the EnumMap form.
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code != 30) {
                            flag = unset;
                        }
                        else {
                            flag = Flag.INITIALIZATION;
                        }
                    }
                    else {
                        flag = Flag.API;
                    }
                }
                else {
                    flag = Flag.MANIFEST;
                }
            }
            else {
                flag = Flag.API;
            }
        }
        else {
            flag = Flag.TCF;
        }
        ((EnumMap) this.target).put(setting, flag);
    }

    public void setStatus(final Setting setting, final Flag flag) {
        ((EnumMap) this.target).put(setting, flag);
    }

    @Override
    public Object get() {
        // Wraps the parent of the target node, not the node itself.
        return new NodeWrapper((Node) ((Node) this.target).parent);
    }

    public ConfigHolder(final Object obj, final int type) {
        this.type = type;
        this.target = obj;
    }

    public ConfigHolder(final int type) {
        this.type = type;
        // Types 19 and 8 get special targets; every other type, including 5, starts with an empty
        // Setting map.
        switch (type) {
            default: {
                this.target = new EnumMap(Setting.class);
                return;
            }
            case 19: {
                this.target = new int[12];
                return;
            }
            case 8: {
                final ExtrasBundle extras = new ExtrasBundle();
                this.target = extras;
                // The type-8 bundle begins with this device id, which applyAdTestSettings may
                // remove later.
                extras.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            }
        }
    }

    public ConfigHolder(final EnumMap enumMap) {
        this.type = 5;
        // The map is copied, so later changes to the caller's map do not reach this holder.
        final EnumMap copy = new EnumMap(Setting.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    public ConfigHolder(final ModelInitializer[] array) {
        this.type = 29;
        // Fails fast on null, because the o method iterates the array.
        Preconditions.checkNotNull(array, "initializers");
        this.target = array;
    }

    public ConfigHolder(final Context context, final Uri uri) {
        this.type = 7;
        // An unstable client is acquired, and it is null when no provider matches the Uri; close
        // releases it.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
