/*
 * Read-only description of a game: title, texts, developer, image URIs, theme color, timestamps,
 * flags, locale, price, player, platform type, friends-list visibility and match criteria, all
 * freezable and parcelable.
 */
package games.data;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.common.data.Freezable;

import entity.ThemeColor;

public interface Game extends Freezable, Parcelable {

    Uri getBannerImageUri();

    String getCategory();

    String getDescription();

    String getDeveloperName();

    Uri getHiResImageUri();

    Uri getIconImageUri();

    Uri getFeaturedImageUri();

    ThemeColor getThemeColor();

    long getCreationTimestamp();

    FriendsListVisibility getFriendsListVisibility();

    boolean isMuted();

    boolean isFeatured();

    boolean isAvailable();

    String getLocale();

    /**
     * Returns the title of the game.
     */
    String getTitle();

    long getLastUpdatedTimestamp();

    PlayerInfo getPlayer();

    int getPlatformType();

    long getPrice();

    /**
     * Auto-match criteria as a MatchRange, a pair of longs with include and exclude rules.
     */
    MatchRange getAutoMatchCriteria();

    String getSubtitle();

    @Deprecated @KeepName String getHiResImageUrl();

    @Deprecated @KeepName String getIconImageUrl();

    @Deprecated @KeepName String getBannerImageLandscapeUrl();

    @Deprecated @KeepName String getBannerImagePortraitUrl();
}
