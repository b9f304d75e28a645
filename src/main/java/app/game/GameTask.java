/*
 * Runs one of three jobs, chosen by kind when the task is built. Kind 0 adds value coins to a
 * MainController's balance, stores it and announces the change. Kinds 1 and 2 only schedule a
 * kind-0 task with the same value on that controller's executor. Any other kind treats target as a
 * SaveLoadScreen and loads or saves the slot numbered by value through its storage and pending
 * request. The two constructors take their arguments in different orders.
 */
package app.game;

import app.cloud.SnapshotLoadListener;
import events.CoinBalanceChangedEvent;
import app.play.SnapshotContents;
import app.storage.SlotStorage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class GameTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Builds a coin task for the controller: value is 20 for kind 2 and 5 otherwise, so kinds 1
     * and 2 later credit 5 and 20 coins.
     */
    public GameTask(MainController owner, int kind) {
        this.kind = kind;
        this.target = owner;
        this.value = kind == 2 ? 20 : 5;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Credits the coins, stores the new balance and announces the change
                MainController owner = (MainController) target;
                // Throws NullPointerException at once when target is null; inside the try it would
                // be swallowed.
                owner.getClass();
                try {
                    // The old balance is kept so the event carries both values, e.g. 35 before and
                    // 40 after a 5-coin credit.
                    int oldBalance = owner.coinBalance;
                    int newBalance = owner.coinBalance = value + oldBalance;
                    // Stored under "coin_balance" and flushed so the new balance is written to the
                    // preferences store.
                    owner.preferences.putInteger("coin_balance", newBalance);
                    owner.preferences.flush();
                    owner.eventBus.dispatch(new CoinBalanceChangedEvent(oldBalance, owner.coinBalance));
                }
                catch (RuntimeException e) {
                    // Any RuntimeException from saving or dispatching is dropped; by then
                    // coinBalance may already hold the new value in memory.
                    e.getMessage();
                }
                break;
            }

            case 1:
            case 2: {
                // Runs the coin credit on the controller's executor
                MainController owner = (MainController) target;
                // The three-argument constructor takes (target, value, kind), so this builds a
                // kind-0 credit of the same value.
                owner.executor.execute(new GameTask(owner, value, 0));
                break;
            }

            default: {
                // Every kind other than 0, 1 and 2 lands here and needs a SaveLoadScreen target,
                // or the cast throws.
                SaveLoadScreen ctx = (SaveLoadScreen) target;

                // With no pending request the task does nothing.
                if (ctx.request != null) {
                    int gameKey = value;
                    // value is the slot number, e.g. value 2 gives the id "Slot2", which
                    // SlotStorage.slotKey turns into the storage key.
                    String gameId = "Slot" + gameKey;
                    String label = "";

                    if (ctx.request.load) {
                        SnapshotContents loaded;

                        try {
                            // A failed description read leaves the label empty but still loads the
                            // blob; a failed blob read drops the whole load.
                            byte[] data = ctx.storage.blobStore.read(SlotStorage.slotKey(gameId));
                            try {
                                label = ctx.storage.preferences.getString(SlotStorage.slotKey(gameId));
                            }
                            catch (RuntimeException ignored) {
                            }
                            loaded = new SnapshotContents(label, data);
                        }
                        catch (RuntimeException e) {
                            String message = "Unable to load game id " + gameId + ", error: " + e.getMessage();
                            ctx.storage.logger.log(message, new Object[0]);
                            loaded = null;
                        }
                        // The listener is called only for a successful read, never with null.
                        if (loaded != null) {
                            ((SnapshotLoadListener) ctx.request.loadListener).onLoaded(loaded);
                        }

                    }
                    else {
                        // A write error is logged, and the button refresh and onSaved are skipped.
                        SnapshotContents snapshot = (SnapshotContents) ctx.request.snapshot;
                        try {
                            // The blob and its description are written under the same key, then
                            // the preferences are flushed.
                            String key = SlotStorage.slotKey(gameId);
                            ctx.storage.blobStore.write(key, snapshot.content);
                            ctx.storage.preferences.putString(key, snapshot.description);
                            ctx.storage.preferences.flush();
                        }
                        catch (RuntimeException e) {
                            ctx.storage.logger.log("Unable to save game id " + gameId + ", error: "
                                    + e.getMessage(), new Object[0]);
                            return;
                        }

                        // slotButtons is indexed by the slot number; the label is read back from
                        // preferences, not taken from the snapshot.
                        TextButton btn = ctx.slotButtons[gameKey];
                        String key = "Slot" + gameKey;
                        try {
                            key = SlotStorage.slotKey(key);
                            label = ctx.storage.preferences.getString(key);
                        }
                        catch (RuntimeException ignored) {
                        }

                        // An empty or unreadable description shows as "?" on the button.
                        btn.setText(label.isEmpty() ? "?" : label);
                        ((Runnable) ctx.request.onSaved).run();
                    }
                }
            }
        }
    }

    /**
     * General constructor, taking target, value and kind in that order.
     */
    public GameTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
