// Stand-in for Google Play services' AbstractDataBuffer: the rows of a DataHolder, each given as a
// view by get(position).
package com.google.android.gms.common.data;

public abstract class AbstractDataBuffer {
    protected final DataHolder mDataHolder;

    public AbstractDataBuffer(DataHolder dataHolder) {
        this.mDataHolder = dataHolder;
    }

    public int getCount() {
        return mDataHolder == null ? 0 : mDataHolder.getCount();
    }

    public abstract Object get(int position);

    /** Lets go of the rows; the holder here keeps nothing that needs closing. */
    public void release() {
    }
}
