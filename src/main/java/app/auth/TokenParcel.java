/*
 * Holds three strings and writes them to an Android Parcel as one framed object. Each string goes
 * under its own field number, 1 to 3. The shared CREATOR, built by EntryFactory, is the Parcelable
 * entry point for reading such objects back.
 */
package app.auth;

import game.base.EntryFactory;

import internal.SafeParcelableBase;

import parcel.CellIndexer;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<TokenParcel> CREATOR;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    static {
        CREATOR = new EntryFactory(28);
    }

    public TokenParcel(final String firstValue, final String secondValue, final String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value returned here is handed to finishObjectHeader after the three fields, so any
        // new field write belongs between these two calls.
        final int a = CellIndexer.beginObjectHeader(20293, parcel);
        CellIndexer.writeString(parcel, 1, firstValue);
        CellIndexer.writeString(parcel, 2, secondValue);
        CellIndexer.writeString(parcel, 3, thirdValue);
        CellIndexer.finishObjectHeader(a, parcel);
    }
}
