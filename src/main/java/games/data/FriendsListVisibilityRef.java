/*
 * Reads a friends-list visibility status from one row of a data holder, finding the column through
 * a column-name descriptor. Equality, hashing, text form and parcelling all go through
 * getVisibilityStatus, so a row and a frozen value with the same status behave alike.
 */
package games.data;

import parcel.CellIndexer;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

import entity.ColumnNames;

import com.google.common.base.MoreObjects;

import java.util.Arrays;

public final class FriendsListVisibilityRef extends NullSafeDataRow implements FriendsListVisibility {

	public final ColumnNames descriptor;

	public FriendsListVisibilityRef(DataHolder dataHolder, int dataRow, ColumnNames messageDescriptor) {
		super(dataHolder, dataRow);
		descriptor = messageDescriptor;
	}

	@Override public int getVisibilityStatus() {
		String column = descriptor.friendsListVisibility;
		// A missing column or a null cell both read as 0 instead of failing.
		return hasColumn(column) && !hasNull(column) ? getInteger(column) : 0;
	}

	@Override public int describeContents() {
		return 0;
	}

	/**
	 * Any FriendsListVisibility with the same status is equal, including a
	 * FriendsListVisibilityValue.
	 */
	@Override public boolean equals(Object obj) {
		boolean isEqual = true;
		if (!(obj instanceof FriendsListVisibility)) {
			isEqual = false;
		} else if (obj != this) {
			if (((FriendsListVisibility) obj).getVisibilityStatus() != getVisibilityStatus()) {
				isEqual = false;
			}
		}
		return isEqual;
	}

	/**
	 * Copies the current status into an immutable value that no longer needs the data holder.
	 */
	@Override public Object freeze() {
		return new FriendsListVisibilityValue(this);
	}

	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {Integer.valueOf(getVisibilityStatus())});
	}

	@Override
	public String toString() {
		MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
		stringHelper.add("FriendsListVisibilityStatus", getVisibilityStatus());
		return stringHelper.toString();
	}

	/**
	 * Writes the same parcel layout as FriendsListVisibilityValue: field 1 holding the status int.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		int visibilityStatus = getVisibilityStatus();
		int writePos = CellIndexer.beginObjectHeader(20293, dest);
		CellIndexer.writeFieldHeader(dest, 1, 4);
		dest.writeInt(visibilityStatus);
		CellIndexer.finishObjectHeader(writePos, dest);
	}
}
