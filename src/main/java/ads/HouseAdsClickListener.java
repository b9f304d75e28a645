/*
 * Handles taps on the house-ad button by picking a promoted game by weight and opening its store
 * page. Each tap logs a ui_events analytics event, with one name when a game was found and another
 * when the promotion config gave none.
 */
package ads;

import android.view.View;

import app.analytics.FirebaseLogger;
import app.promo.GameSelection;
import app.promo.GameSelector;
import app.promo.GamesByPlatform;
import app.promo.StoreActions;

public final class HouseAdsClickListener implements View.OnClickListener {
    public final AdManager manager;
    public final GameSelector promoRepository;
    public final GamesByPlatform promoRequest;
    public final FirebaseLogger eventLogger;
    public final StoreActions promoTracker;

    public HouseAdsClickListener(AdManager manager, GameSelector promoRepository,
                                 GamesByPlatform promoRequest, FirebaseLogger eventLogger,
                                 StoreActions promoTracker
    ) {
        this.manager = manager;
        this.promoRepository = promoRepository;
        this.promoRequest = promoRequest;
        this.eventLogger = eventLogger;
        this.promoTracker = promoTracker;
    }

    @Override
    public void onClick(View v) {
        // A new weighted pick on every tap, so repeated taps can open different games;
        // selection.game is read only when found is true.
        GameSelection selection = promoRepository.pickWeightedGame(promoRequest);
        if (selection.found) {
            manager.logger.info("House Ads Button Clicked for app %s", selection.game.packageName);
            eventLogger.logEvent("ui_events", "banner_house_ads_clicked");
            promoTracker.openStore(selection.game.packageName, "ExampleHouseAdsBanner");
        } else {
            manager.logger.info("House Ads click but there is no app promotion config");
            eventLogger.logEvent("ui_events", "banner_house_ads_invalid_clicked");
        }

    }
}
