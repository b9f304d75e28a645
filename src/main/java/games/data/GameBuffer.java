package games.data;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

/**
 * Data buffer whose entries are {@link DataRow}s over a data holder.
 */
public final class GameBuffer extends AbstractDataBuffer {

    /**
     * Constructor that wraps a provided data holder.
     *
     * @param holder DataHolder to wrap.
     */
    public GameBuffer(DataHolder holder) {
        super(holder);
    }

    /**
     * Returns a new row for the given position.
     */
    @Override public DataRow get(int position) {
        // Each call allocates a new DataRow for this position on the buffer's holder; rows are
        // never cached.
        return new DataRow(mDataHolder, position);
    }
}
