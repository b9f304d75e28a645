package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes safe-parcelable objects: an object header, then each field as a header (id and size)
 * followed by its value.
 */
public final class CellIndexer {
    private CellIndexer() {
    }

    /** Writes an object header with a size to be filled in; returns where the object starts. */
    public static int beginObjectHeader(int objectId, Parcel parcel) {
        return beginVariable(parcel, objectId);
    }

    /** Fills in the size of the object begun at start. */
    public static void finishObjectHeader(int start, Parcel parcel) {
        finishVariable(parcel, start);
    }

    /** beginObjectHeader under the name the bundle parcelable uses. */
    public static int beginHeader(int objectId, Parcel parcel) {
        return beginObjectHeader(objectId, parcel);
    }

    /** finishObjectHeader under the name the bundle parcelable uses. */
    public static void endHeader(int start, Parcel parcel) {
        finishObjectHeader(start, parcel);
    }

    public static void writeBundle(Parcel parcel, int fieldId, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, fieldId);
        parcel.writeBundle(value);
        finishVariable(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int fieldId, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, fieldId);
        parcel.writeStrongBinder(value);
        finishVariable(parcel, start);
    }

    /** Writes a field header: id and size in one int, or id then size when the size is large. */
    public static void writeFieldHeader(Parcel parcel, int fieldId, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | fieldId);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | fieldId);
        }
    }

    public static void writeString(Parcel parcel, int fieldId, String value) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, fieldId);
        parcel.writeString(value);
        finishVariable(parcel, start);
    }

    public static void writeParcelableField(Parcel parcel, int fieldId, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, fieldId);
        value.writeToParcel(parcel, flags);
        finishVariable(parcel, start);
    }

    private static int beginVariable(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishVariable(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
