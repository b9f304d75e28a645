package games.data;

import com.google.android.gms.common.data.DataHolder;

/**
 * One game row of a game buffer.
 */
public final class DataRow extends NullSafeDataRow {
    public DataRow(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }
}
