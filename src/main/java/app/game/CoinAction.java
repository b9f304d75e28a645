/*
 * A Runnable whose id picks a coin action on a MainController. Id 0 shows the balance in a reward
 * dialog, and 1 loads the balance from preferences only once. Ids 2 and 3 log the share or dismiss
 * click, and 2 also schedules a GameTask. Any other id logs a watch-ad click and asks the
 * AdManager from dialogHost to show a rewarded ad. MainMenuScreen builds it with id 0 for its coin
 * button.
 */
package app.game;

import ads.AdManager;
import com.badlogic.gdx.Preferences;
import app.build.LicenseType;

public final class CoinAction implements Runnable {
    public final MainController owner;
    public final int id;

    public CoinAction(MainController playerSettings, int id) {
        this.id = id;
        this.owner = playerSettings;
    }

    @Override public final void run() {
        switch (this.id) {
            case 0: {
                MainController settings = owner;
                settings.showRewardDialog("Your current game coin balance is " + settings.coinBalance + ".");
                break;
            }
            case 1: {
                MainController playerSettings = owner;
                // The body runs only while preferences is unset, and the assignment on the next
                // line makes later id-1 runs do nothing.
                if (playerSettings.preferences == null) {
                    Preferences preferences = playerSettings.preferences = com.google.android.gms.internal.play_billing.s0_2.e(playerSettings.platform, "gameCoin");
                    try {
                        // A failed read is swallowed, so the balance keeps whatever value it had
                        // before.
                        playerSettings.coinBalance = preferences.getInteger("coin_balance");
                    } catch (RuntimeException error) {
                        error.getMessage();
                    }
                    // Only a zero balance is raised to 9999, and only when the license is PAID,
                    // the clock is active or analytics is unlocked; a stored 40 stays 40 in every
                    // case.
                    if (playerSettings.coinBalance == 0 && (LicenseType.PAID == playerSettings.billing || playerSettings.clock.isActive() || playerSettings.analytics.unlocked)) {
                        playerSettings.coinBalance = 9999;
                    }
                }
                break;
            }
            case 2: {
                MainController settings = this.owner;
                settings.adService.logEvent("ui_events", "earn_coin_share_clicked");
                GameTask action = new GameTask(settings, 1);
                settings.assets.schedule(0L, null, action);
                break;
            }
            case 3: {
                this.owner.adService.logEvent("ui_events", "earn_coin_dismiss_clicked");
                break;
            }
            default: {
                MainController settings = this.owner;
                settings.adService.logEvent("ui_events", "earn_coin_watch_ad_clicked");
                Object strategy = settings.dialogHost.get();
                AdManager adManager = (AdManager) strategy;
                // This task gets id 2, where the share path above uses id 1, and it is passed to
                // showRewardedAd.
                GameTask task = new GameTask(settings, 2);
                adManager.showRewardedAd(task);
                break;
            }
        }
    }
}
