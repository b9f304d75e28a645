/*
 * Packs many small deferred actions into one Runnable class: the constructor records a target
 * object and an integer kind, and run() casts the target to the type that kind expects and
 * performs that action. Kinds 0 to 28 each have their own case, and any other kind falls to the
 * default. The target's type is only checked at run time, so a mismatched kind and target fails
 * with a ClassCastException when run() is called. Several cases assign a field on their holder
 * from a helper call, post an event on a bus, or hand new work to a dispatcher or scheduler.
 */
package app.factory;

import app.audio.SoundAssets;
import app.audio.SoundPlayer;
import app.clock.ClockTick;
import app.completable.ActorActionCompletable;
import app.connection.ConnectionState;
import app.search.SearchStack;
import app.dispatch.Dispatcher;
import app.game.GameSetupScreen;
import app.game.LeaderboardPage;
import app.game.LeaderboardScreenData;
import app.game.OnlineMenuScreen;
import app.game.PreferenceSetting;
import app.game.ProfilePage;
import app.game.SoundEffect;
import app.game.SoundSetItem;
import app.game.screen.GameScreen;
import app.game.screen.GameServices;
import app.game3.GameStarter;
import app.holder.ObjectHolder;
import app.leaderboard.InputController;
import leaderboard.LeaderboardCategory;
import app.leaderboard.LeaderboardRegistry;
import app.leaderboard.LeaderboardSource;
import app.leaderboard.LeaderboardState;
import app.lookup.LookupTables;
import app.messaging.IntentWaiter;
import notify.EventNotifier;
import app.prefs.PrefsWriter;
import app.state.ToggleState;
import app.storage.BlobHolder;
import app.storage.ClockSource;
import app.storage.PrimitiveHolder;
import app.storage.SavedGameHolder;
import app.tasks.KindedTask;
import app.tasks.TaskHolder;
import app.tasks.TaskRunner;
import app.tasks.TaskScheduler;
import app.tasks.TaskWrapper;
import screens.ScreenRef;
import text.KeyFormatter;
import app.wiring.WiringHolder;

import events.ActionCodeEvent;
import events.IdleEvent;
import events.ShowLeaderboardByIdEvent;
import events.ShowLeaderboardEvent;
import events.TypeCodeEvent;

import game.ui.FadingTextButton;
import game.ui.ScalingSelectBox;

import com.google.android.gms.internal.play_billing.s0_2;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs one of several small tasks on {@code target}, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run() and therefore the type that target must have; it is fixed at
     * construction.
     */
    public final int kind;

    /**
     * The object the selected action works on; run() casts it without checking, so it must match
     * kind.
     */
    public final Object target;
    /**
     * Takes target first, then kind, which is the reverse of the three-argument constructor's
     * order.
     */
    public DispatchRunnable(Object target, int kind) { this.kind = kind; this.target = target; }

    /** The value a desktop menu entry carries (SharedBinding kind 5 gives the computer level). */
    public Object value;

    /** A desktop menu entry's action: the bus it posts on and the value it carries. */
    public DispatchRunnable(int kind, Object target, Object value) {
        // Delegates so that kind and target are set the same way in both constructors; value stays
        // null when the two-argument constructor is used.
        this(target, kind);
        this.value = value;
    }

    @Override
    public void run() {
        // Every case returns right after its action, so no case falls through into the next one.
        switch (kind) {
            case 0: {
                TypeCodeEvent event = new TypeCodeEvent(11);
                ((ActivityHolder) target).services.dispatch(event);
                return;
            }
            case 1: {
                Board board = (Board) target;
                ActionCodeEvent event = new ActionCodeEvent(6);
                // The event goes onto the board's own queue rather than onto a bus.
                board.eventQueue.enqueue(event);
                return;
            }
            case 2: {
                ((ObjectHolder) target).getClass();
                return;
            }
            case 3: {
                WiringHolder holder = (WiringHolder) target;
                // Wraps the holder in a CallbackHub of kind 5 and posts it through the holder's
                // dispatcher, so that work is not run inside this run().
                CallbackHub callback = new CallbackHub(holder, 5);
                ((Dispatcher) holder.dispatcher).post(callback);
                return;
            }
            case 4: ((ActorActionCompletable) target).dispatch(); return;
            case 5: {
                PreferenceSetting holder = (PreferenceSetting) target;
                // Fills preferences only while it is null, so an existing value is never
                // overwritten by a later run.
                if (holder.preferences == null) {
                    holder.preferences = s0_2.e(holder.theme, "theme");
                }
                return;
            }
            case 6: {
                LeaderboardPage page = (LeaderboardPage) target;

                LeaderboardScreenData dialog = page.pendingDialog;
                if (dialog != null) {
                    // The back button label depends on dialog.enabled: key 32 when it is enabled,
                    // key 33 otherwise.
                    String text = dialog.enabled ? KeyFormatter.format(32) : KeyFormatter.format(33);
                    page.backButton.setText(text);
                }

                // pendingDialog is read again after setText instead of reusing the local; when it
                // is null, nothing is tracked and no leaderboard event is posted.
                dialog = page.pendingDialog;
                if (dialog != null) {
                    GameScreen screen = (GameScreen) page.presenter;
                    screen.analytics.track("GameServices Leaderboard");
                    GameServices game = screen.game;
                    // The dialog's leaderboardId is cast to String, so a non-String id throws a
                    // ClassCastException here, after analytics has already been tracked.
                    game.eventBus.dispatch(
                            new ShowLeaderboardByIdEvent((String) dialog.leaderboardId));
                }
                return;
            }
            case 7: ((FadingTextButton) target).setEnabledAppearance(false); return;
            case 8: {
                GameSetupScreen page = (GameSetupScreen) target;
                // The settings are built from the setup screen and given its current state before
                // the game screen navigates to them.
                TwoPlayerBoardGameSettings settings =
                        page.buildSettings().withState(page.state);
                ((GameScreen) page.boardStrings).navigateTo(settings);
                return;
            }
            case 9: {
                OnlineMenuScreen menu = (OnlineMenuScreen) target;
                menu.getClass();
                GameScreen game = (GameScreen) menu.session;
                game.analytics.track("GameServices Leaderboard");

                GameServices services = game.game;
                LeaderboardCategory category = LeaderboardCategory.defaultCategory;
                // The default category is first announced on the bus and then passed to the
                // controller, in that order.
                services.eventBus.dispatch(new ShowLeaderboardEvent(category));
                services.gameController.openLeaderboard(category);
                return;
            }
            case 10: {
                Runnable callback = ((ProfilePage) target).navigator.onBack;
                // onBack may be unset, in which case this kind does nothing.
                if (callback != null) callback.run();
                return;
            }
            case 11: {
                SoundPlayer player = (SoundPlayer) target;

                // Copies the map's values into a new list, so adding the winning and game-over
                // effects leaves EVENT_SOUNDS unchanged.
                List<SoundEffect> effects = new ArrayList<>(SoundPlayer.EVENT_SOUNDS.values());
                effects.add(SoundEffect.WINNING);
                effects.add(SoundEffect.GAME_OVER);

                // A set drops duplicate paths, for example when two sound sets name the same file,
                // so each file is queued once.
                Set<String> paths = new HashSet<>();
                for (SoundEffect effect : effects) {
                    paths.add(effect.getFileName());

                    // For each effect, both its own file name and the file each sound set gives it
                    // are added; with 3 effects and 2 sets that is at most 9 paths.
                    for (SoundSetItem set : (List<SoundSetItem>) player.soundRepository.sets) {
                        paths.add(set.soundFile(effect));
                    }
                }

                SoundAssets assets = player.assets;
                for (String path : paths) {
                    // Only existing files are queued; a failed load is logged and skipped.
                    if (Gdx.files.internal(path).exists()) {
                        try {
                            assets.manager.load(path, Sound.class);
                        } catch (RuntimeException e) {
                            assets.logger.error(e.getMessage(), new Object[0]);
                        }
                    }
                }
                // Blocks until every queued sound has loaded, so the sounds are ready by the time
                // this case returns.
                assets.manager.finishLoading();
                return;
            }
            case 12: {
                BlobHolder holder = (BlobHolder) target;
                // The field's name is passed as the key string; cases 13, 14, 15 and 23 follow the
                // same pattern for their holders.
                holder.blob = s0_2.e(holder.context,
                        "blob");
                return;
            }
            case 13: {
                PrimitiveHolder holder = (PrimitiveHolder) target;
                holder.primitive = s0_2.e(holder.context, "primitive");
                return;
            }
            case 14: {
                ClockSource holder = (ClockSource) target;
                holder.set = s0_2.e(holder.context,
                        "set");
                // Unlike the other assignment cases, this one also posts an IdleEvent, and only
                // after the field has been set.
                IdleEvent event = new IdleEvent();
                holder.bus.dispatch(event);
                return;
            }
            case 15: {
                SavedGameHolder holder = (SavedGameHolder) target;
                holder.savedGame = s0_2.e(holder.context,
                        "savedGame");
                return;
            }
            case 16: {
                EventNotifier self = (EventNotifier) target;
                // The type-code 29 event is dispatched before the session is closed.
                self.entitlementId.dispatch(new TypeCodeEvent(29));
                self.session.close();
                return;
            }
            case 17: {
                ToggleState toggle = (ToggleState) target;
                // Clears flag only when flag and locked are both true; any other combination
                // leaves the toggle unchanged.
                if (toggle.flag && toggle.locked) {
                    toggle.flag = false;
                }
                return;
            }
            case 18: {
                ClockTick ticker = (ClockTick) target;
                // The side is fetched before the guards, so the supplier is called even on ticks
                // that return early.
                GameSide side = (GameSide) ticker.sideSupplier.get();

                if (!ticker.clockRunning) return;
                if (side == null) return;
                if (ticker.paused) return;

                com.rensalix.sittuyin.SittuyinBoardState board =
                        (com.rensalix.sittuyin.SittuyinBoardState) ticker.board;
                // No time is taken until more than one move has been made; with 0 or 1 moves the
                // tick returns before the view is refreshed.
                if (board.moves.size() <= 1) return;

                TwoPlayerMutableTimeProfile profile = ticker.timeProfile;

                // Sides with no time limit are not ticked, but expiry is still checked and the
                // view is still refreshed.
                if (!profile.isNoTimeLimitForSide(side)) {
                    profile.tickSecForSide(side);
                }

                // On expiry the host clock is stopped and clockRunning is cleared, so the first
                // guard ends every later tick early.
                if (ticker.isTimeExpired()) {
                    ticker.host.clock.stop();
                    ticker.clockRunning = false;
                }

                ticker.ticker.view.refresh();
                return;
            }
            case 19: {
                ScalingSelectBox holder =
                        (ScalingSelectBox) ((WeakReference) ((ScreenRef) target).reference).get();
                if (holder != null) {
                    // The static flag is set before init(), so it is already true while init runs
                    // and is shared by every ScalingSelectBox.
                    ScalingSelectBox.useClickListener = true;
                    holder.init();
                }
                return;
            }
            case 20: {
                SearchStack search = (SearchStack) target;
                ProgressDialog dialog = (ProgressDialog) search.dialog;
                // Only a dialog that is showing is dismissed and its reference dropped; a dialog
                // that is not showing stays referenced.
                if (dialog != null && dialog.isShowing()) {
                    ((ProgressDialog) search.dialog).dismiss();
                    search.dialog = null;
                }
                return;
            }
            case 21: ((GameStarter) target).start(); return;
            case 22: {
                LeaderboardRegistry registry = (LeaderboardRegistry) target;
                // Only enabled categories that have a source are refreshed, and a null score from
                // lookup leaves that state unchanged.
                for (Map.Entry entry : (Set<Map.Entry>) registry.entries.entrySet()) {
                    if (!((LeaderboardCategory) entry.getKey()).enabled) continue;

                    LeaderboardState state = (LeaderboardState) entry.getValue();
                    LeaderboardSource source = state.source;
                    if (source == null) continue;

                    Long score = source.lookup(state.category.id);
                    if (score != null) state.update(score);
                }
                return;
            }
            case 23: {
                InputController holder = (InputController) target;
                holder.leaderboard = s0_2.e(holder.context, "leaderboard");
                return;
            }
            case 24: {
                TaskScheduler scheduler = (TaskScheduler) target;
                LookupTables tables = scheduler.tables;
                if (tables != null) {
                    ConnectionState conn = (ConnectionState) tables.connection;
                    // Mod callbacks are cleared only when the connection is neither connecting nor
                    // connected, while pending is cleared in every case, including when tables is
                    // null.
                    if (!conn.connecting && !conn.connected) {
                        tables.clearModCallbacks();
                    }
                }
                scheduler.pending = null;
                return;
            }
            case 25: {
                TaskHolder owner = ((TaskWrapper) target).holder;
                TaskRunner runner = owner.runner;
                // Creates a kind 5 task for the owner and submits it through the runner, which
                // must be a TaskScheduler.
                KindedTask task = new KindedTask(owner, 5);
                ((TaskScheduler) runner).submit(task);
                return;
            }
            case 26: {
                PrefsWriter writer = (PrefsWriter) target;

                // Holding the queue's lock stops other code that synchronizes on it from changing
                // the deque during iteration, and commit() writes synchronously before the lock is
                // released.
                synchronized (writer.queue) {
                    StringBuilder serialized = new StringBuilder();
                    for (String item : (ArrayDeque<String>) writer.queue) {
                        // Each item is followed by the separator, the last one included: with
                        // items a and b and separator "," the stored string is "a,b,".
                        serialized.append(item).append((String) writer.separator);
                    }

                    ((SharedPreferences) writer.prefs).edit()
                            .putString((String) writer.key, serialized.toString())
                            .commit();
                }
                return;
            }
            case 27: {
                IntentWaiter waiter = (IntentWaiter) target;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + waiter.intent.getAction() + " finishing.");
                // Logs a warning that names the intent's action, then calls finish on the
                // completion with null.
                waiter.completion.finish(null);
                return;
            }
            case 28: {
                androidx.activity.k_2 holder = (androidx.activity.k_2) target;
                Runnable callback = holder.b;
                // The callback runs at most once: it is cleared after running, so a later run
                // finds null and does nothing.
                if (callback != null) {
                    callback.run();
                    holder.b = null;
                }
                return;
            }
            default: {
                // Every kind not handled above, including negative values and values over 28, ends
                // up here and casts target.
                androidx.activity.o_2.b((androidx.activity.o_2) target);
                return;
            }
        }
    }
}
