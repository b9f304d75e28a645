// Stand-in for Google Play services' DataBufferRef: a view of one row of a DataHolder.
package com.google.android.gms.common.data;

public abstract class DataBufferRef {
    protected final DataHolder mDataHolder;
    protected final int mDataRow;

    public DataBufferRef(DataHolder dataHolder, int row) {
        this.mDataHolder = dataHolder;
        this.mDataRow = row;
    }

    public boolean hasColumn(String column) {
        return mDataHolder.hasColumn(column);
    }

    public boolean hasNull(String column) {
        return mDataHolder.getValue(column, mDataRow) == null;
    }

    public int getInteger(String column) {
        // A null value throws NullPointerException here, while Play services' cursor-window read
        // gives 0.
        return ((Number) mDataHolder.getValue(column, mDataRow)).intValue();
    }

    public String getString(String column) {
        Object value = mDataHolder.getValue(column, mDataRow);
        return value == null ? null : value.toString();
    }
}
