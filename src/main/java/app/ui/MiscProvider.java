/*
 * Bundles many unrelated small callbacks behind seven interfaces in one class: each method
 * switches on the index fixed at construction and sends any index it does not list to its default
 * branch. Context queries, byte conversion of records, object creation, dependency-container
 * factories, task callbacks and event filters all live here, and the index alone decides which
 * variant a given method runs. Nothing is stored besides the index, so instances carry no state
 * between calls.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.DataEncoder;

import container.DependencyContainer;

import encoding.Encoders;

import events.GameEvent;
import events.MarkerEvent;
import events.PositionEvent;
import events.QuietEvent;
import events.ResetEvent;
import events.SilentEvent;

import predicates.EventFilter;
import functional.LegalMoveSupplier;

import app.core.ArrayUtil;

import hooks.Hook;
import hooks.HookEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import model.Slot;

import payload.ResultPayload;

import pool.InstanceFactory;

import records.Record;

import registry.InstanceCreator;

import search.CacheEntry;
import search.Evaluator;

import tasks.PendingTask;
import tasks.SnapshotTask;
import tasks.SuccessCallback;
import tasks.TaskCallback;

import taskutil.BitOps;

import versions.VersionEntry;
import versions.VersionPublisher;
import versions.VersionRegistry;

// One class serving many small callbacks; the index selects the behaviour.
public final class MiscProvider implements EventFilter, InstanceFactory, LegalMoveSupplier, InstanceCreator,
        TaskCallback, SuccessCallback, Hook {
    /**
     * Shared by every method, though each method uses its own case numbers, e.g. 13 to 15 in
     * getContextInfo and 0 to 5 in matches.
     */
    public final int index;

    public MiscProvider(int index) {
        this.index = index;
    }

    /**
     * Returns a short fact about the device or app as text, falling back to "" whenever the
     * information is unavailable.
     */
    public String getContextInfo(Context context) {
        switch (index) {
            case 13:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    // The version number becomes decimal text, e.g. 34 becomes "34"; a missing
                    // ApplicationInfo gives "".
                    return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                }
            case 14:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    // ApplicationInfo has minSdkVersion only from API 24, so older devices get ""
                    // even when the info is present.
                    return applicationInfo != null && Build.VERSION.SDK_INT >= 24
                            ? String.valueOf(applicationInfo.minSdkVersion) : "";
                }
            case 15:
                {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // The checks run in order and the first match wins, so a device reporting both
                    // television and watch features yields "tv"; the embedded feature is queried
                    // only on API 26 and above.
                    return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                            : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                            : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                            : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                            ? "embedded" : "";
                }
            default:
                {
                    // getInstallerPackageName gives null when no installer is recorded, which maps
                    // to ""; otherwise the name goes through FirebaseCommonRegistrar.a.
                    String installerPackageName = context.getPackageManager()
                            .getInstallerPackageName(context.getPackageName());
                    return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                }
        }
    }

    @Override
    public Object apply(Object value) {
        switch (this.index) {
            case 6:
                // Passes a byte array through unchanged; any other type throws ClassCastException.
                return (byte[]) value;
            default:
                {
                    Record record = (Record) value;
                    DataEncoder encoder = Encoders.DEFAULT;
                    // The stream grows as needed; if encode throws IOException, the bytes written
                    // before the failure are returned, possibly an empty array.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        encoder.encode(record, stream);
                    } catch (IOException e) {}
                    return stream.toByteArray();
                }
        }
    }

    @Override
    public void onEvent(HookEvent event) {}

    @Override
    public Object get() {
        switch (index) {
            case 7:
                // Every call with index 7 throws, so this variant never produces an instance.
                throw new IllegalStateException();
            case 8:
                {
                    CacheEntry entry = new CacheEntry();
                    // Fresh arrays are made on each call, so two entries never share storage with
                    // each other.
                    entry.slots = new Slot[2];
                    // One 2-byte array backs flags, data and scaleFactors, so a write through any
                    // of these names shows through the other two.
                    entry.flags = new byte[2];
                    // The engine reads the scale factors as data and scaleFactors too.
                    entry.data = entry.scaleFactors = entry.flags;
                    return entry;
                }
            default:
                {
                    // Every array has length 2, and the assignments below alias them: firstTable
                    // also serves as sums and masks, secondTable as deltas, thirdTable as highs,
                    // offsets as depths, lengths as weights and counts as shelterScores, so writes
                    // through one name are visible through the others.
                    Evaluator evaluator = new Evaluator();
                    evaluator.scores = new int[2];
                    evaluator.firstTable = ArrayUtil.newTable(2);
                    evaluator.secondTable = ArrayUtil.newTable(2);
                    evaluator.thirdTable = ArrayUtil.newTable(2);
                    evaluator.counts = new int[2];
                    evaluator.offsets = new int[2];
                    evaluator.lengths = new int[2];
                    // The engine reads the tables under its names: passed pawns, pawn attacks and
                    // their span, then the king squares, castling rights and shelter scores.
                    evaluator.sums = evaluator.masks = evaluator.passedPawns = evaluator.firstTable;
                    evaluator.deltas = evaluator.pawnAttacks = evaluator.secondTable;
                    evaluator.highs = evaluator.pawnAttacksSpan = evaluator.thirdTable;
                    evaluator.depths = evaluator.kingSquares = evaluator.offsets;
                    evaluator.weights = evaluator.castlingCache = evaluator.lengths;
                    evaluator.shelterScores = evaluator.counts;
                    return evaluator;
                }
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        switch (index) {
            case 10:
                return FirebaseInstallationsRegistrar.a(container);
            case 18:
                return AbtRegistrar.a(container);
            case 23:
                {
                    // Collects every VersionEntry the container holds; a new VersionPublisher is
                    // built per call, each given the registry stored in VersionRegistry.instance.
                    Set set = container.instancesOf(VersionEntry.class);
                    // Lazily created shared registry (double-checked locking).
                    VersionRegistry registry = VersionRegistry.instance;
                    if (registry == null) {
                        synchronized (VersionRegistry.class) {
                            // Re-read under the lock so that a thread which waited here picks up
                            // the registry another thread has just created instead of making a
                            // second one.
                            registry = VersionRegistry.instance;
                            if (registry == null) {
                                registry = new VersionRegistry(0);
                                VersionRegistry.instance = registry;
                            }
                        }
                    }
                    return new VersionPublisher(set, registry);
                }
            case 27:
                // Indices 27, 28 and any other unlisted value return the executor held by
                // ExecutorsRegistrar.a, .c and .b respectively, cast to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 28:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            default:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
        }
    }

    @Override
    public SnapshotTask next(Object value) {
        // The cast rejects a value of another type with ClassCastException. For any payload, the
        // result is BitOps.forResult(null).
        ResultPayload payload = (ResultPayload) value;
        return BitOps.forResult(null);
    }

    @Override
    public Object then(PendingTask task) {
        // The task is not read; the result depends only on the index: 403 for 19 and -1 for every
        // other index.
        switch (index) {
            case 19:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public boolean matches(Object value) {
        // The cast is checked at run time: a value not of the cast type throws ClassCastException,
        // while null passes the cast and yields false.
        switch (index) {
            // 0 to 3 accept QuietEvent; 4, 5 and 11 accept ResetEvent; 22 accepts PositionEvent;
            // 12, 17 and every other index accept SilentEvent.
            case 0:
                return (MarkerEvent) value instanceof QuietEvent;
            case 1:
                return (MarkerEvent) value instanceof QuietEvent;
            case 2:
                return (MarkerEvent) value instanceof QuietEvent;
            case 3:
                return (MarkerEvent) value instanceof QuietEvent;
            case 4:
                return (GameEvent) value instanceof ResetEvent;
            case 5:
                return (GameEvent) value instanceof ResetEvent;
            case 11:
                return (GameEvent) value instanceof ResetEvent;
            case 12:
                return (MarkerEvent) value instanceof SilentEvent;
            case 17:
                return (MarkerEvent) value instanceof SilentEvent;
            case 22:
                return (MarkerEvent) value instanceof PositionEvent;
            default:
                return (MarkerEvent) value instanceof SilentEvent;
        }
    }
}
