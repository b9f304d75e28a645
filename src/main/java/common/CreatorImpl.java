/*
 * Rebuilds a FriendsListVisibilityValue (kind 6) or a MatchRange (any other kind) from a Parcel.
 * The Parcel holds one object header followed by field headers. createFromParcel asks objectEnd
 * where the object stops, walks fields up to that point, keeps the ones its kind knows and skips
 * the rest.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import games.data.FriendsListVisibilityValue;
import games.data.MatchRange;
import games.data.MatchRule;

/**
 * Reads safe-parcelable game data back: kind 6 a friends-list visibility, kind 10 a match range.
 */
public final class CreatorImpl implements Parcelable.Creator {
    public final int kind;

    public CreatorImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The object header must come first; objectEnd leaves the position at the first field
        // header.
        int end = objectEnd(parcel);
        int visibility = 0;
        long min = 0;
        long max = 0;
        MatchRule include = null;
        MatchRule exclude = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = header & 0xFFFF;
            // The low 16 bits give the field id and the high 16 bits give the size, unless they
            // are all ones, in which case the size follows as its own int; for example, header
            // 0x00080001 is field 1 with 8 bytes.
            int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
            int next = parcel.dataPosition() + size;
            if (kind == 6 && fieldId == 1) {
                visibility = parcel.readInt();
            } else if (kind == 10 && fieldId == 1) {
                min = parcel.readLong();
            } else if (kind == 10 && fieldId == 2) {
                max = parcel.readLong();
            } else if (kind == 10 && fieldId == 3) {
                include = MatchRule.CREATOR.createFromParcel(parcel);
            } else if (kind == 10 && fieldId == 4) {
                exclude = MatchRule.CREATOR.createFromParcel(parcel);
            }
            // Jumping to next skips fields this kind ignores and any unread bytes, so each pass
            // starts on a field header.
            parcel.setDataPosition(next);
        }
        // Fields absent from the parcel keep their zero or null start values.
        return kind == 6 ? new FriendsListVisibilityValue(visibility) : new MatchRange(min, max, include, exclude);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 6 ? new FriendsListVisibilityValue[size] : new MatchRange[size];
    }

    /** Reads the object header (id 20293) and returns where the object ends. */
    private static int objectEnd(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
        return parcel.dataPosition() + size;
    }
}
