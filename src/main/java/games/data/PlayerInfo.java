/*
 * Read-only player details (avatar URL, display name, profile URL, role) that can be frozen and
 * parcelled.
 */
package games.data;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface PlayerInfo extends Freezable, Parcelable {

    String getAvatarUrl();

    String getDisplayName();

    String getProfileUrl();

    int getRole();
}
