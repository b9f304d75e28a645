/*
 * Immutable holder of a friends-list visibility status int, made directly or by freezing another
 * FriendsListVisibility such as a row-backed ref. It compares, hashes and parcels by status alone,
 * matching FriendsListVisibilityRef.
 */
package games.data;

import parcel.CellIndexer;

import android.os.Parcel;
import android.os.Parcelable;

import common.CreatorImpl;

import internal.SafeParcelableBase;

import com.google.common.base.MoreObjects;

import java.util.Arrays;

public final class FriendsListVisibilityValue extends SafeParcelableBase implements FriendsListVisibility {

    /**
     * Parcelable creator used to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<FriendsListVisibilityValue> CREATOR = new CreatorImpl(6);
    public final int value;

    public FriendsListVisibilityValue(int value) {
        this.value = value;
    }

    /**
     * Snapshots the status once, so later changes to the source are not seen here.
     */
    public FriendsListVisibilityValue(FriendsListVisibility visibilityStatus) {
        value = visibilityStatus.getVisibilityStatus();
    }

    @Override public int getVisibilityStatus() {
        return value;
    }

    /**
     * Equal to any FriendsListVisibility reporting the same status, not only to this class.
     */
    @Override public boolean equals(Object obj) {
        boolean z = true;
        if (!(obj instanceof FriendsListVisibility)) {
            z = false;
        } else if (obj != this) {
            if (((FriendsListVisibility) obj).getVisibilityStatus() != getVisibilityStatus()) {
                z = false;
            }
        }
        return z;
    }

    /**
     * Already immutable, so freezing returns the same instance.
     */
    @Override public Object freeze() {
        return this;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {Integer.valueOf(getVisibilityStatus())});
    }

    @Override public String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add("FriendsListVisibilityStatus", getVisibilityStatus());
        return stringHelper.toString();
    }

    /**
     * Field 1 carries the status, the same layout FriendsListVisibilityRef writes.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        int writePos = CellIndexer.beginObjectHeader(20293, dest);
        CellIndexer.writeFieldHeader(dest, 1, 4);
        dest.writeInt(value);
        CellIndexer.finishObjectHeader(writePos, dest);
    }
}
