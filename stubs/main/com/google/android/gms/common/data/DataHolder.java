// Stand-in for Google Play services' DataHolder: rows of named columns, as a service returns them;
// it parcels its column names and row values.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DataHolder implements Parcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel parcel) {
            String[] columns = parcel.createStringArray();
            int count = parcel.readInt();
            DataHolder holder = new DataHolder(columns);
            for (int i = 0; i < count; i++) {
                holder.rows.add(parcel.readArray(DataHolder.class.getClassLoader()));
            }
            return holder;
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    public final String[] columns;
    public final List<Object[]> rows = new ArrayList<>();

    /**
     * Holds no status code or metadata bundle, unlike Play services' DataHolder.
     */
    public DataHolder(String[] columns) {
        this.columns = columns;
    }

    public void addRow(Object[] values) {
        rows.add(values);
    }

    public int getCount() {
        return rows.size();
    }

    public boolean hasColumn(String column) {
        return Arrays.asList(columns).contains(column);
    }

    public Object getValue(String column, int row) {
        int index = Arrays.asList(columns).indexOf(column);
        if (index < 0) {
            throw new IllegalArgumentException("No such column: " + column);
        }
        return rows.get(row)[index];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels plain column names and row arrays, unlike Play services, which writes cursor
        // windows and a status code.
        dest.writeStringArray(columns);
        dest.writeInt(rows.size());
        for (Object[] row : rows) {
            dest.writeArray(row);
        }
    }
}
