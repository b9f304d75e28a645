/*
 * Read-only friends-list visibility status, as an int, that can be frozen and written to a parcel.
 */
package games.data;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface FriendsListVisibility extends Freezable, Parcelable {

    public int getVisibilityStatus();
}
