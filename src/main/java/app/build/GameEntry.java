/*
 * Holds one mutable catalog record. Game, region and platform are fixed at construction, while
 * callers change storeId, label, badge, extras, localizedNames and the ordered actions list.
 * addActions appends copies of its arguments in order, and addHouseAd builds one action name from
 * a region.
 */
package app.build;

import com.google.common.collect.ImmutableList;
import platform.Platform;
import app.common.ProtoMapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class GameEntry {
    public String badge;
    public ImmutableList extras;
    public final GameVariant game;
    public final ArrayList actions = new ArrayList();
    public final HashMap localizedNames = new HashMap();
    public String label = null;
    public final LanguageRegion region;
    public final Platform platform;
    public String storeId;

    public final void addActions(String... actions) {
        ArrayList target = this.actions;
        ImmutableList copy;
        if (actions.length == 0) {
            copy = ImmutableList.of();
        } else {
            Object[] elements = (Object[]) actions.clone();
            copy = ImmutableList.copyOf(elements);
        }
        target.addAll(copy);
    }

    public final void addHouseAd(LanguageRegion languageRegion) {
        // Joins "houseAds" with the region's displayName. Only on IOS and OSX is the result also
        // passed through ProtoMapUtils.concat with "IOS".
        String str = "houseAds" + languageRegion.displayName;
        if (this.platform == Platform.IOS || this.platform == Platform.OSX) {
            str = ProtoMapUtils.concat(str, "IOS");
        }
        addActions(str);
    }

    public GameEntry(GameVariant game, LanguageRegion region, Platform platform, GameType expectedTracking) {
        this.badge = "";
        this.extras = ImmutableList.of();
        this.game = game;
        this.region = region;
        this.platform = platform;
    }
}
