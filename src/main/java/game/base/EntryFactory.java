/*
 * Rebuilds a TokenParcel from a parcel. It first reads the object header, then walks field headers
 * until the object's end. It keeps the strings of fields 1 to 3 and skips any other field.
 */
package game.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.TokenParcel;

/**
 * Reads safe-parcelable objects back from a parcel (kind 28: TokenParcel's three strings).
 */
public final class EntryFactory implements Parcelable.Creator {
    public final int kind;

    public EntryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String[] values = new String[3];
        int end = objectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = header & 0xFFFF;
            // The size sits in the high 16 bits; if those bits are all ones, the real size follows
            // in the next int.
            int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
            int next = parcel.dataPosition() + size;
            if (fieldId >= 1 && fieldId <= 3) {
                values[fieldId - 1] = parcel.readString();
            }
            // Seeking to the computed end skips unknown fields and keeps the loop aligned; a field
            // that never appears stays null.
            parcel.setDataPosition(next);
        }
        return new TokenParcel(values[0], values[1], values[2]);
    }

    @Override
    public Object[] newArray(int size) {
        return new TokenParcel[size];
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
